package app.ticket.acquisition;

/**
 * Interface the fragment component is cast to in order to inject UsableMerchantsDialog.
 */
public interface BalanceEntryPoint {
    void injectUsableMerchantsDialog();
}
