/*
 * Runs member injection for a BaseAttentionActivity once its context is available, handing the
 * activity to the callback that its generated component is cast to; the owner's shared injected
 * flag stops a second run.
 */
package app.listeners2;

import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionActivity;

public final class AttentionActivityInjector implements contextaware.ContextAvailableListener {
    public final BaseAttentionActivity owner;

    public AttentionActivityInjector(BaseAttentionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable() {
        BaseAttentionActivity activity = this.owner;
        if (!activity.injected) {
            activity.injected = true;
            ((UserAccountAttentionCallback) activity.generatedComponent()).onAttentionAction((UserAccountAttentionActivity) activity);
        }
    }
}
