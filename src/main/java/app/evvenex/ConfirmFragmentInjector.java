/*
 * The confirm fragment's generated component is cast to this, then inject() called.
 */
package app.evvenex;

public interface ConfirmFragmentInjector {
    void inject();
}
