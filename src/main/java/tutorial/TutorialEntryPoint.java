/*
 * The one injection method. TutorialInjector calls it after casting the activity's generated
 * component to this type.
 */
package tutorial;

import jp.elrirel.wallet.presentation.view.tutorial.TutorialActivity;

/**
 * Entry point the activity component must implement to inject the app tutorial screen.
 */
public interface TutorialEntryPoint {
    void injectTutorial(TutorialActivity activity);
}
