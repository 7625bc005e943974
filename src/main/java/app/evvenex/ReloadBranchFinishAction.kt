/*
 * Closes the activity hosting the branch fragment; requireActivity throws IllegalStateException if
 * the fragment is not attached.
 */
package app.evvenex

import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadBranchFragment

class ReloadBranchFinishAction(
    private val fragment: MinaBankingReloadBranchFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
