package app.auth;

public final class ThrowableHelper extends flow.TextChangeFlow {
    @Override // flow.TextChangeFlow
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
