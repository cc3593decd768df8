/*
 * Holds one shared ObjectEncoder instance for LogEvent and three field descriptors, logEventKey,
 * eventCount and inferenceDurationStats, all built once when the class loads.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

final class LogEventEncoder implements ObjectEncoder {
    /**
     * The private constructor makes INSTANCE the only instance.
     */
    static final LogEventEncoder INSTANCE = new LogEventEncoder();
    private static final FieldDescriptor logEventKeyDescriptor;
    private static final FieldDescriptor eventCountDescriptor;
    private static final FieldDescriptor inferenceDurationStatsDescriptor;

    private LogEventEncoder() {}

    static {
        // Each descriptor gets, as its property, an EncoderConfig from its own ConfigBuilder. The
        // tags run 1, 2 and 3 in declaration order, all with the DEFAULT encoding.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.setTag(1);
        logEventKeyDescriptor = builder.withProperty(configBuilder.build()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("eventCount");
        ConfigBuilder configBuilder2 = new ConfigBuilder();
        configBuilder2.setTag(2);
        eventCountDescriptor = builder1.withProperty(configBuilder2.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("inferenceDurationStats");
        ConfigBuilder configBuilder3 = new ConfigBuilder();
        configBuilder3.setTag(3);
        inferenceDurationStatsDescriptor = builder2.withProperty(configBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        LogEvent logEvent = (LogEvent) obj;
        throw null;
    }
}
