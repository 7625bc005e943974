/*
 * Declares a single report() call; NO_SOURCE is a shared NoSource instance whose report does
 * nothing.
 */
package app.reflect.descriptors;

public interface DeclarationSource {

    NoSource NO_SOURCE = new NoSource();

    void report();
}
