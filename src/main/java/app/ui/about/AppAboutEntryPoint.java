/*
 * Component interface that AppAboutInjectListener calls to perform injection.
 */
package app.ui.about;

public interface AppAboutEntryPoint {
    void injectAppAboutActivity();
}
