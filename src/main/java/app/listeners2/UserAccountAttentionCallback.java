/*
 * The interface the attention activity's generated component is cast to; it receives that activity
 * once.
 */
package app.listeners2;

import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionActivity;

public interface UserAccountAttentionCallback {
    public abstract void onAttentionAction(UserAccountAttentionActivity userAccountAttentionActivity);
}
