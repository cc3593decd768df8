/*
 * Sets up protobuf field descriptors for InferenceEvent: its common log event under tag 1,
 * imageInfo under 2 and recognizerOptions under 3. One shared INSTANCE exists, and encode takes
 * the event and context as Objects and casts both.
 */
package app.mlkit.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceEventEncoder implements ObjectEncoder {
    final static InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    private final static FieldDescriptor commonLogEventKey;
    private final static FieldDescriptor imageInfoKey;
    private final static FieldDescriptor recognizerOptionsKey;

    private InferenceEventEncoder() {

    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        InferenceEvent inferenceEvent = (InferenceEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // The string given to builder becomes the descriptor's name, so the Java field name
        // commonLogEventKey plays no part in it.
        FieldDescriptor.Builder b = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtoFieldBuilder protoField = new ProtoFieldBuilder();
        // Tags are scoped per message, so tag 1 here does not clash with tag 1 in the other
        // encoders.
        protoField.tag(1);
        commonLogEventKey = b.withProperty(protoField.build()).build();
        FieldDescriptor.Builder b2 = FieldDescriptor.builder("imageInfo");
        ProtoFieldBuilder protoField2 = new ProtoFieldBuilder();
        protoField2.tag(2);
        imageInfoKey = b2.withProperty(protoField2.build()).build();
        FieldDescriptor.Builder b3 = FieldDescriptor.builder("recognizerOptions");
        ProtoFieldBuilder protoField3 = new ProtoFieldBuilder();
        protoField3.tag(3);
        recognizerOptionsKey = b3.withProperty(protoField3.build()).build();
    }
}
