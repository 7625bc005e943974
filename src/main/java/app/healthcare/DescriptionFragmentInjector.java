/*
 * Single-method hook the description base calls once on attach.
 */
package app.healthcare;

public interface DescriptionFragmentInjector {
    void inject();
}
