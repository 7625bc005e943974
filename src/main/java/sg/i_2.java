/*
 * The base of both Intrinsics classes; its protected constructor leaves it only to subclasses.
 * Each one-letter method forwards to Kotlin's Intrinsics and swaps the arguments into value-first
 * order.
 */
package sg;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks and helpers as the compiled code calls them (name first, value second).
 */
public class i_2 {
    protected i_2() {
    }

    /** Whether the two values are equal (null-safe). */
    public static boolean a(Object first, Object second) {
        // Two nulls are equal; otherwise first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    /** The value of the named expression must not be null. */
    public static void d(String expression, Object value) {
        // When value is null, this throws with a message naming the expression.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The named parameter must not be null. */
    public static void e(String name, Object value) {
        // When value is null, this throws with a message naming the parameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Joins the two values as a string. */
    public static String j(String first, Object second) {
        // A null prints as "null", so ("n=", null) gives "n=null".
        return Intrinsics.stringPlus(first, second);
    }

    /** A lateinit property was read before it was set. */
    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
