/*
 * Turns one View.OnClickListener into many click handlers. The integer action picks a branch, and
 * target and payload are cast to the types that branch expects, so a listener built with a
 * mismatched pair throws ClassCastException only when the view is clicked. Each branch passes the
 * work to the activity, fragment or view model it receives: it opens dialogs, screens, web links
 * or search results, copies text to the clipboard, or saves an edited history entry. The listener
 * keeps no state beyond its three constructor values, so the same instance can handle repeated
 * clicks.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import paymentbalance.PaymentBalanceHeaderRow
import app.coupon.acquisition.InputAmountAction
import app.databinding.ImageCardBinding
import app.dialog.CouponAcquisitionDialog
import app.dialog.ErrorDialog
import app.util.Logger2 as Logger
import app.merchant.search.SearchType
import app.merchant.ui.MerchantTopFragment
import app.model.MyNumberApplyInfo
import app.model.OverallSetting
import app.model.ProductItem
import model.ReceiveRequest as ReceiveInfo
import app.model.ServiceType
import app.model.Tag2
import app.model.Ticket
import app.navigation.NavigationHelper
import permissions.dispatcher.PermissionUtils as PermissionHelper
import app.platform.ClientInfo
import app.account.password.verifyCoroutine
import coroutines.CoroutineLauncher
import app.receive.ReceiveMoneyFragment
import app.rally.RallyDetailAction
import app.rally.RallyListFragment
import app.rally.RallyStampDetailMapFragment
import app.repository.PhonePermission
import app.util.NavControllerProvider
import com.google.android.material.snackbar.Snackbar
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.about.WebViewActivity
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingViewModel
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneCallFragment
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionInputFragment
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity
import jp.elrirel.wallet.presentation.view.health.HealthCareDashboardFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment
import jp.elrirel.wallet.presentation.view.home.HomeFragment
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantCategorySearchFragment
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointInfoActivity
import jp.elrirel.wallet.presentation.view.rally.RallyDetailFragment
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionBalanceDetailFragment
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment
import phoneauth.StartTimerAction
import phoneauth.StopTimerAction
import phoneauth.WeakFragmentCallback

/**
 * action selects the branch in onClick: codes 0 to 22 each have their own branch, and any other
 * value falls to the last one. target is usually the screen that owns the row and payload the
 * clicked item, but branch 4 takes the Uri as target and the activity as payload, and branches 8
 * and 9 take the item first.
 */
class ClickDispatcher(
    val action: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    /**
     * The clicked view is used only for its context in branch 1; every other branch works from
     * target and payload alone.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val sheet = target as LabelSelectionBottomSheet
                val row = payload as LabelSelectionBottomSheet.LabelRowItem
                val analytics = sheet.analytics
                // The event parameters carry screen_name set to the label-selection screen, and
                // history_label_direct_tap is logged before the label is saved.
                val bundle = BundleUtils.createBundle(
                    "Firebase analytics イベント送信 history_label_direct_tap 取引履歴_モーダル表示でラベル選択",
                    emptyArray<Any>(),
                    "screen_name",
                    "取引履歴_モーダル表示でラベル選択"
                )
                analytics.log("history_label_direct_tap", bundle)
                val vm = sheet.viewModel
                // copy replaces only the label, so the sheet's own history object is left
                // unchanged and the copy is what gets saved.
                val copy = sheet.history.copy(label = row.label)
                vm.saveHouseholdAccountant(copy)
            }
            1 -> {
                val headerItem = target as PaymentBalanceHeaderRow
                val binding = payload as ImageCardBinding
                // The toggle runs first so that isExpanded, read next, already holds the new
                // state: the arrow points up once expanded and down once collapsed.
                headerItem.toggleListener.onToggleExpanded()
                if (headerItem.toggleListener.isExpanded) {
                    binding.image.setImageDrawable(ContextCompat.getDrawable(v.context, R.drawable.ic_arrow_up))
                } else {
                    binding.image.setImageDrawable(ContextCompat.getDrawable(v.context, R.drawable.ic_arrow_down))
                }
            }
            2 -> {
                val listener = target as (() -> Unit)
                val dialog = payload as AlertDialog
                // The callback runs before dismiss, so it still sees the dialog showing; if the
                // callback throws, dismiss is never reached.
                listener()
                dialog.dismiss()
            }
            3 -> {
                val activity = target as MainActivity
                val overallSetting = payload as OverallSetting
                // When isActiveUser is false an error dialog is shown and no payment checks run.
                if (!activity.isActiveUser()) {
                    ErrorDialog.showErrorDialog(activity, activity.isApplyingQuitUser(), false)
                } else {
                    // A null account counts as not depleted, because only an explicit true from
                    // isDepleted opens the zero-balance dialog.
                    val isWalletDepleted = activity.mainViewModel.account.value?.isDepleted() == true
                    if (isWalletDepleted) {
                        ErrorDialog.ErrorDialogBuilder(activity).apply {
                            setFormattedMessage(R.string.error_main_wallet_total_balances_zero)
                        }.show()
                    } else if (activity.mainViewModel.tutorialShown) {
                        activity.showDayUsageLimitDialog()
                    } else {
                        activity.startPayment()
                    }
                }
            }
            4 -> {
                val data = target as Uri?
                val activity = payload as PasswordSettingActivity
                // Both tokens come from the Uri's query, looked up by parameter names held in
                // string resources; a null Uri or either missing parameter makes the click do
                // nothing.
                val email = data?.getQueryParameter(activity.getString(R.string.url_param_email_token))
                val pass = data?.getQueryParameter(activity.getString(R.string.url_param_pass_token))

                if (email != null && pass != null) {
                    val prg = activity.helper
                    // The progress helper is shown before the verification coroutine starts, and
                    // this branch never hides it.
                    prg.show()
                    val vm: PasswordSettingViewModel = activity.viewModel
                    val et0 = activity.binding.input1
                    // The client info is built from input1's text at the moment of the click.
                    CoroutineLauncher.launch(vm) { vm.verifyCoroutine(email, pass, ClientInfo(et0.text.toString())) }
                }
            }
            5 -> {
                val fragment = target as PhoneCallFragment
                val phone = payload as String
                val activity = fragment.requireActivity()
                val permissions = PhonePermission.PERMISSIONS
                // If the permissions are already granted, the number is dialled at once. Otherwise
                // a WeakFragmentCallback holding the fragment and the number is stored in
                // PhonePermission.pendingCallback before anything is asked.
                if (PermissionHelper.hasSelfPermissions(activity, *permissions)) {
                    fragment.dialPhoneNumber(phone)
                } else {
                    PhonePermission.pendingCallback = WeakFragmentCallback(fragment, phone)
                    // When a rationale should be shown, an error-style dialog explains the
                    // request, with StartTimerAction on the positive button and StopTimerAction on
                    // the negative one; otherwise the permissions are requested directly with
                    // request code 3.
                    if (PermissionHelper.shouldShowRequestPermissionRationale(fragment, *permissions)) {
                        val callback = PhonePermission.pendingCallback
                        if (callback != null) {
                            val context = fragment.requireContext()
                            val builder = ErrorDialog.ErrorDialogBuilder(context)
                            builder.setFormattedMessage(R.string.phone_call_permission_message)
                            builder.positiveAction = StartTimerAction(callback)
                            builder.setNegativeButton(StopTimerAction(callback))
                            builder.show()
                        }
                    } else {
                        fragment.requestPermissions(permissions, 3)
                    }
                }
            }
            6 -> {
                val fragment = target as CouponAcquisitionInputFragment
                val couponDetail = payload as ProductItem.Detail
                // The dialog needs the current count as its starting value. A null count logs an
                // error and then throws IllegalStateException instead of opening the dialog
                // without a count.
                val currentNum = fragment.viewModel.acquisitionNum.value
                if (currentNum == null) {
                    Logger.e("ここでcurrentNumがnullになることはない")
                    throw IllegalStateException("クーポンの購入入力画面でエラー。枚数変更のダイアログ表示時にviewModel.acquisitionNum.valueがnullでした。")
                }

                val acquisitionDialog = CouponAcquisitionDialog(fragment.requireActivity())
                acquisitionDialog.apply {
                    this.couponDetail = couponDetail
                    num = currentNum
                    // InputAmountAction is given this fragment and the coupon detail; the dialog
                    // also receives the coupon and the current count before it is shown.
                    numListener = InputAmountAction(fragment, couponDetail)
                }.show()
            }
            7 -> {
                val activity = target as CouponDetailActivity
                val couponDetail = payload as ProductItem.Detail
                val merchantId = couponDetail.merchantId
                val intent = Intent(activity, MerchantDetailActivity::class.java)
                // The merchant id is passed under the literal key EXTRA_TAG.
                intent.putExtra("EXTRA_TAG", merchantId)
                activity.startActivity(intent)
            }
            8 -> {
                val item = target as HealthCareDashboardFragment.ConditionRow
                val fragment = payload as HealthCareDashboardFragment
                val title = item.context.getString(R.string.health_care_dashboard_condition_label)
                // The page title comes from a fixed string resource; only the URL changes from row
                // to row.
                WebViewActivity.Launcher.start(fragment.requireActivity(), title, item.item.url)
            }
            9 -> {
                val item = target as History
                val fragment = payload as TransactionHistoryFragment
                // Entries with a positive amount go straight to the bottom sheet. For zero or
                // negative amounts the merchant's category is needed. If the cached merchantDealer
                // is missing or has another walletNo, the entry is kept in pendingHistory and a
                // lookup by dealerWalletNo starts, and no sheet is prepared now. For example, a
                // cached walletNo of 100 and a dealerWalletNo of 200 starts the lookup, while
                // matching numbers reuse the cached categoryId.
                if (item.amount > 0) {
                    fragment.viewModel.prepareForBottomSheet(item)
                } else {
                    val merchant = fragment.viewModel.merchantDealer.value
                    if (merchant == null || merchant.walletNo != item.dealerWalletNo) {
                        fragment.pendingHistory = item
                        fragment.viewModel.findMerchantDealer(item.dealerWalletNo)
                    } else {
                        fragment.viewModel.prepareForBottomSheet(item, merchant.categoryId)
                    }
                }
            }
            10 -> {
                val fragment = target as HomeFragment
                val serviceType = payload as ServiceType
                val activity = fragment.activity
                // Uses the same inactive-user guard as branch 3: an inactive user sees only the
                // error dialog.
                if (!activity.isActiveUser()) {
                    ErrorDialog.showErrorDialog(activity, activity.isApplyingQuitUser(), false)
                } else {
                    // A null termsAccepted ends the click with no effect. false skips the account
                    // checks, and true runs them unless the package name contains dev.
                    val isHideHealthCare = activity.mainViewModel.termsAccepted.value
                    if (isHideHealthCare != null) {
                        if (isHideHealthCare) {
                            val packageName = activity.packageName
                            // Verification checks are skipped in dev builds
                            if (!packageName.contains("dev")) {
                                // Each return leaves onClick entirely, so a missing user, a
                                // missing email or an unverified phone stops the click before any
                                // reload screen opens. Email is checked first, so a user who lacks
                                // both sees only the login dialog.
                                val user = activity.mainViewModel.user.value ?: return
                                if (!user.hasEmail) {
                                    activity.showNotLoginPhoneVerifiedDialog()
                                    return
                                }
                                if (!user.isPhoneVerified) {
                                    activity.showNotPhoneVerifiedDialog()
                                    return
                                }
                            }
                        }
                        // Where premium coupons are used, the wallet's voucher is checked first: the
                        // reload selection opens once it may charge, else the voucher code is asked.
                        if (activity.mainViewModel.usePremiumCoupon.value == true) {
                            // Because of the return, ReloadSelectionBottomSheet is never opened
                            // directly on this path.
                            activity.helper.show()
                            activity.mainViewModel.checkPremiumCouponReload()
                            return
                        }
                        ReloadSelectionBottomSheet().show(activity, serviceType)
                    }
                }
            }
            11 -> {
                val fragment = target as HomeFragment
                val item = payload as HomeFragment.PublicCouponRow
                // When isHealthCareLoading returns false, an error dialog is shown with
                // isHealthCareFinished as its second argument. When it returns true, the coupon
                // detail opens for the row's coupon id as a COUPON transaction.
                if (!fragment.isHealthCareLoading()) {
                    val activity = fragment.activity
                    ErrorDialog.showErrorDialog(activity, fragment.isHealthCareFinished(), false)
                } else {
                    CouponDetailActivity.Launcher.start(fragment.activity, item.coupon.id, transactionType = TransactionType.COUPON)
                }
            }
            12 -> {
                val fragment = target as MerchantTopFragment
                val item = payload as MerchantTopFragment.SNSFlexboxListItem
                // The SNS URL is parsed as it is and sent with ACTION_VIEW, so the platform
                // chooses the app that opens it.
                fragment.requireActivity().startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(item.snsLink.url))
                )
            }
            13 -> {
                val fragment = target as MerchantAreaSearchFragment
                val item = payload as MerchantAreaSearchFragment.AreaItem
                // apply sets extra on SearchType.AREA_GROUP itself before it is stored, so the
                // search type carries the area id into the result screen opened next. Branches 14
                // and 16 use the same pattern with a category and a tag.
                fragment.searchViewModel.searchType = SearchType.AREA_GROUP.apply { extra = item.area.id }
                fragment.navigateToSearchResult()
            }
            14 -> {
                val fragment = target as MerchantCategorySearchFragment
                val item = payload as MerchantCategorySearchFragment.SubCategoryItem

                fragment.searchViewModel.searchType = SearchType.CATEGORY.apply { extra = item.category }
                fragment.navigateToSearchResult()
            }
            15 -> {
                val fragment = target as MerchantSearchResultFragment
                val item = payload as MerchantSearchResultFragment.VerticalMerchantItem
                // Opens the merchant detail by the id of the merchant in the clicked row.
                MerchantDetailActivity.MerchantDetailLauncher.start(fragment.requireContext(), item.merchant.id)
            }
            16 -> {
                val fragment = target as MerchantSearchTopFragment
                val item = payload as Tag2
                fragment.viewModel.searchType = SearchType.TAG.apply { extra = item }
                fragment.navigateToSearchResult()
            }
            17 -> {
                val activity = target as MyNumberPointInfoActivity
                val applyInfo = payload as MyNumberApplyInfo
                val serviceId = applyInfo.serviceId
                // The clip has an empty label and serviceId as its text. If no clipboard service
                // is returned, nothing is copied, but the snackbar below still appears.
                ContextCompat.getSystemService(activity, ClipboardManager::class.java)?.apply {
                    setPrimaryClip(ClipData.newPlainText("", serviceId))
                }
                val message = activity.getString(R.string.my_number_point_info_service_id_copy_exec)
                Snackbar.make(activity.binding.coordinatorLayout, message, Snackbar.LENGTH_SHORT).show()
            }
            18 -> {
                val fragment = target as RallyListFragment
                val item = payload as RallyListFragment.RallyItem
                // The list's layout state is stored in savedState before the detail load starts
                // and before navigation, which goes through navigateSafely.
                fragment.savedState = fragment.binding.list.layoutManager?.onSaveInstanceState()
                fragment.viewModel.findRallyDetailAndStamps(item.rally.id)
                NavigationHelper.navigateSafely(
                    NavControllerProvider.find(fragment),
                    R.id.action__rally_view_pager_to_rally_detail
                )
            }
            19 -> {
                val fragment = target as RallyDetailFragment
                val rally = payload as Rally
                val vm = fragment.viewModel
                // The stamp list is refreshed from the rally already held in the view model, not
                // from the clicked one. If no rally or no stamps are loaded, that step is skipped,
                // and navigation with the clicked rally happens either way.
                val current = vm.rally.value
                val stamps = vm.rally.value?.stamps
                if (current != null && stamps != null) {
                    vm.findForStampList(current, stamps)
                }
                NavControllerProvider.find(fragment).navigate(
                    RallyDetailAction(rally)
                )
            }
            20 -> {
                val fragment = target as RallyStampDetailMapFragment
                val item = payload as RallyStampDetailMapFragment.SpotItem
                // Only moves the map to the clicked spot, passing false as the second argument.
                fragment.moveToSpot(item.spot, false)
            }
            21 -> {
                val fragment = target as ReceiveMoneyFragment
                val info = payload as ReceiveInfo
                val activity = fragment.activity
                val url = info.url
                // Unlike branch 17, the snackbar is inside apply, so it appears only when a
                // clipboard service is returned.
                ContextCompat.getSystemService(activity, ClipboardManager::class.java)?.apply {
                    setPrimaryClip(ClipData.newPlainText("", url))
                    val message = activity.getString(R.string.receive_copy_request_url)
                    Snackbar.make(activity.binding.coordinatorLayout, message, Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
            22 -> {
                val fragment = target as TicketAcquisitionBalanceDetailFragment
                val sale = payload as Ticket.Sale
                // Hands the selected sale to the view model; this branch does nothing else.
                fragment.viewModel.onBalanceDetailTicketSelected(sale)
            }
            else -> {
                // Every action code not matched above lands here. Such a listener must carry a
                // TicketAcquisitionInputFragment and a Ticket.Sale, or the click throws
                // ClassCastException.
                val fragment = target as TicketAcquisitionInputFragment
                val sale = payload as Ticket.Sale
                fragment.viewModel.onInputTicketSelected(sale)
            }
        }
    }
}
