/*
 * Declares the single injection call that ForceNoticeInjector makes on the generated component.
 */
package app.startup;

public interface ForceNoticeComponent {
    void injectForceNoticeActivity();
}
