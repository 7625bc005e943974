/*
 * Component interface that TrademarkInjectListener calls to inject RegisteredTrademarkActivity.
 */
package app.ui.about;

public interface RegisteredTrademarkEntryPoint {
    void injectRegisteredTrademarkActivity();
}
