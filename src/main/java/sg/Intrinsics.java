package sg;

/**
 * Kotlin's null checks and helpers as the compiled code calls them (name first, value second);
 * the same checks as {@link i_2} under the name these callers use.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Whether the two values are equal (null-safe). */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** The value of the named expression must not be null. */
    public static void d(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The named parameter must not be null. */
    public static void e(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Joins the two values as a string. */
    public static String j(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }

    /** A lateinit property was read before it was set. */
    public static void k(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
