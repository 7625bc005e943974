/*
 * The branch fragment's generated component is cast to this before inject() runs.
 */
package app.evvenex;

public interface BranchFragmentInjector {
    void inject();
}
