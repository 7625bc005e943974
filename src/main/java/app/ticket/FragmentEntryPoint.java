/*
 * Entry point that ComponentFragment casts its component to, calling it once per fragment.
 */
package app.ticket;

public interface FragmentEntryPoint {

    void injectFragment();

}
