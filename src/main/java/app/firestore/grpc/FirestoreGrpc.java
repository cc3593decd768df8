/*
 * Lazily builds and caches the gRPC method descriptors for the Listen and Write calls of the
 * google.firestore.v1.Firestore service, and creates FirestoreStub instances over a Channel. Each
 * descriptor getter builds its value on the first call under a lock on the class, then returns the
 * cached instance on later calls. newStub hands the base stub class a factory that turns a channel
 * and call options into a FirestoreStub.
 */
package app.firestore.grpc;

import com.google.firestore.v1.ListenRequest;
import com.google.firestore.v1.ListenResponse;
import com.google.firestore.v1.WriteRequest;
import com.google.firestore.v1.WriteResponse;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.RpcMethod;

public final class FirestoreGrpc {

    /**
     * The constructor is private, so stubs come only from newStub or from the a override, which
     * wraps the channel and options it is given in a fresh stub.
     */
    public static final class FirestoreStub extends io.grpc.stub.a_2<FirestoreStub> {

        @Override
        protected FirestoreStub a(Channel channel, CallOptions callOptions) {
            return new FirestoreStub(channel, callOptions);
        }

        private FirestoreStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }
    }

    /**
     * Private so that no instance is created; everything is reached through static members.
     */
    private FirestoreGrpc() {}

    /**
     * Volatile, so a thread that reads a non-null value sees the fully built descriptor; it is
     * written at most once, inside the lock.
     */
    private static volatile MethodDescriptor<ListenRequest, ListenResponse> listenMethod;

    @RpcMethod
    public static MethodDescriptor<ListenRequest, ListenResponse> getListenMethod() {
        // Reading the volatile field once into a local lets the common, already-built path return
        // without taking the lock.
        MethodDescriptor<ListenRequest, ListenResponse> methodDescriptor = FirestoreGrpc.listenMethod;
        if (methodDescriptor == null) {
            synchronized (FirestoreGrpc.class) {
                // Checked again under the lock because another thread may have built the
                // descriptor while this one waited; without that check a second descriptor would
                // be built and overwrite the first.
                methodDescriptor = FirestoreGrpc.listenMethod;
                if (methodDescriptor == null) {
                    // The chain is given the BIDI_STREAMING type, a name made from the service and
                    // method strings, and values derived from ListenRequest and ListenResponse
                    // instances.
                    methodDescriptor = MethodDescriptor.g()
                            .f(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
                            .b(MethodDescriptor.b("google.firestore.v1.Firestore","Listen"))
                            .e(true)
                            .c(vc.b_2.b(ListenRequest.W()))
                            .d(vc.b_2.b(ListenResponse.S()))
                            .a();
                    FirestoreGrpc.listenMethod = methodDescriptor;
                }
            }

            return methodDescriptor;
        }

        return methodDescriptor;
    }

    /**
     * Guarded by the same volatile-plus-lock scheme as listenMethod, for the Write call.
     */
    private static volatile MethodDescriptor<WriteRequest, WriteResponse> writeMethod;

    @RpcMethod
    public static MethodDescriptor<WriteRequest, WriteResponse> getWriteMethod() {
        MethodDescriptor<WriteRequest, WriteResponse> methodDescriptor = FirestoreGrpc.writeMethod;
        if (methodDescriptor == null) {
            synchronized (FirestoreGrpc.class) {
                methodDescriptor = FirestoreGrpc.writeMethod;
                if (methodDescriptor == null) {
                    methodDescriptor =   MethodDescriptor.g()
                            .f(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
                            .b(MethodDescriptor.b("google.firestore.v1.Firestore","Write"))
                            .e(true)
                            .c(vc.b_2.b(WriteRequest.X()))
                            .d(vc.b_2.b(WriteResponse.T()))
                            .a();
                    FirestoreGrpc.writeMethod = methodDescriptor;
                }
            }

            return methodDescriptor;
        }

        return methodDescriptor;
    }

    public static FirestoreStub newStub(Channel channel) {
        // Each call produces a new stub; the anonymous factory builds it from whatever channel and
        // options it receives.
        return io.grpc.stub.a_2.e(
                new io.grpc.stub.AbstractStub.StubFactory<FirestoreStub>() {
                        @Override
                        public FirestoreStub a(Channel channel, CallOptions callOptions) {
                                return new FirestoreStub(channel, callOptions);
                            }
                }, channel);
    }
}
