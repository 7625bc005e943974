/*
 * Static conversions between threeten Instant and epoch milliseconds that keep null as null, used
 * as a symmetric pair.
 */
package app.localstore;

import org.threeten.bp.Instant;

/**
 * Converts the entities' time values to the epoch milliseconds stored in their INTEGER columns
 * and back; null stays null both ways.
 */
public final class InstantConverter {
    private InstantConverter() {
    }

    public static Long toTimestamp(Instant value) {
        // toEpochMilli drops sub-millisecond precision, so a round trip keeps milliseconds only.
        return value == null ? null : value.toEpochMilli();
    }

    public static Instant fromTimestamp(Long value) {
        return value == null ? null : Instant.ofEpochMilli(value);
    }
}
