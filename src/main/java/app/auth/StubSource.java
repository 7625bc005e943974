/*
 * Placeholder repository whose three methods each throw a NullPointerException through throw null.
 */
package app.auth;

public final class StubSource implements BaseRepository {
    @Override
    public final int size() {
        throw null;
    }

    @Override
    public final boolean isEmpty() {
        throw null;
    }

    @Override
    public final ProtoMessage getDefaultMessage() {
        throw null;
    }
}
