/*
 * Displays ProductItem.Sale entries as Groupie rows, using data from the activity-scoped
 * MerchantDetailViewModel. Once the binding is inflated, the fragment observes viewModel.merchants
 * through a CallbackDispatcher that is given 22 and the fragment. Each CouponItem binds one sale
 * into its row and sends row clicks to a DispatchClickListener.
 */
package app.merchant.ui

import app.dialog.DispatchClickListener
import app.listeners.CallbackDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.xwray.groupie.databinding.BindableItem as BindingItem
import app.model.ProductItem
import jp.elrirel.toyamakankou.R
import app.databinding.ListTitleBinding as FragmentMerchantDetailCouponBinding
import app.databinding.CardItemBinding as RowCouponOfMerchantDetailBinding
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel

class CouponFragment : HiltBaseFragment() {

    /**
     * activityViewModels returns the one instance held by the activity, so this fragment sees the
     * same state as the other fragments that use MerchantDetailViewModel.
     */
    private val viewModel by activityViewModels<MerchantDetailViewModel>()
    lateinit var binding: FragmentMerchantDetailCouponBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMerchantDetailCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes the observer when this view is destroyed, so
        // updates stop with the view.
        viewModel.merchants.observe(viewLifecycleOwner, CallbackDispatcher(22, this))
    }

    inner class CouponItem(
        val coupon: ProductItem.Sale,
    ) : BindingItem<ViewDataBinding>() {

        override fun getLayout(): Int = R.layout.row_coupon_of_merchant_detail

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            (viewBinding as RowCouponOfMerchantDetailBinding).apply {
                setCardItem(coupon)
                // The listener receives both the host fragment and this row, so the click comes
                // with the sale it was bound to.
                rootLayout.setOnClickListener(DispatchClickListener(6, this@CouponFragment, this@CouponItem))
            }
        }
    }
}
