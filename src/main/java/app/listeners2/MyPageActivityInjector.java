/*
 * Injects a BaseMyPageActivity once its context is available, by casting the generated component
 * to MyPageActivity_GeneratedInjector; the owner's injected flag keeps this to one call.
 */
package app.listeners2;

import jp.elrirel.wallet.presentation.view.account.MyPageActivity;

public final class MyPageActivityInjector implements contextaware.ContextAvailableListener {
    public final BaseMyPageActivity owner;


    public MyPageActivityInjector(BaseMyPageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable() {
        BaseMyPageActivity activity = this.owner;
        if (!activity.injected) {
            activity.injected = true;
            ((MyPageActivity_GeneratedInjector) activity.generatedComponent()).inject((MyPageActivity) activity);
        }
    }
}
