/*
 * Interface the activity component is cast to in order to inject DrawingApplyWebViewActivity.
 */
package app.drawing.ui;

public interface Injector {
    void injectDrawingApplyWebViewActivity();
}
