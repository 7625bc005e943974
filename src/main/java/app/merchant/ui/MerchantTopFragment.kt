/*
 * Shows the merchant detail top page from the shared MerchantDetailViewModel. Observers on detail
 * and loading pass updates to a DispatchListener and a CallbackDispatcher. Inner adapters supply
 * the thumbnail pages, the SNS link icons and the tag chips. The fragment also finishes the
 * call-phone permission request: it runs the pending callback or shows an error dialog, then
 * clears it. dialPhone opens the dialer for a number.
 */
package app.merchant.ui

import app.common.DispatchListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.dialog.ErrorDialog
import app.listeners.CallbackDispatcher
import app.util.Logger2 as Logger
import permissions.dispatcher.PermissionUtils as PermissionChecks
import app.platform.SnsLink
import app.model.Tag2
import com.google.android.material.chip.Chip
import jp.elrirel.toyamakankou.R
import app.databinding.PagerListBinding as FragmentMerchantDetailTopBinding
import app.databinding.ThumbnailBinding as RowMerchantThumbnailItemBinding
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel

class MerchantTopFragment : ScopedHiltFragment() {

    val viewModel by activityViewModels<MerchantDetailViewModel>()
    lateinit var binding: FragmentMerchantDetailTopBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMerchantDetailTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only CallPhonePermission.REQUEST_CODE is handled here; results for any other code are
        // ignored.
        when (requestCode) {
            CallPhonePermission.REQUEST_CODE -> {
                when {
                    // True when every grant result is granted; the pending callback is then run
                    // through ?. and is skipped if it is null.
                    PermissionChecks.verifyPermissions(*grantResults) ->
                        CallPhonePermission.pendingCallback?.showErrorMessage()

                    // Denial without a rationale means the user chose not to be asked again, so an
                    // error dialog is shown instead of re-requesting.
                    !PermissionChecks.shouldShowRequestPermissionRationale(
                        this,
                        *CallPhonePermission.PERMISSIONS,
                    ) ->
                        ErrorDialog.ErrorDialogBuilder(requireContext()).apply {
                            setMessageRes(R.string.merchant_detail_call_phone_permission_denied_message)
                            showSettingsPrompt(false)
                        }.show()
                }
                // Cleared on every outcome, granted or denied, so a later result never reaches an
                // earlier callback.
                CallPhonePermission.pendingCallback = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.detail.observe(viewLifecycleOwner) {
            // A new DispatchListener is created for each change, given 0 and the fragment.
            DispatchListener(0, this).onChanged(it)
        }
        // the favorite switch, checked as the server has it
        viewModel.loading.observe(viewLifecycleOwner, CallbackDispatcher(23, this))
    }

    fun dialPhone(telNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telNumber"))
        try {
            // A SecurityException is logged and swallowed; the log text marks this path as one
            // that is not expected to happen.
            startActivity(intent)
        } catch (e: SecurityException) {
            Logger.log("加盟店詳細で電話をかける操作を行なったが権限がなくエラーとなった。このログが出力されたらおかしい。${e.message}")
        }
    }

    inner class ThumbnailPagerAdapter(
        private val firstTitle: String?,
        private val items: List<String>?,
    ) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Page 0 shows firstTitle and pages 1 to n show items. With null or empty items there is
         * still one page. For example, 3 items give 4 pages, and position 2 shows items[1].
         */
        override fun getCount(): Int = if (!items.isNullOrEmpty()) items.size + 1 else 1

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The view is inflated without a parent, added to the container, and returned as the
            // page key that isViewFromObject compares against.
            val binding = RowMerchantThumbnailItemBinding.inflate(LayoutInflater.from(context))
            binding.setImageUrl(when (position) {
                0 -> firstTitle
                else -> items?.get(position - 1)
            })
            container.addView(binding.root)
            return binding.root
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    }

    data class SNSFlexboxListItem(val snsLink: SnsLink)

    class SnsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the row layout lacks either id, instead of returning null.
         */
        val container: View = view.requireViewById(R.id.sns_layout)
        val iconView: ImageView = view.requireViewById(R.id.sns_icon)
    }

    inner class SnsLinkAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> () {
        val items = ArrayList<SNSFlexboxListItem>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as SnsViewHolder
            val item = items[position]
            // Only these four types set an icon; any other type leaves the icon view unchanged.
            when (item.snsLink.type) {
                SnsLink.Type.FACEBOOK -> R.drawable.logo_facebook
                SnsLink.Type.INSTAGRAM -> R.drawable.logo_instagram
                SnsLink.Type.TWITTER -> R.drawable.logo_twitter
                SnsLink.Type.LINE -> R.drawable.logo_line
                else -> null
            }?.let { iconId ->
                holder.iconView.setImageResource(iconId)
            }

            holder.container.setOnClickListener(fun(view: View) {
                // Any exception from building or starting the link intent is swallowed, so tapping
                // a link the device cannot open does nothing.
                try {
                    startActivity(item.snsLink.getDeepLinkActionIntent(requireContext()))
                }catch(e: Exception){
                    // the link cannot be opened on this device
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SnsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_sns_link_list_item, parent, false))
        }
    }

    data class TagItem(val tag: Tag2)

    class TagViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    /** The merchant's tags as chips; the owner fills items and notifies. */
    inner class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<TagItem>()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TagViewHolder).chip.text = items[position].tag.name
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TagViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.component_merchant_tag_chip, parent, false) as Chip
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
