/*
 * Static forwarding wrappers around kotlin.jvm.internal.Intrinsics. areEqual and checkNotNull pass
 * straight through, while the three named checks reorder their arguments into Kotlin's value-first
 * order before calling through.
 */
package app.lang;

/**
 * Kotlin's null checks as the compiled code calls them (name first, value second).
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Whether the two values are equal (null-safe). */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** The value must not be null. */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** The value of the named expression must not be null. */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        // The arguments are swapped here: the Kotlin call takes the value first and the expression
        // text second, and puts that text in the exception it throws on null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The named parameter must not be null. */
    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** A lateinit property was read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
