/*
 * Declares one callback, onRallyLoaded, taking no arguments and returning nothing.
 */
package app.rally;

public interface RallyLoadListener {

    void onRallyLoaded();
}
