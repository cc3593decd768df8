/*
 * Supplies one shared ObjectEncoder for ModelInfo through the static instance. A static block, run
 * once at class load, builds four FieldDescriptors: name, type, version and featureLevel. Each
 * gets a property from its own ProtoTagBuilder, tagged 1 to 4 in that order. encode casts its two
 * Object arguments to ModelInfo and ObjectEncoderContext.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ModelInfoEncoder2 implements ObjectEncoder {
    /**
     * Created before the static block assigns the descriptors, since static initializers run in
     * textual order, so the constructor must not use them.
     */
    static final ModelInfoEncoder2 instance = new ModelInfoEncoder2();
    private static final FieldDescriptor nameField;
    private static final FieldDescriptor typeField;
    private static final FieldDescriptor versionField;
    private static final FieldDescriptor featureLevelField;

    static {
        // name(1)
        FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
        ProtoTagBuilder nameTag = new ProtoTagBuilder();
        nameTag.setTag(1);
        // withProperty attaches the tag set just before build(); each of the four numbers must
        // stay unique within this encoder.
        nameField = nameBuilder.withProperty(nameTag.build()).build();
        // type(2)
        FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
        ProtoTagBuilder typeTag = new ProtoTagBuilder();
        typeTag.setTag(2);
        typeField = typeBuilder.withProperty(typeTag.build()).build();
        // version(3)
        FieldDescriptor.Builder versionBuilder = FieldDescriptor.builder("version");
        ProtoTagBuilder versionTag = new ProtoTagBuilder();
        versionTag.setTag(3);
        versionField = versionBuilder.withProperty(versionTag.build()).build();
        // featureLevel(4)
        FieldDescriptor.Builder featureLevelBuilder = FieldDescriptor.builder("featureLevel");
        ProtoTagBuilder featureLevelTag = new ProtoTagBuilder();
        featureLevelTag.setTag(4);
        featureLevelField = featureLevelBuilder.withProperty(featureLevelTag.build()).build();
    }

    @Override
    public final void encode(Object instrumentationEvent, Object objectEncoderContext) throws IOException {
        // An argument that is not a ModelInfo fails here with ClassCastException.
        ModelInfo modelInfo = (ModelInfo) instrumentationEvent;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Encoding is not implemented; always throws a NullPointerException.
        throw null;
    }

    private ModelInfoEncoder2() {}
}
