/*
 * Supplies one shared ObjectEncoder for OptionsEvent through the static instance. A static block,
 * run once at class load, builds the options and errorCode FieldDescriptors, tagged 1 and 2
 * through separate ProtoTagBuilder instances.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class OptionsErrorEncoder implements ObjectEncoder {
    /**
     * Made before the static block runs, so both descriptors are null during the private
     * constructor.
     */
    static final OptionsErrorEncoder instance = new OptionsErrorEncoder();
    private static final FieldDescriptor optionsField;
    private static final FieldDescriptor errorCodeField;

    static {
        // options(1)
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ProtoTagBuilder optionsTag = new ProtoTagBuilder();
        optionsTag.setTag(1);
        optionsField = optionsBuilder.withProperty(optionsTag.build()).build();
        // errorCode(2)
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.setTag(2);
        errorCodeField = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object instrumentationEvent, Object objectEncoderContext) throws IOException {
        // Any argument that is not an OptionsEvent fails at this cast.
        OptionsEvent event = (OptionsEvent) instrumentationEvent;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Encoding is not implemented; always throws a NullPointerException.
        throw null;
    }

    private OptionsErrorEncoder() {}
}
