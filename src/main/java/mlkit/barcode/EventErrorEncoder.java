/*
 * Supplies one shared ObjectEncoder for EventError events through the static instance. A static
 * block, run once at class load, builds the eventType and errorCode FieldDescriptors, tagged 1 and
 * 2 through separate ProtoTagBuilder instances.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class EventErrorEncoder implements ObjectEncoder {
    /**
     * This is created before the static block assigns the descriptors, so the empty constructor
     * has to stay free of them.
     */
    static final EventErrorEncoder instance = new EventErrorEncoder();
    private static final FieldDescriptor eventTypeField;
    private static final FieldDescriptor errorCodeField;

    static {
        // eventType(1)
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        ProtoTagBuilder eventTypeTag = new ProtoTagBuilder();
        eventTypeTag.setTag(1);
        eventTypeField = eventTypeBuilder.withProperty(eventTypeTag.build()).build();
        // errorCode(2)
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.setTag(2);
        errorCodeField = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object instrumentationEvent, Object objectEncoderContext) throws IOException {
        // An argument of another type fails here with ClassCastException.
        EventError event = (EventError) instrumentationEvent;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Encoding is not implemented; always throws a NullPointerException.
        throw null;
    }

    /**
     * Private, so instance is the only object of this class.
     */
    private EventErrorEncoder() {}
}
