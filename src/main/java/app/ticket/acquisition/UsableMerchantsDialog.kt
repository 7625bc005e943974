/*
 * Bottom sheet that lists the usable merchants of the sale held in the activity-scoped acquisition
 * view model. onCreateDialog inflates the layout with data binding and wires the image button to a
 * click dispatcher. It then fills a recycler view with one MerchantDetailScreen item per merchant.
 * The sale is read only once, when the dialog is created, so later changes to it are not shown.
 */
package app.ticket.acquisition

import app.observers.ClickDispatcher
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.ImageListBinding
import merchant.MerchantDetailScreen
import com.xwray.groupie.GroupAdapter as e_2
import com.xwray.groupie.GroupieViewHolder
import androidx.databinding.DataBindingUtil
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel

class UsableMerchantsDialog :
    HiltBottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel by activityViewModels<TicketAcquisitionViewModel>()

    private lateinit var binding: ImageListBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Inflated with the activity's layout inflater and no parent. Without an activity, this
        // throws instead of returning a dialog.
        binding = DataBindingUtil.inflate(
            activity?.getSystemService<LayoutInflater>()
                ?: throw Exception("LayoutInflaterの取得に失敗"),
            R.layout.bottom_sheet_usable_merchants, null, false
        )
        dialog.setContentView(binding.root)

        binding.imageButton.setOnClickListener(ClickDispatcher(15, this))

        val sale = viewModel.sale.value
        sale?.usableMerchants?.let {
            // A null sale, a null list or an empty list leaves the recycler view with no adapter
            // and no divider.
            if (it.isEmpty().not()) {
                // 区切り線の設置
                ContextCompat.getDrawable(
                    requireContext(),
                    android.R.drawable.divider_horizontal_bright
                )?.let {
                    val divider =
                        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                    divider.setDrawable(it)
                    binding.recyclerView.addItemDecoration(divider)
                }

                val adapter = e_2<GroupieViewHolder>()
                binding.recyclerView.adapter = adapter
                // Each merchant becomes one item, and every item also receives the whole sale and
                // the context.
                val list = it.map { merchant ->
                    MerchantDetailScreen(merchant, sale, requireContext())
                }
                adapter.update(list)
            }
        }

        return dialog
    }
}
