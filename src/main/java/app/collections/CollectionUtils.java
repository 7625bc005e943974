/*
 * Size hints for presizing: a Collection gives its exact size and any other Iterable the default,
 * and sizeOrDefault only delegates.
 */
package app.collections;

import java.util.Collection;

/**
 * Capacity hints for lists built from another collection: its size when known, else the default.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // Example: a three-element List gives 3 even with default 10, while a lazily built
        // Iterable gives 10.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }
}
