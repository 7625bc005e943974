/*
 * Declares the injection entry point that the activity's generated component is cast to.
 */
package app.click;

import jp.elrirel.wallet.presentation.view.MainActivity;

public interface MainActivityGeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
