/*
 * Handles clicks for many screens through one listener class: `kind` picks a branch and `target`
 * is the screen, fragment or binding that branch works on. Each branch casts `target` with `as`,
 * so a `kind` paired with the wrong target type throws ClassCastException only when the view is
 * clicked, not when the listener is built. Branches start activities or external browser intents,
 * move through navigation graphs, toggle views, or start view-model work through
 * CoroutineLauncher. Adding a new `kind` needs a new branch before `else`, because the `else`
 * branch takes every other value.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.attribute.ui.AttributeDatePickerListener
import app.auth.ui.LoginAuthenticationFragment
import app.auth.ui.LoginFragment
import coroutines.CoroutineLauncher
import app.databinding.BalanceListBinding
import app.dialog.DatePickerDialog
import app.dialog.ErrorDialog
import androidx.core.content.ContextCompat
import app.healthcare.MonthHistoryLoader
import app.history.DatePickerListener
import app.history.SaveHouseholdAccountantContinuation
import jp.quavalor.popinfo.sdk.PopinfoUiUtils
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.about.CustomWebViewActivity
import jp.elrirel.wallet.presentation.view.about.WebViewActivity
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyFragment
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordActivity
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthActivity
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthTutorialFragment
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneNumberRegisterCompleteFragment
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneNumberRegisterFragment
import jp.elrirel.wallet.presentation.view.account.quit.QuitAccountActivity
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity
import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseActivity
import jp.elrirel.wallet.presentation.view.health.HealthCareDashboardFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryDetailFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelFragment
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelSelectFragment
import jp.elrirel.wallet.presentation.view.home.BalanceDetailActivity
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointTutorialActivity
import app.merchant.search.initLoadCategoryCoroutine
import app.merchant.search.SearchType
import app.util.NavControllerProvider
import app.navigation.NavigationHelper
import app.account.password.settingPassword
import app.platform.ClientInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.threeten.bp.LocalDate as CalendarDate
import org.threeten.bp.LocalDate as HealthCareDate
import org.threeten.bp.ZoneId as TimeZoneId

class ViewClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    /**
     * The number chosen at construction must match the branch whose cast fits the supplied target.
     * For example, kind 3 needs a WebViewActivity.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as OtherSelectionBottomSheet).dismiss()

            1 -> {
                val activity = target as MainActivity
                // An inactive user gets an error dialog instead of the notification list. The
                // dialog is told whether that user is applying to quit.
                if (!activity.isActiveUser()) {
                    ErrorDialog.showErrorDialog(activity, activity.isApplyingQuitUser(), false)
                } else {
                    // Fails if the push notification client has not been initialized yet
                    activity.pushNotification
                    PopinfoUiUtils.showPopinfoList(activity)
                }
            }

            2 -> (target as CustomWebViewActivity).binding.webView.goForward()

            3 -> (target as WebViewActivity).finish()

            4 -> {
                val activity = target as UserAttributeRegisterActivity
                var year = activity.selectedYear
                var month = activity.selectedMonth
                // -1 in either field means nothing has been picked yet, so the dialog opens on
                // today's year and month. The dialog never opens on -1.
                if (year == -1 || month == -1) {
                    val today = HealthCareDate.now()
                    year = today.year
                    month = today.monthValue
                }
                val picker = DatePickerDialog(
                    activity,
                    AttributeDatePickerListener(activity),
                    year,
                    month
                )
                // The date limits are set before show() so the first frame already respects them.
                picker.setMaxDate()
                picker.setMinDate()
                picker.show()
            }

            5 -> {
                val fragment = target as LoginAuthenticationFragment
                // The help page address is built by appending a string resource to a fixed base
                // address. The resource therefore has to hold only the part after the base.
                val mail = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://docs.example/help/qa.html" +
                                fragment.getString(R.string.help_link_mail_receive_failure)
                    )
                )
                fragment.startActivity(mail)
            }

            6 -> {
                val fragment = target as LoginFragment
                val context = fragment.requireContext()
                val title = fragment.getString(R.string.title_name_privacy_policy)
                WebViewActivity.Launcher.start(
                    context,
                    title,
                    "https://docs.example/privacypolicy/privacypolicy.html"
                )
            }

            7 -> {
                val fragment = target as UserAccountModifyFragment
                val user = fragment.viewModel.user.value
                // Nothing happens until the view model has loaded a user, because the phone-auth
                // screen receives that user as an extra.
                if (user != null) {
                    val context = fragment.requireContext()
                    val intent = Intent(context, PhoneAuthActivity::class.java)
                    intent.putExtra("EXTRA_USER_TAG", user)
                    // The transaction type lets the phone-auth flow tell that it was started from
                    // account modification.
                    intent.putExtra("EXTRA_TRANSACTION_TAG", TransactionType.PHONE_AUTH_FROM_MODIFY)
                    context.startActivity(intent)
                }
            }

            8 -> {
                val activity = target as ReSettingPasswordActivity
                // The reset token comes from a query parameter of the link that opened this
                // activity. The parameter name comes from a string resource. If there is no link
                // or no parameter, the click does nothing.
                val uri = activity.getIntent().data
                if (uri != null) {
                    val tokenKey = activity.getString(R.string.url_param_pass_reset_token)
                    val token = uri.getQueryParameter(tokenKey)
                    if (token != null) {
                        // The helper is shown before the request is launched, so it is already
                        // visible while the coroutine runs.
                        activity.helper.show()
                        val vm = activity.viewModel
                        val deviceToken = activity.binding.inputFieldOne.text.toString()
                        // The field text is wrapped in ClientInfo and sent with the token. The
                        // call runs through the view model's launcher rather than blocking the
                        // click.
                        CoroutineLauncher.launch(vm) { vm.settingPassword(token, ClientInfo(deviceToken)) }
                    }
                }
            }

            9 -> (target as PhoneAuthActivity).showCloseConfirmDialog()

            10 -> {
                val fragment = target as PhoneAuthTutorialFragment
                // navigateSafely is used here instead of calling navigate directly on the
                // controller.
                NavigationHelper.navigateSafely(
                    NavControllerProvider.findNavController(fragment),
                    R.id.action_tutorial_to_register
                )
            }

            11 -> {
                val fragment = target as PhoneNumberRegisterCompleteFragment
                val controller = NavControllerProvider.findNavController(fragment)
                val phoneNumber = fragment.args.phoneNumber
                val bundle = Bundle()
                // These keys must match the argument names that the destination reads. isSamePhone
                // is always true on this path.
                bundle.putString("phoneNumber", phoneNumber)
                bundle.putBoolean("isSamePhone", true)
                controller.navigate(R.id.action_register_to_call, bundle)
            }

            12 -> {
                val fragment = target as PhoneNumberRegisterFragment
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://faq.example/q/tag/61040/")
                    )
                )
            }

            13 -> (target as QuitAccountActivity).finish()

            14 -> {
                val fragment = target as CouponAcquisitionConfirmFragment
                val activity = fragment.requireActivity()
                // -1 is Activity.RESULT_OK, so the caller of this activity sees a successful
                // result before it closes.
                activity.setResult(-1)
                activity.finish()
            }

            15 -> {
                val model = (target as CouponDetailActivity).viewModel
                // The timer is stopped before the close request is posted, so it cannot keep
                // ticking while the screen closes.
                model.timer.stop()
                model.closeRequested.value = true
            }

            16 -> (target as PublicCouponListActivity).binding.titleView.isVisible = false

            // Work is handed to the activity's own confirmation step; this branch does nothing
            // else.
            17 -> (target as CouponUseActivity).confirmUse()

            18 -> {
                val fragment = target as HealthCareDashboardFragment
                // The loading indicator is shown first, then the month history loader runs in a
                // coroutine tied to the view model.
                fragment.showLoading()
                val model = fragment.viewModel
                CoroutineLauncher.launch(model) { MonthHistoryLoader(model).load() }
            }

            19 -> {
                val fragment = target as TransactionHistoryDetailFragment
                val analytics = fragment.analytics
                // The analytics bundle is built even when no history is bound. The event is logged
                // before the save decision is made.
                val bundle = BundleUtils.createBundle(
                    "Firebase analytics \u30a4\u30d9\u30f3\u30c8\u9001\u4fe1 history_detail_label_select_and_save \u53d6\u5f15\u5c65\u6b74_\u53d6\u5f15\u8a73\u7d30\u753b\u9762\u3067\u5bb6\u8a08\u7c3f\u60c5\u5831\u4fdd\u5b58",
                    arrayOf<Any>(),
                    "screen_name",
                    "\u53d6\u5f15\u5c65\u6b74_\u53d6\u5f15\u8a73\u7d30\u753b\u9762\u3067\u5bb6\u8a08\u7c3f\u60c5\u5831\u4fdd\u5b58"
                )
                analytics.log("history_detail_label_select_and_save", bundle)
                val binding = fragment.binding
                val history = binding.history
                // With no bound history, only the event is logged. Otherwise a copy carrying the
                // edited memo is saved, so the bound object itself is not modified.
                if (history != null) {
                    val edited = history.copy(memo = binding.memoEditText.text.toString())
                    val model = fragment.viewModel
                    CoroutineLauncher.launch(model, null, SaveHouseholdAccountantContinuation(model, edited, null), 3)
                }
            }

            20 -> {
                val fragment = target as TransactionHistoryFragment
                val selected = fragment.selectedMonth
                val context = fragment.requireContext()
                // The listener gets the fragment and its current month, and the dialog opens on
                // that month.
                val listener = DatePickerListener(fragment, selected)
                val picker = DatePickerDialog(
                    context,
                    listener,
                    fragment.selectedMonth.year,
                    fragment.selectedMonth.monthValue
                )
                val zone = TimeZoneId.systemDefault()
                val today = CalendarDate.now()
                // The limit is midnight at the start of the current month in the device's default
                // time zone. For example, on the 20th of a month, days from the 2nd of that month
                // onward are disabled.
                val firstOfMonth = CalendarDate.of(today.year, today.month, 1)
                // Nothing after the first day of the current month can be picked
                picker.datePicker.maxDate = firstOfMonth.atStartOfDay(zone).toInstant().toEpochMilli()
                picker.show()
            }

            21 -> {
                val fragment = target as TransactionHistoryLabelFragment
                // This is a retry: the progress bar is shown and the error area hidden before
                // labels are requested again, so stale error content does not stay on screen.
                fragment.binding.progressbar.isVisible = true
                fragment.binding.errorArea.contents.isVisible = false
                fragment.viewModel.loadLabels()
            }

            22 -> {
                val fragment = target as TransactionHistoryLabelSelectFragment
                // Same retry pattern as the label screen, but here the fragment reloads its
                // history itself.
                fragment.binding.progressbar.isVisible = true
                fragment.binding.errorArea.contents.isVisible = false
                fragment.reloadHistory()
            }

            23 -> {
                val activity = target as BalanceDetailActivity
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://docs.example/manual/contents/help_user-defined-limits.html")
                    )
                )
            }

            24 -> (target as BalanceListBinding).let { holder ->
                if (holder.recyclerView.isVisible) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_arrow_down))
                    holder.recyclerView.isVisible = false
                    holder.divider.isVisible = false
                } else {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_arrow_up))
                    holder.recyclerView.isVisible = true
                    holder.divider.isVisible = true
                }
            }

            25 -> (target as MerchantDetailActivity).finish()

            26 -> {
                val fragment = target as MerchantAreaSearchFragment
                // The search type is set before navigating so that the result screen starts as a
                // nearby search.
                fragment.searchViewModel.searchType = SearchType.NEAR_BY
                fragment.navigateToSearchResult()
            }

            // Each click puts the sheet at half height, whatever its current state.
            27 -> (target as MerchantSearchResultFragment).bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

            28 -> {
                val fragment = target as MerchantSearchTopFragment
                val model = fragment.viewModel
                val categories = model.categories.value
                // Categories are fetched only when none are loaded (null or empty). Navigation
                // does not wait for the fetch, so the category screen may open before the data
                // arrives.
                if (categories == null || categories.isEmpty()) {
                    CoroutineLauncher.launch(model) { model.initLoadCategoryCoroutine() }
                }
                NavigationHelper.navigateSafely(
                    NavControllerProvider.findNavController(fragment),
                    R.id.action_search_top_to_category
                )
            }

            else -> (target as MyNumberPointTutorialActivity).finish()
        }
    }
}
