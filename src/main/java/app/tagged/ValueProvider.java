/*
 * Declares a source with one method that supplies a ProvidedValue on request.
 */
package app.tagged;

public interface ValueProvider {

    ProvidedValue getValue();
}
