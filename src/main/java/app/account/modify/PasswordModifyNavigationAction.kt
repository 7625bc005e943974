package app.account.modify

import app.util.g
import jp.elrirel.wallet.presentation.view.account.modify.ModifyPasswordFragment

class PasswordModifyNavigationAction(private val fragment: ModifyPasswordFragment) :
    Function0<Unit> {
    /**
     * Called with no arguments; forwards to m on the result of g.
     */
    override fun invoke() {
        fragment.g().m()
    }
}
