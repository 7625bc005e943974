/*
 * Static adapters over Kotlin's runtime checks. They take the name before the value and swap the
 * order for Kotlin's methods.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks as the compiled code calls them (name first, value second).
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** Whether the two values are equal (null-safe). */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal and a lone null is unequal; otherwise the first value's equals
        // decides.
        return Intrinsics.areEqual(first, second);
    }

    /** The value must not be null. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** The value of the named expression must not be null. */
    public static void checkExpressionNotNull(String expression, Object value) {
        // Kotlin's method wants the value first, so the arguments are swapped; a null throws with
        // the expression named in its message.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * checkExpression, checkValueNotNull and checkValue are aliases that all end in
     * checkExpressionNotNull.
     */
    public static void checkExpression(String expression, Object value) {
        checkExpressionNotNull(expression, value);
    }

    public static void checkValueNotNull(String expression, Object value) {
        checkExpressionNotNull(expression, value);
    }

    public static void checkValue(String expression, Object value) {
        checkExpressionNotNull(expression, value);
    }

    /** The named parameter must not be null. */
    public static void checkParameterNotNull(String name, Object value) {
        // The same swap for parameters: value first for Kotlin, name second.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        checkParameterNotNull(name, value);
    }

    /** A lateinit property was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Alias of throwUninitialized; it never returns normally.
     */
    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }
}
