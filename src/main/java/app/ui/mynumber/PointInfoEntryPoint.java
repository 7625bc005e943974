/*
 * Contract that PointInfoInjectListener casts the generated component to before it calls
 * injectPointInfo.
 */
package app.ui.mynumber;

public interface PointInfoEntryPoint {
    void injectPointInfo();
}
