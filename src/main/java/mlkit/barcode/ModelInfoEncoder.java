/*
 * Holds one shared ObjectEncoder instance for ModelInfo2 and three field descriptors, modelType,
 * isSuccessful and modelName, all built once when the class loads.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

final class ModelInfoEncoder implements ObjectEncoder {
    static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    private static final FieldDescriptor modelTypeDescriptor;
    private static final FieldDescriptor isSuccessfulDescriptor;
    private static final FieldDescriptor modelNameDescriptor;

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private ModelInfoEncoder() {}

    static {
        // Each descriptor gets, as its property, an EncoderConfig from its own ConfigBuilder. The
        // tags run 1 for modelType, 2 for isSuccessful and 3 for modelName, all with the DEFAULT
        // encoding.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("modelType");
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.setTag(1);
        modelTypeDescriptor = builder.withProperty(configBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("isSuccessful");
        ConfigBuilder configBuilder2 = new ConfigBuilder();
        configBuilder2.setTag(2);
        isSuccessfulDescriptor = builder2.withProperty(configBuilder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("modelName");
        ConfigBuilder configBuilder3 = new ConfigBuilder();
        configBuilder3.setTag(3);
        modelNameDescriptor = builder3.withProperty(configBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        ModelInfo2 modelInfo2 = (ModelInfo2) obj;
        throw null;
    }
}
