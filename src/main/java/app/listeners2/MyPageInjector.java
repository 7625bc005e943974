/*
 * Declares one method that takes a MyPageActivity to inject into.
 */
package app.listeners2;

import jp.elrirel.wallet.presentation.view.account.MyPageActivity;

public interface MyPageInjector {
    void inject(MyPageActivity activity);
}
