/*
 * Bottom-sheet dialog that lists the merchants where the loaded held ticket can be used. Its
 * content is built in onCreateDialog: the layout is inflated straight into the dialog, and
 * ticketDetail is read once from the activity-scoped HoldTicketViewModel. The list therefore shows
 * the detail present when the dialog is created and does not follow later changes.
 */
package app.ticket.hold

import app.observers.ClickDispatcher
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import jp.elrirel.toyamakankou.R
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.ImageListBinding
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel
import merchant.MerchantDetailScreen

class UsableMerchantsBottomSheet : BottomSheetFragmentHiltBase() {

    /**
     * The model is scoped to the activity, so this sheet gets the same instance as any other
     * fragment in that activity that asks for it the same way.
     */
    val viewModel: HoldTicketViewModel by activityViewModels()

    lateinit var binding: ImageListBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Throws a plain Exception when the fragment has no activity or the inflater service
        // cannot be obtained.
        val inflater = activity?.let { ContextCompat.getSystemService(it, LayoutInflater::class.java) }
            ?: throw Exception("LayoutInflaterの取得に失敗")
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_usable_merchants, null, false)
        dialog.setContentView(binding.root)

        binding.imageButton.setOnClickListener(ClickDispatcher(18, this))

        // If the detail is missing, or its merchant list is null or empty, the list gets no
        // adapter and no divider.
        viewModel.ticketDetail.value?.let { detail ->
            detail.usableMerchants?.takeIf { it.isNotEmpty() }?.let { merchants ->
                ContextCompat.getDrawable(
                    requireContext(),
                    android.R.drawable.divider_horizontal_bright
                )?.let { dividerDrawable ->
                    val didvierItemDecoration = DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                    // The divider is added only when the platform drawable can be loaded. The list
                    // itself is filled either way.
                    didvierItemDecoration.setDrawable(dividerDrawable)
                    binding.recyclerView.addItemDecoration(didvierItemDecoration)
                }
                val adapter = GroupAdapter<GroupieViewHolder>()
                binding.recyclerView.adapter = adapter
                adapter.update(
                    merchants.map {
                        // Each merchant becomes one row built with the whole ticket detail and the
                        // current context.
                        MerchantDetailScreen(it, detail, requireContext())
                    }
                )
            }
        }

        return dialog
    }

}
