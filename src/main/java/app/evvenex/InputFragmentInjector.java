/*
 * The input fragment's generated component is cast to this for inject().
 */
package app.evvenex;

public interface InputFragmentInjector {
    void inject();
}
