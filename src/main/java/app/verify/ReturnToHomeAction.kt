/*
 * Dialog action that finishes the verify screen's host activity.
 */
package app.verify

import jp.elrirel.wallet.presentation.view.verify.VerifyBranchFragment

/**
 * The maintenance dialog's button on the verify branch screen: closes the whole verify flow, back
 * to the screen it was started from.
 */
class ReturnToHomeAction(private val fragment: VerifyBranchFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().finish()
    }
}
