/*
 * Contract that TutorialInjectListener casts the generated component to before it calls
 * injectTutorial.
 */
package app.ui.mynumber;

public interface TutorialEntryPoint {
    void injectTutorial();
}
