/*
 * Component interface that CustomWebViewInjectListener calls to perform injection.
 */
package app.ui.about;

public interface CustomWebViewEntryPoint {
    void injectCustomWebViewActivity();
}
