/*
 * Entry point that ComponentDialogFragment casts its component to, calling it once per fragment.
 */
package app.ticket;

public interface ListFragmentEntryPoint {

    void inject();

}
