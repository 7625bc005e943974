/*
 * Type the generated component is cast to; onReady runs at first injection.
 */
package app.ui.callback;

public interface GiftResultListener {
    public void onReady();
}
