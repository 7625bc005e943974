/*
 * Chooser callback that writes the picked store's name onto the fragment's store button.
 */
package app.verify

import jp.elrirel.wallet.presentation.view.verify.VerifyApplyInputFragment

/**
 * Shows the bank store picked in the store chooser (by its index) on the store button.
 */
class BankStoreSelectedListener(private val fragment: VerifyApplyInputFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // Names are read at tap time; an index outside them throws.
        fragment.binding.cancelButton.text = fragment.getBankStoreNames()[which]
    }
}
