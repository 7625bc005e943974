/*
 * Static forwarders: checkNotNull goes to Kotlin's own checks, and stringPlus goes to the
 * inherited j.
 */
package checks;

import sg.i_2;

/**
 * The null checks of {@link i_2}, under the name these compiled callers use.
 */
public final class Intrinsics extends i_2 {
    private Intrinsics() {
    }

    /** The value must not be null. */
    public static void checkNotNull(Object value) {
        // Fully qualified because this class shares Kotlin's simple name.
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Joins the two values as a string. */
    public static String stringPlus(String first, Object second) {
        return j(first, second);
    }
}
