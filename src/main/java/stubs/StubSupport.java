/*
 * Defines a gRPC CallOptions key typed by StubType, which is blocking, future or async. The
 * constructor throws, so instances are never created.
 */
package stubs;

import io.grpc.CallOptions;

import java.util.logging.Logger;

public final class StubSupport {

    private static final Logger logger = Logger.getLogger(StubSupport.class.getName());

    public static final CallOptions.Key<StubType> STUB_TYPE_KEY = CallOptions.Key.create("internal-stub-type");

    public StubSupport() {
        throw null;
    }

    public enum StubType {
        BLOCKING,
        FUTURE,
        ASYNC
    }
}
