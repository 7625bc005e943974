/*
 * Fills screens and view models from observed data, activity results, e-mail validation and
 * search-close events through one class that implements four callback interfaces. `onChanged`
 * picks a branch by `kind`, casts `target` to the matching screen or view model and casts the
 * emitted value to what that branch expects. Every other `kind` falls through to
 * `showMerchantTop`. `onActivityResult`, `apply` and `onClose` ignore `kind` and always cast
 * `target` to one fixed type each, so an instance only works for the callback its target type
 * fits. A wrong `target` or value type fails with a `ClassCastException` at the first cast.
 */
package app.common

import android.graphics.Paint
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer as s_2
import app.auth.ui.LoginResultHandler
import app.click.ActionClickListener
import app.core.PieChartHelper
import app.coupon.ResultFinisher
import app.dialog.DispatchClickListener
import app.dialog.ErrorDialog
import app.format.AmountFormatter
import app.history.HistoryTotalComparator
import app.history.ShowChartLabelAction
import app.image.ImageBindingAdapter
import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment as ItemListFragment
import app.model.Balance2
import app.listeners.LabelSelectionBottomSheet
import app.listeners2.ActionCheckedListener
import app.listeners2.CheckedChangeHandler
import app.listeners2.MyPageActionClickListener
import app.listeners2.MyPageClickListener
import app.listeners2.MyPageFragment
import app.listeners2.MyPageMenuClickListener
import app.listeners2.ToggleCheckedListener
import app.listeners2.ViewClickHandler
import app.util.Logger2
import app.merchant.ui.FavoriteCheckedListener
import app.merchant.ui.MerchantMapFragment
import app.merchant.ui.MerchantTopFragment
import app.merchant.ui.TopPageChangeListener
import app.model.ApiErrorHandler
import app.model.AppSetting
import app.model.ProductItem
import app.model.HealthCareHistory
import app.model.Merchant2
import app.model.OverallSetting
import app.model.User
import app.platform.EmailValidationResult
import app.quit.QuitAccountClickListener
import app.result.ActivityResultChecker
import app.util.Exceptions as TextLinkHelper
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.SupportMapFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.function.UnaryFunction
import java.util.regex.Pattern
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.wallet.presentation.view.MainViewModel
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyActivity
import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordActivity
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneCallFragment
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneNumberRegisterFragment
import jp.elrirel.wallet.presentation.view.account.quit.QuitAccountActivity
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionActivity
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionBalanceDetailFragment
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity
import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseActivity
import jp.elrirel.wallet.presentation.view.health.HealthCareAchievementHistoryFragment
import jp.elrirel.wallet.presentation.view.health.HealthCareBranchFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryChartFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelSelectFragment
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryActivity
import jp.elrirel.wallet.presentation.view.home.BalanceDetailViewModel
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity

/**
 * Shared callback that picks its behaviour by [kind] and works on the screen or view model held in [target].
 */
class DispatchListener(val kind: Int, val target: Any) : ActivityResultCallback<ActivityResult>, s_2<Any?>,
    UnaryFunction<Any, Any>, SearchView.OnCloseListener {

    /**
     * Binds one merchant to the top screen: pager, favourite switch, club visibility, description,
     * homepage link and tag chips. A null value leaves the screen as it was. It is reached only
     * from the `else` branch of `onChanged`, so any `kind` without its own branch ends here,
     * including 2, 3, 9 and 16.
     */
    private fun showMerchantTop(value: Any?) {
        val self = target as MerchantTopFragment
        val merchant = value as Merchant2?
        if (merchant != null) {
            self.binding.setPageItem(merchant)
            val name = merchant.name
            // The toolbar title is set only when the name is non-null, and the host activity must
            // be a `MerchantDetailActivity` or the cast throws. A null name keeps whatever title
            // was already shown.
            if (name != null) {
                (self.requireActivity() as MerchantDetailActivity).binding.toolbarTitle.text = name
            }
            val pager = self.binding.thumbnailViewPager
            // A new pager adapter and a new page-change listener are attached on every emission.
            // Repeated emissions therefore add more page-change listeners to the same pager.
            pager.adapter = self.ThumbnailPagerAdapter(merchant.thumbnailImageUrl, merchant.imageUrls)
            pager.addOnPageChangeListener(TopPageChangeListener(self))
            // The checked state is set before this call attaches its own listener, so the new
            // `FavoriteCheckedListener` does not receive the initial value.
            self.binding.favoriteSwitch.isChecked = merchant.isFavorite
            self.binding.favoriteSwitch.setOnCheckedChangeListener(FavoriteCheckedListener(self, merchant))
            val showClubMemberIcon = self.resources.getBoolean(R.bool.show_club_member_icon)
            // Both the resource flag and `clubMember == 1` are required. For example, the flag
            // true with `clubMember` 0 gives `GONE`.
            self.binding.clubMemberIcon.visibility =
                if (showClubMemberIcon && merchant.clubMember == 1) View.VISIBLE else View.GONE
            self.binding.clubRewardsAttention.visibility =
                if (self.resources.getBoolean(R.bool.show_club_member_attention)) View.VISIBLE else View.GONE
            val showClubReward = self.resources.getBoolean(R.bool.show_club_reward)
            // The rewards card shows only when its resource flag is true and `clubRewards` has at
            // least one character or element. A null or empty value hides it.
            self.binding.clubRewardsCard.visibility =
                if (showClubReward && !merchant.clubRewards.isNullOrEmpty()) View.VISIBLE else View.GONE
            // A null description is passed as an empty string, so the text helper never receives
            // null.
            TextLinkHelper.bindText(self.binding.description, self.requireActivity(), merchant.description ?: "")
            val url = merchant.url
            if (!url.isNullOrEmpty()) {
                val link = self.binding.homepageLink
                // The OR keeps any flags the link already has and adds underlining. When `url` is
                // null or empty, the link gets neither the underline nor a click listener.
                link.paintFlags = Paint.UNDERLINE_TEXT_FLAG or link.paintFlags
                link.setOnClickListener(ActionClickListener(10, self, url))
            }
            val tags = merchant.tags
            // A null tag list skips the whole block. An empty list still installs a layout manager
            // and an adapter with zero items.
            if (tags != null) {
                val manager = FlexboxLayoutManager(self.requireContext())
                // Flex direction 0 and wrap 1 are set before the manager is assigned to the list.
                // Justify is written only when it differs from 0, and a layout request follows
                // only when it was changed.
                manager.setFlexDirection(0)
                manager.setAlignItems(4)
                manager.setFlexWrap(1)
                // justify content
                if (manager.justifyContent != 0) {
                    manager.justifyContent = 0
                    manager.requestLayout()
                }
                self.binding.tagList.layoutManager = manager
                val tagList = self.binding.tagList
                val adapter = self.TagAdapter()
                val items = tags.map { MerchantTopFragment.TagItem(it) }
                // The adapter's item list is cleared before the new tags are added, so its
                // contents match this merchant's tags exactly, in their original order.
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
                tagList.adapter = adapter
            }
        }
    }

    /**
     * Success is decided by `ActivityResultChecker.isSuccess`. On success the completion callback
     * always runs. On any other result the cancel callback runs only if it is non-null; otherwise
     * nothing happens.
     */
    override fun onActivityResult(result: ActivityResult) {
        val self = target as PincodeResultObserver
        if (ActivityResultChecker.isSuccess(result)) {
            self.doAfterPincodeComplete.invoke()
        } else {
            self.doAfterPincodeCancel?.invoke()
        }
    }

    /**
     * The `event` argument is ignored. The value is read from the activity's input field at call
     * time. An empty string is checked first and returns `ERROR_NOT_INPUT` without reaching the
     * pattern.
     */
    override fun apply(event: Any): Any {
        val self = target as ResetPasswordActivity
        val value = self.binding.inputText.text.toString()
        return when {
            value.isEmpty() -> EmailValidationResult.ERROR_NOT_INPUT
            !Pattern.compile("^[a-zA-Z0-9._\\-+]+@[a-zA-Z0-9_\\-]+\\.[a-zA-Z0-9.\\-]+[a-zA-Z]\$")
                    .matcher(value)
                    .matches() ->
                EmailValidationResult.ERROR_FORMAT
            else ->
                EmailValidationResult.OK
        }
    }

    /**
     * Follows the `SearchView` close contract: returning true overrides the default
     * clear-and-collapse behaviour, and returning false allows it.
     */
    override fun onClose(): Boolean {
        val self = target as HoldingCouponsActivity
        // With an empty query the title is shown again, focus is dropped and false lets the search
        // view close. With text still present it returns true and changes nothing, so the query
        // stays.
        return if (self.binding.searchEditView.query.isEmpty()) {
            self.binding.title.visibility = View.VISIBLE
            self.binding.searchEditView.clearFocus()
            false
        } else {
            true
        }
    }

    /**
     * Each branch casts the emitted value with an unchecked cast for generic pairs and lists. A
     * value of the wrong element type is not caught at the cast and only fails later, when an
     * element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val self = target as LabelSelectionBottomSheet
                // `first` fills the main list and `second` fills the default-label list. Each list
                // gets its own freshly built layout manager on every emission.
                val data = value as Pair<List<Label>, List<Label>>
                val labels = data.first
                val defaultLabels = data.second
                val defaultCount = defaultLabels.size
                val labelCount = labels.size
                val defaultManager = FlexboxLayoutManager(self.requireContext())
                defaultManager.setFlexDirection(0)
                defaultManager.setFlexWrap(1)
                // Exactly one default label gives justify value 4, and any other count, including
                // zero or two, gives 3. For example, one label gives 4 and five labels give 3. The
                // same rule is applied to the main list below.
                val defaultJustify = if (defaultCount == 1) 4 else 3
                // justify content
                if (defaultManager.justifyContent != defaultJustify) {
                    defaultManager.justifyContent = defaultJustify
                    defaultManager.requestLayout()
                }
                defaultManager.setAlignItems(4)
                self.binding.defaultLabelList.layoutManager = defaultManager
                val manager = FlexboxLayoutManager(self.requireContext())
                manager.setFlexDirection(0)
                manager.setFlexWrap(1)
                val justify = if (labelCount == 1) 4 else 3
                // justify content
                if (manager.justifyContent != justify) {
                    manager.justifyContent = justify
                    manager.requestLayout()
                }
                manager.setAlignItems(4)
                self.binding.list.layoutManager = manager
                // With no default labels, both the header and the list are hidden and no adapter
                // is created. The previous adapter, if any, stays attached to the hidden list.
                if (defaultLabels.isEmpty()) {
                    self.binding.defaultLabelHeader.visibility = View.GONE
                    self.binding.defaultLabelList.visibility = View.GONE
                } else {
                    self.binding.defaultLabelHeader.visibility = View.VISIBLE
                    // A new adapter is created and attached on every emission rather than updating
                    // the old one.
                    val defaultAdapter = GroupAdapter<GroupieViewHolder>()
                    self.binding.defaultLabelList.adapter = defaultAdapter
                    self.binding.defaultLabelList.visibility = View.VISIBLE
                    defaultAdapter.update(defaultLabels.map { self.LabelRowItem(self.requireContext(), it) })
                    // odd counts above three get a filler item
                    if (defaultLabels.size > 3 && defaultLabels.size % 2 != 0) {
                        defaultAdapter.add(LabelSelectionBottomSheet.HiddenRowItem())
                    }
                }
                val adapter = GroupAdapter<GroupieViewHolder>()
                self.binding.list.adapter = adapter
                adapter.update(labels.map { self.LabelRowItem(self.requireContext(), it) })
                // The main list follows the same filler rule. For example, 7 labels render 8
                // cells, while 3 or 4 labels get no filler.
                if (labels.size > 3 && labels.size % 2 != 0) {
                    adapter.add(LabelSelectionBottomSheet.HiddenRowItem())
                }
            }
            4 -> {
                val self = target as MainViewModel
                // The settings may be null and are still published. The pair is only emitted while
                // an account value is present; otherwise this emission is dropped.
                val settings = value as OverallSetting?
                val wallet = self.account.value
                if (wallet != null) {
                    self.statusMediator.value = Pair(wallet, settings)
                }
            }
            5 -> {
                val self = target as MyPageFragment
                val data = value as Pair<User, AppSetting>?
                if (data != null) {
                    val user = data.first
                    val setting = data.second
                    self.binding.label5.text = user.nickname ?: self.getString(R.string.my_page_no_nickname_label)
                    self.binding.label1.text = if (user.isVerified) self.getString(R.string.user_type_bank)
                    else self.getString(R.string.user_type_pay)
                    self.binding.rootLayout.setOnClickListener(MyPageClickListener(self, 1))
                    self.binding.subtitleLabel.text = setting.walletNo
                    self.binding.closeButton.setOnClickListener(DispatchClickListener(1, self, setting))
                    if (user.hasEmail) {
                        self.binding.titleLabel.text = self.getString(R.string.my_page_account_modify_label)
                        self.binding.titleLabel.setOnClickListener(MyPageMenuClickListener(self, 1))
                    } else {
                        self.binding.titleLabel.text = self.getString(R.string.my_page_account_setting_label)
                        self.binding.titleLabel.setOnClickListener(MyPageActionClickListener(self, 1))
                    }
                    // The extra menu row shows only when the resource flag is true and the user is
                    // not verified. A verified user always has it hidden.
                    if (self.resources.getBoolean(R.bool.show_bank_apply_menu) && !user.isVerified) {
                        self.binding.label9.visibility = View.VISIBLE
                        self.binding.label9.setOnClickListener(MyPageClickListener(self, 2))
                    } else {
                        self.binding.label9.visibility = View.GONE
                    }
                    // A stored PIN code picks the "set" text and `MyPageClickListener`. Without
                    // one, the row gets the "use" text and `MyPageMenuClickListener`, so the row's
                    // click target depends on whether a PIN code exists.
                    if (setting.pincode != null) {
                        self.binding.label8.text = self.getString(R.string.my_page_app_setting_pincode_set)
                        self.binding.label8.setOnClickListener(MyPageClickListener(self, 3))
                    } else {
                        self.binding.label8.text = self.getString(R.string.my_page_setting_pincode_use)
                        self.binding.label8.setOnClickListener(MyPageMenuClickListener(self, 3))
                    }
                    self.binding.label2.setOnClickListener(MyPageActionClickListener(self, 2))
                    // Each switch gets its checked state before its listener is attached, so
                    // binding the initial values does not fire the new listeners.
                    val notificationSwitch = self.binding.switch3
                    notificationSwitch.isChecked = setting.visibleManualAreaOnTop
                    notificationSwitch.setOnCheckedChangeListener(CheckedChangeHandler(0, self))
                    val biometricsSwitch = self.binding.switch2
                    biometricsSwitch.isChecked = user.usePoint
                    biometricsSwitch.setOnCheckedChangeListener(ActionCheckedListener(0, self))
                    val autoLockSwitch = self.binding.switch1
                    autoLockSwitch.isChecked = setting.isShowBalanceTop
                    autoLockSwitch.setOnCheckedChangeListener(ToggleCheckedListener(0, self))
                    self.binding.label7.setOnClickListener(MyPageMenuClickListener(self, 2))
                    self.binding.label3.setOnClickListener(MyPageMenuClickListener(self, 0))
                    // This row is hidden on every emission, whatever the user or setting values
                    // are.
                    self.binding.label4.visibility = View.GONE
                    if (user.hasEmail) {
                        self.binding.label6.visibility = View.VISIBLE
                        self.binding.label6.setOnClickListener(MyPageActionClickListener(self, 0))
                    } else {
                        self.binding.label6.visibility = View.GONE
                    }
                    // Loading is hidden and content shown only after all rows are bound, so the
                    // user never sees half-bound rows.
                    self.binding.loadingBar.visibility = View.GONE
                    self.binding.contentGroup.visibility = View.VISIBLE
                }
            }
            6 -> {
                val self = target as MyPageViewModel
                val setting = value as AppSetting?
                val user = self.accountSource.value
                // The pair is published only once both are loaded.
                if (user != null && setting != null) {
                    self.combinedState.value = Pair(user, setting)
                }
            }
            7 -> {
                val self = target as LoginActivity
                // A null value returns at once, so the success dialog appears only when the
                // settings are present. Those settings are handed to `LoginResultHandler` as the
                // dialog's positive action.
                val settings = value as OverallSetting? ?: return
                ErrorDialog.ErrorDialogBuilder(self).also {
                    it.setFormattedMessage(R.string.login_auth_success_message)
                    it.positiveAction = LoginResultHandler(self, settings)
                }.show2()
            }
            8 -> {
                val self = target as UserAccountModifyActivity
                val error = value as ApiErrorHandler
                // The progress presenter is dismissed before the error dialog is shown, so the two
                // do not overlap.
                self.presenter.dismiss()
                ErrorDialog.ErrorDialogBuilder(self).also {
                    it.setErrorMessage(error)
                }.show2()
            }
            10 -> {
                // The emitted value is ignored. Any emission closes the loading dialog and
                // navigates to the completion destination.
                val self = target as PhoneCallFragment
                self.loadingDialog.dismiss()
                NavHostFragment.findNavController(self).navigate(R.id.action_call_to_complete)
            }
            11 -> {
                val self = target as PhoneNumberRegisterFragment
                val error = value as ApiErrorHandler
                self.loadingDialog.dismiss()
                ErrorDialog.ErrorDialogBuilder(self.requireContext()).also {
                    it.setErrorMessage(error)
                }.show2()
                // After the error dialog is shown, the number field is cleared and refocused, so
                // the user re-enters the number from scratch.
                self.binding.phoneNumber.setText("")
                self.binding.phoneNumber.requestFocus()
            }
            12 -> {
                val self = target as QuitAccountActivity
                val message = value as String
                // Reading `value` on a Kotlin `Lazy` creates the dialog first if it was never
                // created, then dismisses it.
                self.contentLazy.value.dismiss()
                self.binding.progressBar.visibility = View.GONE
                self.binding.contentScroll.visibility = View.VISIBLE
                self.binding.messageText.text = message
                // Both click listeners are attached only after the message arrives, so the check
                // box and the button do nothing until content is shown.
                self.binding.agreeCheck.setOnClickListener(ViewClickHandler(9, self))
                self.binding.actionButton.setOnClickListener(QuitAccountClickListener(self, 1))
            }
            13 -> {
                val self = target as CouponAcquisitionActivity
                // The emitted value is ignored. Up navigation is turned off and the completion
                // animation starts.
                self.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                ImageBindingAdapter.startAnimation(self.binding.completeAnimation)
            }
            14 -> {
                val self = target as CouponAcquisitionBalanceDetailFragment
                val data = value as Pair<Number, Number>
                // `first` is formatted as a whole amount and `second` becomes the integer
                // progress. Fractions are dropped by `toLong` and `toInt`, for example 12.9
                // becomes 12.
                self.binding.valueText.text = AmountFormatter.format(data.first.toLong())
                val progress = data.second.toInt()
                self.binding.progressBar.progress = progress
                // The colour switches only above 100. For example, 100 stays blue and 101 turns
                // light yellow.
                if (progress > 100) {
                    self.binding.progressBar.setIndicatorColor(ContextCompat.getColor(self.requireContext(), R.color.light_yellow))
                } else {
                    self.binding.progressBar.setIndicatorColor(ContextCompat.getColor(self.requireContext(), R.color.blue))
                }
            }
            15 -> {
                val self = target as CouponAcquisitionViewModel
                val result = value as ProductItem.Detail
                // The acquisition result is paired with the current account and published only
                // while an account is present; otherwise it is dropped.
                val wallet = self.account.value
                if (wallet != null) {
                    self.acquireResult.value = Pair(wallet, result)
                }
            }
            17 -> {
                val self = target as ItemListFragment
                // The list is passed unchanged to the fragment, which does all the binding.
                self.showItems(value as List<Balance2>)
            }
            18 -> {
                val self = target as PublicCouponListActivity
                val coupons = value as List<ProductItem.Sale>
                // The progress bar is hidden on every emission. An empty list swaps the recycler
                // view for the no-data label; a non-empty list gets a new adapter on each
                // emission.
                self.binding.progressBar.visibility = View.GONE
                if (coupons.isEmpty()) {
                    self.binding.couponRecyclerView.visibility = View.GONE
                    self.binding.noDataLabel.visibility = View.VISIBLE
                } else {
                    self.binding.noDataLabel.visibility = View.GONE
                    val adapter = GroupAdapter<GroupieViewHolder>()
                    self.binding.couponRecyclerView.adapter = adapter
                    self.binding.couponRecyclerView.visibility = View.VISIBLE
                    adapter.update(coupons.map { PublicCouponListActivity.CouponListAdapter(self, it, self.resultLauncher) })
                }
            }
            19 -> {
                val self = target as CouponUseActivity
                // Only true shows the time-out dialog, whose positive action is a
                // `ResultFinisher`. False does nothing.
                if (value as Boolean) {
                    Logger2.log("一定時間経過したので画面を閉じます。")
                    ErrorDialog.ErrorDialogBuilder(self).also {
                        it.setFormattedMessage(R.string.coupon_use_error_operation_time_out)
                        it.positiveAction = ResultFinisher(self)
                    }.show2()
                }
            }
            20 -> {
                val self = target as HealthCareAchievementHistoryFragment
                val histories = value as List<HealthCareHistory>
                self.binding.progressbar.visibility = View.GONE
                // An empty list only shows the no-data label; the recycler view's visibility is
                // left as it was.
                if (histories.isEmpty()) {
                    self.binding.nonDataLabel.visibility = View.VISIBLE
                } else {
                    self.binding.nonDataLabel.visibility = View.GONE
                    val adapter = GroupAdapter<GroupieViewHolder>()
                    self.binding.historiesRecyclerView.adapter = adapter
                    self.binding.historiesRecyclerView.visibility = View.VISIBLE
                    adapter.update(histories.map {
                        HealthCareAchievementHistoryFragment.AchievementHistoryAdapter(self.requireContext(), it)
                    })
                }
            }
            21 -> {
                val self = target as HealthCareBranchFragment
                val agreeTerms = value as Boolean
                // True goes to the dashboard destination and false to the description destination,
                // both through the controller found from the container view.
                if (agreeTerms) {
                    Navigation.findNavController(self.binding.container).navigate(R.id.action_to_dashboard, null)
                } else {
                    Navigation.findNavController(self.binding.container).navigate(R.id.action_to_description, null)
                }
            }
            22 -> {
                val self = target as TransactionHistoryChartFragment
                val histories = value as List<History>
                // Refresh, progress and error states are cleared before the chart is drawn,
                // whatever the list holds.
                self.binding.refreshLayout.isRefreshing = false
                self.binding.progressbar.visibility = View.GONE
                self.binding.errorArea.contents.visibility = View.GONE
                // `IN` keeps strictly positive amounts and any other type keeps strictly negative
                // ones, so zero amounts appear on neither side. For example, [500, -200, 300] with
                // `IN` gives [500, 300].
                val slice = histories.filter {
                    if (self.args.type == TransactionHistoryFragment.BreakdownType.IN) {
                        it.amount > 0L
                    } else {
                        it.amount < 0L
                    }
                }
                // The total keeps the sign of the slice. In the example above it is 800 for `IN`;
                // for the other type the same data gives -200.
                var summaryValue = 0L
                for (history in slice) {
                    summaryValue += history.amount
                }
                self.binding.breakdownCardView.visibility = View.VISIBLE
                self.binding.titleView.text = AmountFormatter.formatAmount(summaryValue)
                val chart = self.binding.chart
                val ctx = self.requireContext()
                // The chart is styled before it is populated with the filtered slice, not the full
                // list.
                PieChartHelper.styleChart(chart, 70f, 10f)
                PieChartHelper.populatePieChart(chart, ctx, true, slice)
                // Histories are grouped by label, and the groups are ordered by
                // `HistoryTotalComparator`. That order fixes both the row order and which row is
                // last.
                val sortedItems = slice.groupBy { it.label }.toList().sortedWith(HistoryTotalComparator())
                val adapter = GroupAdapter<GroupieViewHolder>()
                self.binding.transactionHistoryList.adapter = adapter
                self.binding.transactionHistoryList.visibility = View.VISIBLE
                val header = TransactionHistoryChartFragment.HeaderItem(self.requireContext())
                // `isLast` is true only for the final group. Group keys are unique after
                // `groupBy`, so `indexOf` finds each entry's own position.
                val items = sortedItems.map { entry ->
                    val isLast = sortedItems.size - 1 == sortedItems.indexOf(entry)
                    // Histories with a null label are grouped together under one key and shown
                    // under the placeholder label from Label.createUnselected().
                    val label = entry.first ?: Label.createUnselected()
                    var labelTotal = 0L
                    for (history in entry.second) {
                        labelTotal += history.amount
                    }
                    // The share is the label total divided by the slice total, times 100. For
                    // example, 500 of 800 gives 62.5. On the negative side, -200 of -200 gives
                    // 100, because the signs cancel.
                    TransactionHistoryChartFragment.LabelItem(
                        self.requireContext(),
                        label,
                        labelTotal,
                        labelTotal.toFloat() / summaryValue * 100,
                        isLast,
                        ShowChartLabelAction(self, label)
                    )
                }
                // The header is added first, then the label rows, so the header stays on top.
                adapter.add(header)
                adapter.addAll(items)
            }
            23 -> {
                val self = target as TransactionHistoryFragment
                val merchant = value as Merchant2?
                val history = self.pendingHistory
                // A pending history is consumed once. It is shown with the merchant id, or null
                // when no merchant arrived, and then cleared, so later emissions do nothing until
                // a new history is stored.
                if (history != null) {
                    val merchantId = merchant?.id
                    self.viewModel.showBottomSheet(history, merchantId)
                    self.pendingHistory = null
                }
            }
            24 -> {
                val self = target as TransactionHistoryLabelSelectFragment
                // The emitted value is ignored; any emission shows the fragment's error state.
                self.showError()
            }
            25 -> {
                val self = target as SimpleTransactionHistoryActivity
                val histories = value as List<History>
                self.binding.progressbar.visibility = View.GONE
                // An empty list hides the list and the border and shows the no-data label. A
                // non-empty list leaves the label and border as they were and only fills and shows
                // the list.
                if (histories.isEmpty()) {
                    self.binding.historiesRecyclerView.visibility = View.GONE
                    self.binding.noDataLabel.visibility = View.VISIBLE
                    self.binding.border.visibility = View.GONE
                } else {
                    val adapter = GroupAdapter<GroupieViewHolder>()
                    self.binding.historiesRecyclerView.adapter = adapter
                    adapter.update(histories.map { SimpleTransactionHistoryActivity.HistoryItem(self, it) })
                    self.binding.historiesRecyclerView.visibility = View.VISIBLE
                }
            }
            26 -> {
                val self = target as BalanceDetailViewModel
                val amount = value as Long?
                val detail = self.combinedData.value
                // Only the second element of the pair is replaced; the first is kept. The amount
                // may be null. Nothing is published while `combinedData` has no value.
                if (detail != null) {
                    self.combinedData.value = Pair(detail.first, amount)
                }
            }
            27 -> {
                val self = target as MerchantMapFragment
                val merchant = value as Merchant2?
                if (merchant != null) {
                    // A null address is treated as empty, which hides both the address caption and
                    // its text.
                    val address = merchant.address ?: ""
                    if (address.isEmpty()) {
                        self.binding.addressLabel.visibility = View.GONE
                        self.binding.address.visibility = View.GONE
                    } else {
                        self.binding.address.text = address
                    }
                    // The map is requested only when an address and both coordinates exist. A
                    // missing address hides the map even when coordinates are present.
                    if (!merchant.address.isNullOrEmpty() && merchant.lat != null && merchant.lng != null) {
                        // The container must hold a `SupportMapFragment`. `getMapAsync` calls back
                        // into this fragment once the map is ready.
                        val map = self.childFragmentManager.findFragmentById(R.id.map_fragment_container) as SupportMapFragment
                        map.getMapAsync(self)
                    } else {
                        self.binding.merchantMapGroup.visibility = View.INVISIBLE
                        self.binding.noLocationHint.visibility = View.VISIBLE
                    }
                }
            }
            28 -> {
                val self = target as MerchantDetailActivity
                val addSuccess = value as Boolean?
                if (addSuccess != null) {
                    // Any non-null result, true or false, hides the progress bar. Null leaves it
                    // visible.
                    self.binding.progressBar.visibility = View.GONE
                }
            }
            else -> showMerchantTop(value)
        }
    }
}
