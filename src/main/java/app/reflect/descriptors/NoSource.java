/*
 * DeclarationSource whose report does nothing and whose toString gives NO_SOURCE;
 * DeclarationSource.NO_SOURCE holds a shared instance.
 */
package app.reflect.descriptors;

public final class NoSource implements DeclarationSource {

    @Override
    public final void report() {
        // noop
    }

    @Override
    public final String toString() {
        return "NO_SOURCE";
    }

}
