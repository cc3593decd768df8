/*
 * Holds one shared ObjectEncoder instance for ErrorInfo and two field descriptors, errorSpace and
 * errorCode, each built once when the class loads.
 */
package mlkit.barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

final class ErrorEncoder implements ObjectEncoder {
    static final ErrorEncoder INSTANCE = new ErrorEncoder();
    private static final FieldDescriptor errorSpaceDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private ErrorEncoder() {}

    static {
        // Each descriptor gets, as its property, an EncoderConfig from its own ConfigBuilder: tag
        // 1 for errorSpace and tag 2 for errorCode, both with the DEFAULT encoding.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorSpace");
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.setTag(1);
        errorSpaceDescriptor = builder.withProperty(configBuilder.build()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("errorCode");
        ConfigBuilder configBuilder2 = new ConfigBuilder();
        configBuilder2.setTag(2);
        errorCodeDescriptor = builder1.withProperty(configBuilder2.build()).build();
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        ErrorInfo errorInfo = (ErrorInfo) value;
        throw null;
    }
}
