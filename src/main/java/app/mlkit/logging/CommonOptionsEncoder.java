/*
 * Holds protobuf field descriptors for CommonOptions: languageOption, isUsingLegacyApi and
 * sdkVersion, tagged 3, 4 and 5. The private constructor leaves INSTANCE as the only object, and
 * encode receives a CommonOptions and an ObjectEncoderContext as plain Objects.
 */
package app.mlkit.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class CommonOptionsEncoder implements ObjectEncoder {
    final static CommonOptionsEncoder INSTANCE = new CommonOptionsEncoder();
    private final static FieldDescriptor languageOptionKey;
    private final static FieldDescriptor legacyApiKey;
    private final static FieldDescriptor sdkVersionKey;


    private CommonOptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CommonOptions commonOptions = (CommonOptions) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // INSTANCE is created before this block runs because static initializers run in text
        // order, so the constructor must not read these descriptors.
        FieldDescriptor.Builder b = FieldDescriptor.builder("languageOption");
        ProtoFieldBuilder protoField = new ProtoFieldBuilder();
        // Protobuf identifies fields by tag on the wire, so changing a tag breaks reading data
        // encoded with the old one.
        protoField.tag(3);
        languageOptionKey = b.withProperty(protoField.build()).build();
        FieldDescriptor.Builder b2 = FieldDescriptor.builder("isUsingLegacyApi");
        ProtoFieldBuilder protoField2 = new ProtoFieldBuilder();
        protoField2.tag(4);
        legacyApiKey = b2.withProperty(protoField2.build()).build();
        FieldDescriptor.Builder b3 = FieldDescriptor.builder("sdkVersion");
        ProtoFieldBuilder protoField3 = new ProtoFieldBuilder();
        protoField3.tag(5);
        sdkVersionKey = b3.withProperty(protoField3.build()).build();
    }
}
