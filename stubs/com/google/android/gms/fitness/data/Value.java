/*
 * Stand-in for play-services-fitness' Value (the library is not served here): one integer field
 * value.
 */
package com.google.android.gms.fitness.data;

public final class Value {
    private final int value;

    public Value(int value) {
        this.value = value;
    }

    public int asInt() {
        return value;
    }
}
