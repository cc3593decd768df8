/*
 * Declares the two protobuf fields of a LogBatch as static descriptors next to a single shared
 * INSTANCE: deviceInfos with tag 1 and errorInfo with tag 2.
 */
package app.mlkit.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class LogBatchEncoder implements ObjectEncoder {
    final static LogBatchEncoder INSTANCE = new LogBatchEncoder();
    private final static FieldDescriptor deviceInfosKey;
    private final static FieldDescriptor errorInfoKey;

    private LogBatchEncoder() {

    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument that is not a LogBatch fails this cast with ClassCastException.
        LogBatch logBatch = (LogBatch) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Descriptors are built once when the class initializes, and every encode call shares
        // them.
        FieldDescriptor.Builder b = FieldDescriptor.builder("deviceInfos");
        ProtoFieldBuilder protoField = new ProtoFieldBuilder();
        protoField.tag(1);
        deviceInfosKey = b.withProperty(protoField.build()).build();
        FieldDescriptor.Builder b2 = FieldDescriptor.builder("errorInfo");
        ProtoFieldBuilder protoField2 = new ProtoFieldBuilder();
        protoField2.tag(2);
        errorInfoKey = b2.withProperty(protoField2.build()).build();
    }
}
