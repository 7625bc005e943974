/*
 * The activity's generated component is cast to this, and its inject() runs the injection.
 */
package app.evvenex;

public interface ActivityInjector {
    void inject();
}
