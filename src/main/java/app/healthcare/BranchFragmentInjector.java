/*
 * Declares the single no-argument injection call a component provides.
 */
package app.healthcare;

/**
 * Implemented by the generated component; inject fills the health care branch fragment's members.
 */
public interface BranchFragmentInjector {
    void inject();
}
