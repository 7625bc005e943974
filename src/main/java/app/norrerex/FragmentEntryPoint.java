/*
 * Declares one no-argument injection method, injectFragment, that WrappedContextFragmentA calls on
 * attach.
 */
package app.norrerex;

public interface FragmentEntryPoint {
   void injectFragment();
}
