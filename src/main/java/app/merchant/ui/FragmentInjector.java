package app.merchant.ui;

/** Inject Fragment */
public interface FragmentInjector {

    /**
     * Called once per fragment instance from onAttach.
     */
    void inject();
}
