/*
 * Binds one usable-merchant row from the merchant, the ticket and a context used for strings and
 * for starting activities. Each end of the period falls back to the ticket on its own. A merchant
 * with only an end therefore shows the ticket's start with the merchant's end.
 */
package merchant

import android.content.Context
import android.content.Intent
import app.databinding.ConstraintMessageBinding
import app.model.Ticket
import app.model.UsableMerchant
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity

/**
 * A row of the merchants where a ticket can be used: the merchant name and the period it takes the
 * ticket, which falls back to the ticket's own period when the merchant has none. Tapping the row
 * opens the merchant detail.
 */
class MerchantDetailScreen(
    private val merchant: UsableMerchant,
    private val ticket: Ticket,
    private val context: Context
) : BindableItem<ConstraintMessageBinding>() {

    override fun getLayout(): Int = R.layout.row_usable_merchant

    override fun bind(viewBinding: ConstraintMessageBinding, position: Int) {
        viewBinding.titleText.text = merchant.name.orEmpty()
        val start = merchant.startAt ?: ticket.expireStartAt
        val end = merchant.endAt ?: ticket.expireEndAt
        // Both ends give the period format, one end alone gives a from or until text, and neither
        // gives the no-expiry text.
        viewBinding.messageText.text = when {
            start != null && end != null -> context.getString(
                R.string.ticket_detail_period_format,
                Ticket.DATE_TIME_FORMATTER.format(start),
                Ticket.DATE_TIME_FORMATTER.format(end)
            )
            start != null -> Ticket.DATE_FROM_FORMATTER.format(start)
            end != null -> Ticket.DATE_UNTIL_FORMATTER.format(end)
            else -> context.getString(R.string.ticket_no_expire_date)
        }
        // A merchant without an id sets no listener here; otherwise the id goes into the intent
        // under EXTRA_TAG.
        merchant.id?.let { merchantId ->
            viewBinding.rootLayout.setOnClickListener {
                val intent = Intent(context, MerchantDetailActivity::class.java)
                intent.putExtra("EXTRA_TAG", merchantId)
                context.startActivity(intent)
            }
        }
    }
}
