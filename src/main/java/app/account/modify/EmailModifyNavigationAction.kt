package app.account.modify

import jp.elrirel.wallet.presentation.view.account.modify.ModifyEmailFragment

class EmailModifyNavigationAction(private val fragment: ModifyEmailFragment) : Function0<Unit> {
    /**
     * Called with no arguments; returns to the previous screen of the modify flow.
     */
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
    }
}
