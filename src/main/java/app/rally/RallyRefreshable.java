/*
 * Declares a single no-argument refresh method with no return value.
 */
package app.rally;

public interface RallyRefreshable {

    void refresh();
}
