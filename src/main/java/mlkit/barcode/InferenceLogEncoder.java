/*
 * Supplies one shared ObjectEncoder for InferenceLogEvent through the static instance. A static
 * block, run once at class load, builds three FieldDescriptors: inferenceCommonLogEvent, imageInfo
 * and recognizerOptions. Each has its own ProtoTagBuilder, set to tag 1, 2 or 3 in that order.
 * encode casts its two Object arguments to InferenceLogEvent and ObjectEncoderContext.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceLogEncoder implements ObjectEncoder {
    /**
     * Built before the static block below runs, because static initializers go in textual order;
     * the descriptors are still null while the constructor runs.
     */
    static final InferenceLogEncoder instance = new InferenceLogEncoder();
    private static final FieldDescriptor inferenceCommonLogEventField;
    private static final FieldDescriptor imageInfoField;
    private static final FieldDescriptor recognizerOptionsField;

    static {
        // inferenceCommonLogEvent(1)
        FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtoTagBuilder inferenceCommonLogEventTag = new ProtoTagBuilder();
        inferenceCommonLogEventTag.setTag(1);
        // withProperty attaches the tag set just above. Changing a number changes how this field
        // is identified in the encoded form.
        inferenceCommonLogEventField = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventTag.build()).build();
        // imageInfo(2)
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ProtoTagBuilder imageInfoTag = new ProtoTagBuilder();
        imageInfoTag.setTag(2);
        imageInfoField = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        // recognizerOptions(3)
        FieldDescriptor.Builder recognizerOptionsBuilder = FieldDescriptor.builder("recognizerOptions");
        ProtoTagBuilder recognizerOptionsTag = new ProtoTagBuilder();
        recognizerOptionsTag.setTag(3);
        recognizerOptionsField = recognizerOptionsBuilder.withProperty(recognizerOptionsTag.build()).build();
    }

    @Override
    public final void encode(Object instrumentationEvent, Object objectEncoderContext) throws IOException {
        InferenceLogEvent event = (InferenceLogEvent) instrumentationEvent;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Encoding is not implemented; always throws a NullPointerException.
        throw null;
    }

    private InferenceLogEncoder() {}
}
