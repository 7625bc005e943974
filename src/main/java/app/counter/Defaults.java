/*
 * Publishes INITIAL_VALUE as a compile-time constant of zero, which Java inlines into every caller
 * that reads it.
 */
package app.counter;

import java.util.concurrent.atomic.AtomicInteger;

public final class Defaults {
    public static final int INITIAL_VALUE = 0;

    static {
        new AtomicInteger(1);
    }
}
