/*
 * A static forwarder: checkValueNotNull passes its arguments to i_2.d unchanged, and the private
 * constructor prevents instances.
 */
package runtime;

import sg.i_2;

/**
 * The null checks of {@link i_2}, under the name these compiled callers use.
 */
public final class Intrinsics extends i_2 {
    private Intrinsics() {
    }

    /** The value of the named expression must not be null. */
    public static void checkValueNotNull(String expression, Object value) {
        d(expression, value);
    }
}
