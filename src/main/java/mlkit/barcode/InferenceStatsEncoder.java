/*
 * Supplies one shared ObjectEncoder for InferenceStats through the static instance. A static
 * block, run once at class load, builds the logEventKey, eventCount and inferenceDurationStats
 * FieldDescriptors. Each takes a property from its own ProtoTagBuilder, with tags 1, 2 and 3 in
 * that order. encode casts its arguments to InferenceStats and ObjectEncoderContext.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceStatsEncoder implements ObjectEncoder {
    /**
     * Static fields initialize in textual order, so this instance is made while the three
     * descriptors are still null.
     */
    static final InferenceStatsEncoder instance = new InferenceStatsEncoder();
    private static final FieldDescriptor logEventKeyField;
    private static final FieldDescriptor eventCountField;
    private static final FieldDescriptor inferenceDurationStatsField;

    static {
        // logEventKey(1)
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        ProtoTagBuilder logEventKeyTag = new ProtoTagBuilder();
        logEventKeyTag.setTag(1);
        // The tag given to setTag before build() is the one this descriptor carries, so the
        // numbers must stay distinct across the three fields.
        logEventKeyField = logEventKeyBuilder.withProperty(logEventKeyTag.build()).build();
        // eventCount(2)
        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
        ProtoTagBuilder eventCountTag = new ProtoTagBuilder();
        eventCountTag.setTag(2);
        eventCountField = eventCountBuilder.withProperty(eventCountTag.build()).build();
        // inferenceDurationStats(3)
        FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
        ProtoTagBuilder inferenceDurationStatsTag = new ProtoTagBuilder();
        inferenceDurationStatsTag.setTag(3);
        inferenceDurationStatsField = inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsTag.build()).build();
    }

    @Override
    public final void encode(Object instrumentationEvent, Object objectEncoderContext) throws IOException {
        // Passing anything other than InferenceStats fails at this cast with ClassCastException.
        InferenceStats inferenceStats = (InferenceStats) instrumentationEvent;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Encoding is not implemented; always throws a NullPointerException.
        throw null;
    }

    private InferenceStatsEncoder() {}
}
