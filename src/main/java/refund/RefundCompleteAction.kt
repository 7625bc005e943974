/*
 * Finishes the activity that hosts the fragment; requireActivity throws if the fragment is
 * detached.
 */
package refund

import app.refund.RefundApplyEntryFragment

/**
 * OK on the "refund applied" message: the refund screen closes.
 */
class RefundCompleteAction(private val fragment: RefundApplyEntryFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
