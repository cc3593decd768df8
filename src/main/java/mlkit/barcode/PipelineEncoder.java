/*
 * Holds one shared ObjectEncoder instance for PipelineConfig and three field descriptors, name,
 * stages and runMiniBenchmark, all built once when the class loads.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

final class PipelineEncoder implements ObjectEncoder {
    static final PipelineEncoder INSTANCE = new PipelineEncoder();
    private static final FieldDescriptor nameDescriptor;
    private static final FieldDescriptor stagesDescriptor;
    private static final FieldDescriptor runMiniBenchmarkDescriptor;

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private PipelineEncoder() {}

    static {
        // Each descriptor gets, as its property, an EncoderConfig from its own ConfigBuilder. The
        // tags run 1 for name, 2 for stages and 3 for runMiniBenchmark, all with the DEFAULT
        // encoding.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("name");
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.setTag(1);
        nameDescriptor = builder.withProperty(configBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("stages");
        ConfigBuilder configBuilder2 = new ConfigBuilder();
        configBuilder2.setTag(2);
        stagesDescriptor = builder2.withProperty(configBuilder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("runMiniBenchmark");
        ConfigBuilder configBuilder3 = new ConfigBuilder();
        configBuilder3.setTag(3);
        runMiniBenchmarkDescriptor = builder3.withProperty(configBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        PipelineConfig pipelineConfig = (PipelineConfig) obj;
        throw null;
    }
}
