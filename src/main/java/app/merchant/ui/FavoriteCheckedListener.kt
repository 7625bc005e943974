/*
 * Forwards switch changes to the view model using the captured merchant id.
 */
package app.merchant.ui

import android.widget.CompoundButton
import app.model.Merchant2

/**
 * Registers the merchant as a favorite when the favorite switch is turned on, and unregisters it
 * when the switch is turned off.
 */
class FavoriteCheckedListener(
    private val fragment: MerchantTopFragment,
    private val merchant: Merchant2,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // A programmatic setChecked also fires this, so it updates the favorite too.
        fragment.viewModel.updateFavorite(merchant.id, isChecked)
    }
}
