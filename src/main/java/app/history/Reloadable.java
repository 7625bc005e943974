/*
 * Callback contract with one no-argument method signalling a reload.
 */
package app.history;

public interface Reloadable {

    /**
     * リロード通知
     */
    public void onReload();
}
