/*
 * Supplies one shared ObjectEncoder for ValueObject events through the static instance, since the
 * constructor is private. A static initializer runs once at class load and builds four
 * FieldDescriptors named errorCode, isColdCall, imageInfo and detectorOptions. Each one gets a
 * property from its own ProtoTagBuilder, with tags 1 to 4 in that order.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectorEventEncoder implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance exists before the descriptors
     * below are assigned, and the constructor must not read them.
     */
    static final DetectorEventEncoder instance = new DetectorEventEncoder();
    private static final FieldDescriptor errorCodeField;
    private static final FieldDescriptor isColdCallField;
    private static final FieldDescriptor imageInfoField;
    private static final FieldDescriptor detectorOptionsField;

    static {
        // errorCode(1)
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.setTag(1);
        // withProperty attaches the tag set just before build(), so renumbering a field changes
        // the number it carries in the encoded output.
        errorCodeField = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        // isColdCall(2)
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        ProtoTagBuilder isColdCallTag = new ProtoTagBuilder();
        isColdCallTag.setTag(2);
        isColdCallField = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        // imageInfo(3)
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ProtoTagBuilder imageInfoTag = new ProtoTagBuilder();
        imageInfoTag.setTag(3);
        imageInfoField = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        // detectorOptions(4)
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        ProtoTagBuilder detectorOptionsTag = new ProtoTagBuilder();
        detectorOptionsTag.setTag(4);
        detectorOptionsField = detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
    }

    @Override
    public final void encode(Object instrumentationEvent, Object objectEncoderContext) throws IOException {
        // Both casts run first, so an argument of any other type fails here with
        // ClassCastException.
        ValueObject event = (ValueObject) instrumentationEvent;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Encoding is not implemented; always throws a NullPointerException.
        throw null;
    }

    private DetectorEventEncoder() {}
}
