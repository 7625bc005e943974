/*
 * Declares MyPageActivity's single injection method, which the dependency component implements.
 */
package app.listeners2;

import jp.elrirel.wallet.presentation.view.account.MyPageActivity;

/** Injects the dependencies of MyPageActivity. */
public interface MyPageActivity_GeneratedInjector {
    void inject(MyPageActivity activity);
}
