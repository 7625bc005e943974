/*
 * Resolver that supports no class. isSupported returns false for every input, and resolve throws
 * IllegalStateException, so callers must check isSupported before calling resolve.
 */
package app.auth;

public final class UnsupportedResolver implements ClassResolver {
    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }

    @Override
    public final BaseRepository resolve(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
