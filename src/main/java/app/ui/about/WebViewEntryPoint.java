/*
 * Component interface that WebViewInjectListener calls to inject WebViewActivity.
 */
package app.ui.about;

public interface WebViewEntryPoint {
    void injectWebViewActivity();
}
