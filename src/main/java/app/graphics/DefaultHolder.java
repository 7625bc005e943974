/*
 * Holds one int constant, set to zero in a static initializer.
 */
package app.graphics;

public final class DefaultHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal<>();
    }
}
