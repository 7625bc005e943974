/*
 * A header for an expandable group. Groupie hands it the group through setExpandableGroup, and the
 * row keeps that group in toggleListener. Each bind attaches a click dispatcher that receives this
 * row and the current binding.
 */
package paymentbalance

import app.databinding.ImageCardBinding
import app.listeners.ClickDispatcher
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R

/**
 * Header row whose action button toggles the expandable group it heads, its arrow showing the state.
 */
class PaymentBalanceHeaderRow: BindableItem<ImageCardBinding>(),
    ExpandableItem {

    companion object {
        const val viewType = 0
    }

    /**
     * This is lateinit, so reading it before setExpandableGroup has run throws. ExpandableGroup
     * calls that method when this row becomes its header.
     */
    lateinit var toggleListener: ExpandableGroup

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        toggleListener = onToggleListener
    }

    override fun getLayout(): Int {
        return R.layout.row_payment_balance_detail_header
    }

    override fun bind(viewBinding: ImageCardBinding, position: Int) {
        viewBinding.actionButton.setOnClickListener(ClickDispatcher(1, this, viewBinding))
    }
}
