/*
 * Kotlin platform hook that attaches a suppressed exception by calling Throwable.addSuppressed
 * directly.
 */
package app.auth;

public final class ThrowableHelper extends kotlin.internal.PlatformImplementations {
    @Override // kotlin.internal.PlatformImplementations
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
