/*
 * Static forwarders to i_2's one-letter helpers. They keep the name-first argument order, and i_2
 * swaps it for Kotlin's own Intrinsics.
 */
package sg;

/**
 * The same null checks as {@link i_2}, under the name other compiled callers use.
 */
public final class Intrinsics extends i_2 {
    private Intrinsics() {
    }

    /** The named parameter must not be null (name first, as these callers pass it). */
    public static void checkNotNullParameter(String name, Object value) {
        e(name, value);
    }

    /** The value of the named expression must not be null (name first, as these callers pass it). */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        d(expression, value);
    }

    /** The value must not be null. */
    public static void checkNotNull(Object value) {
        // Goes straight to Kotlin's Intrinsics, because i_2 has no plain not-null check.
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Joins the two values as a string. */
    public static String stringPlus(String first, Object second) {
        // A null on either side prints as "null".
        return j(first, second);
    }

    /** A lateinit property was read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Always throws, through Kotlin's throwUninitializedPropertyAccessException.
        k(propertyName);
    }
}
