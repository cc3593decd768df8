/*
 * Supplies one shared ObjectEncoder for TensorDims through the static instance. A static block,
 * run once at class load, builds the type and dims FieldDescriptors with tags 1 and 2 from
 * separate ProtoTagBuilder instances.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class TensorDimsEncoder implements ObjectEncoder {
    /**
     * Exists before the static block assigns the descriptors, so the constructor must not read
     * them.
     */
    static final TensorDimsEncoder instance = new TensorDimsEncoder();
    private static final FieldDescriptor typeField;
    private static final FieldDescriptor dimsField;

    static {
        // type(1)
        FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
        ProtoTagBuilder typeTag = new ProtoTagBuilder();
        typeTag.setTag(1);
        typeField = typeBuilder.withProperty(typeTag.build()).build();
        // dims(2)
        FieldDescriptor.Builder dimsBuilder = FieldDescriptor.builder("dims");
        ProtoTagBuilder dimsTag = new ProtoTagBuilder();
        dimsTag.setTag(2);
        dimsField = dimsBuilder.withProperty(dimsTag.build()).build();
    }

    @Override
    public final void encode(Object instrumentationEvent, Object objectEncoderContext) throws IOException {
        // An argument of another type fails here with ClassCastException.
        TensorDims dims = (TensorDims) instrumentationEvent;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Encoding is not implemented; always throws a NullPointerException.
        throw null;
    }

    private TensorDimsEncoder() {}
}
