/*
 * Declares one method, generatedComponent, that takes no arguments and returns nothing.
 */
package app.rally;

public interface GeneratedComponentProvider {
    void generatedComponent();
}
