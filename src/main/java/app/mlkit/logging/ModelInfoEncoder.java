/*
 * Describes how ModelInfo maps to protobuf: name, type, version and featureLevel get tags 1 to 4
 * through FieldDescriptor objects built in the static initializer. A single INSTANCE is exposed,
 * and encode receives the model info and an ObjectEncoderContext as Objects and casts them.
 */
package app.mlkit.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ModelInfoEncoder implements ObjectEncoder {
    /**
     * This is created during class initialization before the static block assigns the descriptors,
     * which works only while the private constructor reads none of them.
     */
    final static ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    private final static FieldDescriptor nameKey;
    private final static FieldDescriptor typeKey;
    private final static FieldDescriptor versionKey;
    private final static FieldDescriptor featureLevelKey;

    private ModelInfoEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ModelInfo modelInfo = (ModelInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each descriptor takes a fresh ProtoFieldBuilder, so no tag carries over from the
        // previous field.
        FieldDescriptor.Builder builderA = FieldDescriptor.builder("name");
        ProtoFieldBuilder protoFieldBuilderB = new ProtoFieldBuilder();
        protoFieldBuilderB.tag(1);
        nameKey = builderA.withProperty(protoFieldBuilderB.build()).build();
        FieldDescriptor.Builder builderA2 = FieldDescriptor.builder("type");
        ProtoFieldBuilder protoFieldBuilderB2 = new ProtoFieldBuilder();
        protoFieldBuilderB2.tag(2);
        typeKey = builderA2.withProperty(protoFieldBuilderB2.build()).build();
        FieldDescriptor.Builder builderA3 = FieldDescriptor.builder("version");
        ProtoFieldBuilder protoFieldBuilderB3 = new ProtoFieldBuilder();
        protoFieldBuilderB3.tag(3);
        versionKey = builderA3.withProperty(protoFieldBuilderB3.build()).build();
        FieldDescriptor.Builder builderA4 = FieldDescriptor.builder("featureLevel");
        ProtoFieldBuilder protoFieldBuilderB4 = new ProtoFieldBuilder();
        protoFieldBuilderB4.tag(4);
        featureLevelKey = builderA4.withProperty(protoFieldBuilderB4.build()).build();
    }
}
