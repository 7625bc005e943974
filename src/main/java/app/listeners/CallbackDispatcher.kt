/*
 * Routes two kinds of callbacks, activity results and observer updates, to screen-specific
 * handling chosen by an integer tag fixed at construction. Each instance holds one tag and one
 * target; every branch casts the target, and the incoming value where it uses one, to the type
 * that tag expects, so pairing a tag with the wrong target or value type throws ClassCastException
 * when the callback fires. Activity results either open the main screen after login or reload held
 * coupons. Observer updates bind lists, text and visibility into a screen's view binding, show
 * error dialogs built from ApiErrorHandler values, navigate, or combine values into other
 * view-model fields. The class keeps no state beyond its two constructor fields, so each emission
 * rebuilds adapters and text from scratch.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.coupon.acquisition.CloseResultAction
import app.dialog.ErrorDialog
import app.format.AmountFormatter
import app.healthcare.AchievementHistoryRefresh
import app.listeners2.MyPageFragment
import app.listeners2.AttentionActivityAction as UserAccountAttentionAction
import app.util.Logger2
import app.merchant.search.MerchantResultSheetCallback
import app.merchant.search.ScreenClickListener
import app.merchant.ui.CouponFragment
import app.merchant.ui.MerchantTopFragment
import app.nickname.NicknameResultCloser
import app.result.ActivityResultChecker
import app.listeners.ViewClickListener as ViewClickDispatcher
import app.mapper.ErrorTypeMapper
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.gms.maps.model.LatLng
import com.xwray.groupie.GroupieViewHolder
import androidx.navigation.Navigation
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.io.Serializable
import jp.elrirel.toyamakankou.R
import app.model.ApiErrorHandler
import app.model.Area2
import app.model.AvailabilityStatus
import jp.elrirel.wallet.model.ClubMember
import jp.elrirel.wallet.model.Label
import app.model.Merchant2
import app.model.Category3 as MerchantCategory
import app.model.ProductItem
import app.model.Tag2 as Tag
import app.model.User
import app.model.Wallet as Wallet2
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.MainViewModel
import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionActivity
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyFragment
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameSettingActivity
import jp.elrirel.wallet.presentation.view.account.quit.QuitAccountActivity
import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberListFragment
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionActivity
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionBalanceDetailFragment
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity
import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseActivity
import jp.elrirel.wallet.presentation.view.drawingapply.DrawingApplyWebViewActivity
import jp.elrirel.wallet.presentation.view.health.HealthCareAchievementHistoryFragment
import jp.elrirel.wallet.presentation.view.health.HealthCareBranchFragment
import jp.elrirel.wallet.presentation.view.health.HealthCareDescriptionFragment
import jp.elrirel.wallet.presentation.view.health.HealthCareInputBaseInfoFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryActivity
import jp.elrirel.wallet.presentation.view.home.BalanceDetailActivity
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantCategorySearchFragment
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointInfoActivity
import jp.elrirel.wallet.presentation.view.payment.PaymentViewModel

/**
 * A single object serves as both an ActivityResultCallback and an Observer, so the same instance
 * can be passed to a result launcher or to a LiveData observe call. The tag picks the branch in
 * whichever callback fires, and target is the screen or view model that branch works on; its
 * static type is Any, so correctness depends on the caller matching tag and target.
 */
class CallbackDispatcher(
    private val tag: Int,
    private val target: Any
) : ActivityResultCallback<ActivityResult>, Observer<Any?> {

    /**
     * Only tag 4 has its own branch here; every other tag, whatever its number, reaches the else
     * branch and is treated as the held-coupons screen.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (tag) {
            // The login flow: a successful result moves to MainActivity and closes the login
            // screen, so back navigation does not return to login.
            4 -> {
                val activity = target as LoginActivity
                // An unsuccessful result does nothing, leaving the login screen open.
                if (ActivityResultChecker.isSuccess(result)) {
                    val intent = Intent(activity, MainActivity::class.java)
                    // The wallet-tag extra is written explicitly as a null Serializable; the cast
                    // selects the Serializable overload of putExtra, so the key is present with a
                    // null value rather than absent.
                    intent.putExtra("EXTRA_WALLET_TAG", null as Serializable?)
                    activity.startActivity(intent)
                    // finish runs after startActivity so the new screen is already requested when
                    // this one is removed from the back stack.
                    activity.finish()
                }
            }
            else -> {
                val activity = target as HoldingCouponsActivity
                // After a successful result both coupon lists are fetched again, available first
                // and then used, so both lists reflect whatever the launched screen changed; a
                // failed result leaves the existing lists as they are.
                if (ActivityResultChecker.isSuccess(result)) {
                    val viewModel = activity.viewModel
                    Logger2.log("保有クーポン（利用可能）を取得します。")
                    viewModel.findAllByStatus(AvailabilityStatus.AVAILABLE)
                    Logger2.log("保有クーポン（利用済）を取得します。")
                    viewModel.findAllByStatus(AvailabilityStatus.USED)
                }
            }
        }
    }

    /**
     * Every tag without its own branch below, such as 4 and 11, falls to the final else and is
     * handled as the payment view model.
     */
    override fun onChanged(value: Any?) {
        when (tag) {
            // The emitted value is ignored; any change notification fires the optional listener,
            // and the sheet is dismissed whether or not a listener is set.
            0 -> {
                val sheet = target as LabelSelectionBottomSheet
                Logger2.log("ラベルを変更しました")
                sheet.selectionListener?.onLabelSelected()
                sheet.dismissSheet()
            }
            // canProceed is true only when the terms flag is true and the user's phone is not
            // verified, for example terms true with isPhoneVerified false gives true, and terms
            // true with isPhoneVerified true gives false.
            1 -> {
                val viewModel = target as MainViewModel
                val user = value as User
                val termsAccepted = viewModel.mutableTermsAccepted.value
                // While the terms flag is still null, canProceed is left untouched, so a user
                // update arriving before the terms value makes no decision.
                termsAccepted?.let {
                    viewModel.canProceed.value = it && !user.isPhoneVerified
                }
            }
            // An API error is turned into a dialog message and shown against the fragment's
            // context; requireContext throws if the fragment is not attached when the error
            // arrives.
            2 -> {
                val fragment = target as MyPageFragment
                val errorHandler = value as ApiErrorHandler
                val context = fragment.requireContext()
                val builder = ErrorDialog.ErrorDialogBuilder(context)
                builder.setErrorMessage(errorHandler)
                builder.show()
            }
            3 -> {
                // Handles the result of a login check: the pending action handler is dismissed
                // first in both outcomes, then the screen either proceeds or explains why it
                // cannot.
                val activity = target as UserAccountAttentionActivity
                val isLoggedIn = value as Boolean
                activity.actionHandler.dismiss()
                if (isLoggedIn) {
                    activity.navigateToMainAfterSetup()
                } else {
                    val builder = ErrorDialog.ErrorDialogBuilder(activity)
                    builder.setFormattedMessage(R.string.user_account_attention_not_login)
                    // The dialog's positive button is given an action bound to this activity, and
                    // a negative button is enabled so the user can also back out.
                    builder.positiveAction = UserAccountAttentionAction(activity)
                    builder.hasNegativeButton = true
                    builder.show()
                }
            }
            // The phone-number row and the border beneath it share one condition, so they appear
            // and disappear together; a user with no phone number hides both.
            5 -> {
                val fragment = target as UserAccountModifyFragment
                val user = value as User
                fragment.binding.modifyPhoneNumberArea.visibility =
                    if (user.phoneNumber != null) View.VISIBLE else View.GONE
                fragment.binding.border3.visibility =
                    if (user.phoneNumber != null) View.VISIBLE else View.GONE
            }
            6 -> {
                // The loading dialog is taken from the activity's lazy holder and dismissed on
                // every emission, success or not, so the spinner never stays up after the save
                // finishes.
                val activity = target as NicknameSettingActivity
                val success = value as Boolean
                val loadingDialog = activity.lazyTextWatcherFactory.value as LoadingDialog
                loadingDialog.dismiss()
                // Only success shows a confirmation, whose positive action closes the nickname
                // screen; a failure here only removes the loading dialog.
                if (success) {
                    val builder = ErrorDialog.ErrorDialogBuilder(activity)
                    builder.setFormattedMessage(R.string.nickname_ok)
                    builder.positiveAction = NicknameResultCloser(activity)
                    builder.show()
                }
            }
            7 -> {
                // The emitted value is ignored; any emission means the quit process finished. The
                // loading dialog is dismissed, then the activity returns RESULT_OK with the quit
                // flag set to true in the result extras and closes, so the caller can recognise a
                // completed quit.
                val activity = target as QuitAccountActivity
                val contentLazy = activity.contentLazy.value as LoadingDialog
                contentLazy.dismiss()
                val resultIntent = Intent()
                resultIntent.putExtras(Bundle().apply {
                    putBoolean("KEY_QUIT_ACCOUNT_PROCESS", true)
                })
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            8 -> {
                val fragment = target as ClubMemberListFragment
                // A null list leaves the screen as it is, with the progress bar still visible;
                // only a non-null list ends loading.
                val members = value as List<ClubMember>?
                if (members != null) {
                    fragment.binding.progressbar.visibility = View.GONE
                    // An empty list shows the hint text and hides the recycler view; a non-empty
                    // one does the reverse.
                    if (members.isEmpty()) {
                        fragment.binding.noListHintText.visibility = View.VISIBLE
                        fragment.binding.clubMemberListRecyclerView.visibility = View.GONE
                    } else {
                        fragment.binding.noListHintText.visibility = View.GONE
                        fragment.binding.clubMemberListRecyclerView.visibility = View.VISIBLE
                        // A fresh adapter is created and attached on each emission, so the list is
                        // replaced rather than appended to.
                        val adapter = ItemAdapter<GroupieViewHolder>()
                        fragment.binding.clubMemberListRecyclerView.adapter = adapter
                        adapter.addItems(
                            members
                                .map {
                                    ClubMemberListFragment.ClubMemberItem(
                                        it
                                    )
                                }
                        )
                        // Scrolling to the first position makes a refreshed list start at the top
                        // instead of keeping the previous scroll offset.
                        fragment.binding.clubMemberListRecyclerView.scrollToPosition(0)
                    }
                }
            }
            9 -> {
                val activity = target as CouponAcquisitionActivity
                val timedOut = value as Boolean
                // Only a true value acts; the dialog explains the time-out and its positive action
                // closes the acquisition screen. A false value does nothing.
                if (timedOut) {
                    Logger2.log("一定時間経過したのでトップ画面に戻ります。")
                    val builder = ErrorDialog.ErrorDialogBuilder(activity)
                    builder.setFormattedMessage(R.string.error_operation_time_out)
                    builder.positiveAction = CloseResultAction(activity)
                    builder.show()
                }
            }
            10 -> {
                val fragment = target as CouponAcquisitionBalanceDetailFragment
                // A null count is ignored and the texts keep their previous values.
                val count = value as Long?
                if (count != null) {
                    // The unit price falls back to zero when no product is selected, so the
                    // subtitle then shows a formatted zero. For example, a count of 3 with a
                    // product priced 500 shows 3 as the title and the formatted 1500 as the
                    // subtitle.
                    var unitPrice = 0L
                    val product = fragment.viewModel.selectedProduct.value
                    if (product != null) {
                        unitPrice = product.price
                    }
                    fragment.binding.titleText.text = count.toString()
                    fragment.binding.subtitleText.text = AmountFormatter.format(unitPrice * count)
                }
            }
            12 -> {
                // The loading dialog is dismissed before the error dialog is shown, so the two
                // never appear at once.
                val fragment = target as CouponUseActivity
                val errorHandler = value as ApiErrorHandler
                (fragment.activityHelper.value as LoadingDialog).dismiss()
                val builder = ErrorDialog.ErrorDialogBuilder(fragment)
                builder.setErrorMessage(errorHandler)
                builder.showCloseDialog()
            }
            13 -> {
                val fragment = target as DrawingApplyWebViewActivity
                // A null URL does nothing; otherwise the page client and JavaScript setting are
                // applied before loadUrl, so the first page load already goes through
                // PageLoadClient with scripts enabled.
                val loginUrl = value as String?
                if (loginUrl != null) {
                    val webView = fragment.binding.webview
                    webView.webViewClient = fragment.PageLoadClient()
                    webView.settings.javaScriptEnabled = true
                    webView.loadUrl(loginUrl)
                }
            }
            // Unlike the other error dialogs, this one's positive action refreshes the achievement
            // history, so confirming the error triggers a reload.
            14 -> {
                val fragment = target as HealthCareAchievementHistoryFragment
                val errorHandler = value as ApiErrorHandler
                val context = fragment.requireContext()
                val builder = ErrorDialog.ErrorDialogBuilder(context)
                builder.setErrorMessage(errorHandler)
                builder.positiveAction = AchievementHistoryRefresh(fragment)
                builder.show()
            }
            15 -> {
                val fragment = target as HealthCareBranchFragment
                val errorHandler = value as ApiErrorHandler
                // The dialog is built on the hosting activity rather than the fragment's context;
                // requireActivity throws if the fragment is detached.
                val context = fragment.requireActivity()
                val builder = ErrorDialog.ErrorDialogBuilder(context)
                builder.setErrorMessage(errorHandler)
                builder.showCloseDialog()
            }
            // The value is ignored; any emission navigates from the description screen to
            // base-info input and passes isRegistered as false.
            16 -> {
                val fragment = target as HealthCareDescriptionFragment
                Navigation.findNavController(fragment.requireView())
                    .navigate(R.id.action_description_to_inputBaseInfo, Bundle().apply {
                        putBoolean("isRegistered", false)
                    })
            }
            17 -> {
                val fragment = target as HealthCareInputBaseInfoFragment
                // On success the input helper is dismissed before navigation to the dashboard; a
                // false value leaves the screen and helper as they are.
                val success = value as Boolean
                if (success) {
                    fragment.inputHelper.dismiss()
                    Navigation.findNavController(fragment.requireView())
                        .navigate(R.id.action_inputBaseInfo_to_dashboard, null)
                }
            }
            18 -> {
                val viewModel = target as TransactionHistoryViewModel
                // The incoming list becomes the first element of the pair and the view model's
                // current candidates the second.
                val candidates = value as List<Label>?
                val originalList = viewModel.candidates.value
                if (originalList != null) {
                    // The combined value is published only once the candidate list is known; a
                    // null incoming list is published as an empty one.
                    viewModel.combinedLabels.value = Pair(candidates.orEmpty(), originalList)
                }
            }
            19 -> {
                val fragment = target as SimpleTransactionHistoryActivity
                val errorHandler = value as ApiErrorHandler
                val builder = ErrorDialog.ErrorDialogBuilder(fragment)
                builder.setErrorMessage(errorHandler)
                builder.showCloseDialog()
            }
            20 -> {
                // The value pair is read as first equals the total and second equals the remaining
                // amount; the amount text shows the difference, total minus remaining, while the
                // header shows the remaining amount itself.
                val activity = target as BalanceDetailActivity
                val balanceData = value as Pair<Long, Long>
                val binding = activity.binding
                binding.availableBalanceCard.visibility = View.VISIBLE
                val total = balanceData.first
                // For example, a pair of 10000 and 7000 gives a spent value of 3000.
                val spent = total - balanceData.second
                binding.amountText.text = activity.getString(
                    R.string.balance_detail_amount_format,
                    AmountFormatter.format(spent)
                )
                binding.headerText.text = activity.getString(
                    R.string.balance_detail_amount_format,
                    AmountFormatter.format(balanceData.second)
                )
                binding.chartTextLayout.visibility = View.VISIBLE
                val chart = binding.pieChart
                val context = chart.context
                // The hole radius is fixed at 80 percent of the chart's radius, which draws the
                // chart as a ring.
                val holeRadius: Float? = 80.0f
                // The chart is display-only: description, legend, focus and touch handling are all
                // turned off.
                chart.description.isEnabled = false
                chart.legend.isEnabled = false
                chart.isFocusableInTouchMode = false
                chart.setTouchEnabled(false)
                if (holeRadius != null) {
                    chart.holeRadius = holeRadius
                }
                // Below one percent the slice is still drawn at one percent so it stays visible
                var percent = 1.0f
                // The spent slice is zero when nothing is spent, the actual percentage when it is
                // at least one percent, and otherwise the one-percent minimum. For example, 3000
                // of 10000 gives slices of 30 and 70, 50 of 10000 gives a ratio of 0.5 and so
                // slices of 1 and 99, and 0 gives slices of 0 and 100.
                if (spent == 0L) {
                    percent = 0.0f
                } else {
                    val ratio = spent.toFloat() / total * 100
                    if (!(ratio < 1.0f)) {
                        percent = ratio
                    }
                }
                // The two entries always add up to 100, the first for the spent share and the
                // second for the rest.
                val entries = listOf(PieEntry(percent), PieEntry(100 - percent))
                val dataSet = PieDataSet(entries, "")
                // Colors are applied in entry order, so the theme color marks the spent slice and
                // light gray the remaining slice.
                dataSet.setColors(
                    listOf(
                        context.getColor(R.color.theme_color),
                        context.getColor(R.color.bit_light_gray)
                    )
                )
                // Slice values are not drawn; the amounts are shown in the text views above
                // instead.
                dataSet.setDrawValues(false)
                chart.data = PieData(dataSet)
                // invalidate forces a redraw with the new data before the chart is made visible.
                chart.invalidate()
                chart.visibility = View.VISIBLE
            }
            21 -> {
                val activity = target as MerchantDetailActivity
                val errorHandler = value as ApiErrorHandler
                val builder = ErrorDialog.ErrorDialogBuilder(activity)
                builder.setErrorMessage(errorHandler)
                builder.showCloseDialog()
            }
            // Both a null list and an empty list show the no-data label and hide the coupon list.
            22 -> {
                val fragment = target as CouponFragment
                val coupons = value as List<ProductItem.Sale>?
                if (coupons.isNullOrEmpty()) {
                    fragment.binding.couponRecyclerView.visibility = View.GONE
                    fragment.binding.noDataLabel.visibility = View.VISIBLE
                } else {
                    // A new adapter is attached on each non-empty emission, so the coupon list is
                    // replaced rather than extended.
                    val adapter = ItemAdapter<GroupieViewHolder>()
                    fragment.binding.couponRecyclerView.adapter = adapter
                    adapter.addItems(
                        coupons
                            .map { fragment.CouponItem(it) }
                    )
                    fragment.binding.couponRecyclerView.visibility = View.VISIBLE
                    fragment.binding.noDataLabel.visibility = View.GONE
                }
            }
            23 -> {
                val fragment = target as MerchantTopFragment
                // A null value is ignored; the checkbox stays disabled until a real value arrives,
                // and it is enabled once that value is applied.
                val checked = value as Boolean?
                checked?.let {
                    fragment.binding.checkBox.isChecked = it
                    fragment.binding.checkBox.isEnabled = true
                }
            }
            24 -> {
                val fragment = target as MerchantAreaSearchFragment
                val locations = value as List<Area2.AreaLocation2>?
                if (locations != null) {
                    // An empty list hides the nearby-location list; a null list leaves it
                    // untouched.
                    if (locations.isEmpty()) {
                        fragment.binding.nearLocationListView.visibility = View.GONE
                    } else {
                        // An order code of 0 maps to -1 and so to no header title. Any other code
                        // is mapped through ErrorTypeMapper.ordinalOf to an index into
                        // DISPLAY_ORDER; a display order of 1 gives the by-station title, 2 gives
                        // the by-region title, and any other value gives no header.
                        val order = fragment.searchViewModel.orderCode()
                        val displayOrder = if (order != 0) {
                            MerchantAreaSearchFragment.DisplayOrderHolder.DISPLAY_ORDER[ErrorTypeMapper.ordinalOf(
                                order
                            )]
                        } else -1
                        val title = when (displayOrder) {
                            1 -> fragment.getString(R.string.merchant_area_search_near_locations_by_station)
                            2 -> fragment.getString(R.string.merchant_area_search_near_locations_by_region)
                            else -> null
                        }
                        // A new adapter is built per emission, with the optional header item added
                        // first and the location items after it, so the header always sits at the
                        // top.
                        val adapter = ItemAdapter<GroupieViewHolder>()
                        fragment.binding.nearLocationListView.adapter = adapter
                        fragment.binding.nearLocationListView.setHasFixedSize(true)
                        title?.let {
                            adapter.addItem(fragment.AreaHeaderItem(it))
                        }
                        adapter.addItems(
                            locations
                                .map { fragment.AreaLocationItem(it, true) }
                        )
                        // The divider is added only when the list has no decoration yet, so
                        // repeated emissions do not stack several dividers between rows.
                        if (fragment.binding.nearLocationListView.itemDecorationCount == 0) {
                            val decoration = DividerItemDecoration(
                                fragment.requireContext(),
                                LinearLayoutManager.VERTICAL
                            )
                            fragment.binding.nearLocationListView.addItemDecoration(decoration)
                        }
                        fragment.binding.nearLocationListView.visibility = View.VISIBLE
                    }
                }
            }
            25 -> {
                val fragment = target as MerchantCategorySearchFragment
                // The list is read as untyped and filtered to MainCategory instances, so elements
                // of any other type are dropped silently.
                val allCategories = value as List<*>?
                if (allCategories != null) {
                    val adapter = ItemAdapter<GroupieViewHolder>()
                    fragment.binding.categoryListView.adapter = adapter
                    fragment.binding.categoryListView.setHasFixedSize(true)
                    val mainCategories =
                        allCategories.filterIsInstance<MerchantCategory.MainCategory>()
                    // Each main category is added immediately followed by its subcategories, which
                    // yields one flat list ordered main, its subs, next main, its subs.
                    mainCategories.forEach { mainCategory ->
                        adapter.addItem(fragment.MainCategoryItem(mainCategory))
                        adapter.addItems(
                            mainCategory.subCategories
                                .map { fragment.SubCategoryItem(it) }
                        )
                    }
                    // As with the area list, a divider is attached only once regardless of how
                    // many times categories are emitted.
                    if (fragment.binding.categoryListView.itemDecorationCount == 0) {
                        val decoration = DividerItemDecoration(
                            fragment.requireContext(),
                            LinearLayoutManager.VERTICAL
                        )
                        fragment.binding.categoryListView.addItemDecoration(decoration)
                    }
                    // The list is shown and the progress bar hidden only for a non-null value;
                    // null keeps the loading state.
                    fragment.binding.categoryListView.visibility = View.VISIBLE
                    fragment.binding.progressBar.visibility = View.GONE
                }
            }
            26 -> {
                // Rebuilds the whole search-result screen from a new merchant list: map markers,
                // camera position, bottom sheet list and count label, the horizontal card list and
                // its scroll listener.
                val fragment = target as MerchantSearchResultFragment
                val merchants = value as List<Merchant2>?
                fragment.clusterManager?.let { manager ->
                    val googleMap = fragment.map
                    // Existing cluster items are cleared and the manager reattached to the map
                    // before any marker is added, so markers from a previous result do not remain.
                    manager.clearItems()
                    manager.attach(googleMap, manager.renderer)
                    if (merchants != null) {
                        for (merchant in merchants) {
                            val latitude = merchant.lat
                            val longitude = merchant.lng
                            // Only merchants with both latitude and longitude get a marker; a
                            // merchant with a null name gets an empty title. If the manager has no
                            // marker collection, that merchant is skipped.
                            if (latitude != null && longitude != null) {
                                val markers = manager.markers ?: continue
                                markers.add(
                                    MapClusterMarker(
                                        LatLng(latitude, longitude),
                                        merchant.name.orEmpty(),
                                        merchant,
                                    )
                                )
                            }
                        }
                        // The marker collection is refreshed once after the loop instead of after
                        // each add.
                        manager.markers?.refresh()
                    }
                }
                // The camera focuses on the first merchant that has a non-empty address and both
                // coordinates; when none qualifies it falls back to the current location at the
                // default zoom, and does nothing if that location is null.
                val targetMerchant = merchants?.firstOrNull {
                    !it.address.isNullOrEmpty() && it.lat != null && it.lng != null
                }
                if (targetMerchant != null) {
                    fragment.moveToMerchant(targetMerchant, true)
                } else {
                    fragment.viewModel.currentLocation?.let { loc ->
                        fragment.moveCamera(
                            LatLng(loc.latitude, loc.longitude),
                            fragment.defaultZoom,
                            true
                        )
                    }
                }
                val behavior = fragment.bottomSheetBehavior
                val sheetCallback = MerchantResultSheetCallback(targetMerchant, fragment)
                // addBottomSheetCallback skips a callback the behavior already holds (an equal one),
                // so repeated results do not pile up duplicate sheet callbacks.
                behavior.addBottomSheetCallback(sheetCallback)
                // A null or empty list shows the hint text in the sheet; otherwise a new vertical
                // adapter replaces the previous one.
                if (merchants == null || merchants.isEmpty()) {
                    fragment.binding.bottomSheet.noListHintText.visibility = View.VISIBLE
                    fragment.binding.bottomSheet.verticalMerchantListView.visibility = View.GONE
                } else {
                    fragment.binding.bottomSheet.noListHintText.visibility = View.GONE
                    val verticalAdapter = ItemAdapter<GroupieViewHolder>()
                    fragment.binding.bottomSheet.verticalMerchantListView.adapter = verticalAdapter
                    fragment.binding.bottomSheet.verticalMerchantListView.visibility = View.VISIBLE
                    verticalAdapter.addItems(merchants
                        .map { MerchantSearchResultFragment.VerticalMerchantItem(it, fragment) })
                }
                // A null list counts as zero merchants for the count label.
                val merchantCount = merchants?.size ?: 0
                val searchViewModel = fragment.viewModel
                // Ordinals of the selected search type: 2 region, 3 location, 4 category, 5 favorites, 6 tag
                val labelText = when (searchViewModel.searchType.ordinal) {
                    // Region search: extra is cast to Long and matched against region ids; no
                    // match or no loaded regions gives a null label.
                    2 -> {
                        searchViewModel
                            .areaMerchantsLiveData
                            .value
                            ?.firstOrNull { it.id == searchViewModel.searchType.extra as Long }
                            ?.name
                    }
                    // Location search scans the locations of every region; when more than one
                    // region holds a matching id, the match found last overwrites the earlier
                    // ones.
                    3 -> {
                        searchViewModel
                            .areaMerchantsLiveData
                            .value
                            ?.let { regions ->
                                var locationName: String? = null
                                for (region in regions) {
                                    val location = region.locations.firstOrNull {
                                        it.id == searchViewModel.searchType.extra as Long
                                    }
                                    if (location != null) {
                                        locationName = location.name
                                    }
                                }
                                locationName
                            }
                    }
                    4 -> {
                        (searchViewModel.searchType.extra as MerchantCategory).name
                    }
                    5 -> {
                        searchViewModel.context.resources.getString(
                            R.string.merchant_search_by_favorite_label
                        )
                    }
                    6 -> {
                        (searchViewModel.searchType.extra as Tag).name
                    }
                    else -> null
                }
                // A null or empty label falls back to the count-only format; otherwise the label
                // and count are combined. The formatted count is trimmed in both cases.
                if (labelText.isNullOrEmpty()) {
                    fragment.binding.bottomSheet.countText.text =
                        fragment.getString(
                            R.string.merchant_search_result_count_format,
                            AmountFormatter.formatCount(merchantCount).trim()
                        )
                } else {
                    fragment.binding.bottomSheet.countText.text =
                        fragment.getString(
                            R.string.merchant_search_result_count_with_label_format,
                            labelText,
                            AmountFormatter.formatCount(merchantCount).trim()
                        )
                }
                // The header click listener and retry button listener are set again on each
                // emission, replacing the previous ones.
                fragment.binding.bottomSheet.resultHeader.setOnClickListener(
                    ScreenClickListener(1, fragment)
                )
                fragment.binding.retryButton.setOnClickListener(
                    ViewClickDispatcher(27, fragment)
                )
                fragment.binding.bottomSheet.progressBar.visibility = View.GONE
                fragment.binding.bottomSheetArea.visibility = View.VISIBLE
                // The sheet is shown and put into the behavior state with value 6 each time a
                // result arrives, after its progress bar is hidden.
                fragment.bottomSheetBehavior.state = 6
                // The previous scroll listener is removed before a new one may be added, so at
                // most one listener from this method is attached to the horizontal list.
                fragment.scrollListener?.let {
                    fragment.binding.horizontalMerchantListView.removeOnScrollListener(it)
                }
                if (merchants == null || merchants.isEmpty()) {
                    fragment.binding.horizontalMerchantListView.visibility = View.GONE
                } else {
                    val horizontalAdapter = ItemAdapter<GroupieViewHolder>()
                    fragment.binding.horizontalMerchantListView.adapter = horizontalAdapter
                    fragment.binding.horizontalMerchantListView.visibility = View.VISIBLE
                    horizontalAdapter.addItems(
                        merchants
                            .map { MerchantSearchResultFragment.HorizontalMerchantItem(it, fragment) }
                    )
                    // The listener receives its own mutable copy of the merchant list and is
                    // stored on the fragment so the next emission can remove it.
                    val scrollListener = fragment.MerchantScrollListener(merchants.toMutableList())
                    fragment.binding.horizontalMerchantListView.addOnScrollListener(scrollListener)
                    fragment.scrollListener = scrollListener
                }
            }
            27 -> {
                val fragment = target as MerchantSearchTopFragment
                val tagList = value as List<Tag>?
                if (tagList == null || tagList.isEmpty()) {
                    fragment.binding.searchCard.visibility = View.VISIBLE
                } else {
                    // Each chip is inflated with the chip group as parent for layout parameters
                    // but attachToRoot false, then added explicitly after its text, click handler
                    // and margins are set.
                    tagList.forEach { tag ->
                        val chip = LayoutInflater.from(fragment.requireContext())
                            .inflate(
                                R.layout.component_merchant_tag_chip,
                                fragment.binding.chipGroup,
                                false
                            ) as Chip
                        chip.text = tag.name
                        // The click dispatcher carries the chip's tag so a tap knows which tag was
                        // chosen.
                        chip.setOnClickListener(ClickDispatcher(16, fragment, tag))
                        // The last chip gets an extra right margin so the row ends with the
                        // screen's side margin; since the check uses equality, any chip whose tag
                        // equals the last tag gets it too.
                        if (tagList.last() == tag) {
                            val params = chip.layoutParams as ChipGroup.LayoutParams
                            params.rightMargin =
                                fragment.resources.getDimensionPixelSize(
                                    R.dimen.default_contents_inside_margin_side
                                )
                            chip.layoutParams = params
                        }
                        fragment.binding.chipGroup.addView(chip)
                    }
                    fragment.binding.tagListView.visibility = View.VISIBLE
                    fragment.binding.searchCard.visibility = View.VISIBLE
                }
            }
            28 -> {
                val activity = target as MyNumberPointInfoActivity
                val errorHandler = value as ApiErrorHandler
                val builder = ErrorDialog.ErrorDialogBuilder(activity)
                builder.setErrorMessage(errorHandler)
                builder.showCloseDialog()
            }
            else -> {
                // The wallet is paired with the current merchant only when one is present; while
                // the merchant source is null, the emitted wallet produces no pair.
                val viewModel = target as PaymentViewModel
                val localBalance = value as Wallet2
                viewModel.merchantSource.value?.let { merchant ->
                    viewModel.pairSource.value = Pair(localBalance, merchant)
                }
            }
        }
    }

}
