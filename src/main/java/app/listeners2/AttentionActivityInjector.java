package app.listeners2;

import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionActivity;

public final class AttentionActivityInjector implements a.b_2 {
    public final BaseAttentionActivity owner;

    public AttentionActivityInjector(BaseAttentionActivity owner) {
        this.owner = owner;
    }

    /**
     * The injected flag makes this run once per activity. The generated component must implement
     * UserAccountAttentionCallback.
     */
    @Override
    public void a() {
        BaseAttentionActivity activity = this.owner;
        if (!activity.injected) {
            activity.injected = true;
            ((UserAccountAttentionCallback) activity.get()).onAttentionAction((UserAccountAttentionActivity) activity);
        }
    }
}
