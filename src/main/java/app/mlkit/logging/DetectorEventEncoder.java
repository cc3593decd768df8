/*
 * Defines protobuf field descriptors for DetectorEvent, tagging errorCode, isColdCall, imageInfo
 * and detectorOptions with 1 through 4. The private constructor makes INSTANCE the single shared
 * object. encode takes the event and an ObjectEncoderContext as plain Objects and casts them, so
 * other types throw ClassCastException.
 */
package app.mlkit.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectorEventEncoder implements ObjectEncoder {
    final static DetectorEventEncoder INSTANCE = new DetectorEventEncoder();
    private final static FieldDescriptor errorCodeKey;
    private final static FieldDescriptor isColdCallKey;
    private final static FieldDescriptor imageInfoKey;
    private final static FieldDescriptor detectorOptionsKey;

    private DetectorEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DetectorEvent logEvent = (DetectorEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each descriptor pairs a name string with a property from ProtoFieldBuilder. Name and tag
        // are set separately, so renaming a field leaves its tag unchanged.
        FieldDescriptor.Builder b = FieldDescriptor.builder("errorCode");
        ProtoFieldBuilder protoField = new ProtoFieldBuilder();
        // Tags follow the declaration order of the four fields, from 1 to 4.
        protoField.tag(1);
        errorCodeKey = b.withProperty(protoField.build()).build();
        FieldDescriptor.Builder b2 = FieldDescriptor.builder("isColdCall");
        ProtoFieldBuilder protoField2 = new ProtoFieldBuilder();
        protoField2.tag(2);
        isColdCallKey = b2.withProperty(protoField2.build()).build();
        FieldDescriptor.Builder b3 = FieldDescriptor.builder("imageInfo");
        ProtoFieldBuilder protoField3 = new ProtoFieldBuilder();
        protoField3.tag(3);
        imageInfoKey = b3.withProperty(protoField3.build()).build();
        FieldDescriptor.Builder b4 = FieldDescriptor.builder("detectorOptions");
        ProtoFieldBuilder protoField4 = new ProtoFieldBuilder();
        protoField4.tag(4);
        detectorOptionsKey = b4.withProperty(protoField4.build()).build();
    }
}
