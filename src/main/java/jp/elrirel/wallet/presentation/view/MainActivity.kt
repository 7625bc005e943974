/*
 * Hosts the wallet's main screen. Three bottom-navigation tabs each get their own nav host
 * fragment, and the user's state is checked before payments, phone auth, verification or account
 * settings can be started. Account, balance and terms data come from mainViewModel's LiveData,
 * which onCreate subscribes to. The tab state is kept in Ref holders that onCreate shares with the
 * selection, reselection and back-stack listeners, so all of them read and write the same values.
 * onCreate must run before any method that touches binding, because binding is a lateinit set
 * there.
 */
package jp.elrirel.wallet.presentation.view

import app.wallet.integration.AnalyticsLogger as EventTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.databinding.MainBinding as ActivityMainBinding
import com.google.android.material.snackbar.Snackbar
import app.dialog.ErrorDialog
import app.dialog.OpenHelpClickListener as HelpClickListener
import app.dialog.NoticeDialogController as UserSession
import app.model.User
import extension.NavHostFragments
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthActivity
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity
import jp.elrirel.wallet.presentation.view.rally.RallyActivity
import jp.elrirel.wallet.presentation.view.rally.RallyTutorialActivity
import jp.elrirel.wallet.presentation.view.verify.VerifyActivity
import kotlin.jvm.internal.Ref
import app.click.AccountSettingOpener as AccountSettingCallback
import app.click.HiltBaseActivity as MainActivityBase
import app.click.ActivityCallback as MainActivityCallbacks
import app.click.MainEventHandler as MainActivityListeners
import app.click.MainStartupHandler as MainActivityObservers
import app.click.NavigationListener as OnBackHandler
import app.click.NavTabSelectHandler as TabSelectedCallback
import app.listeners.BackStackChangedListener
import app.listeners.MainScreenCallbacks as NavigationItemReselectedListener
import app.listeners.NavigationSetupListener as NavigationItemSelectedListener
import app.listeners.LoadingDialog as ScreenHelper
import app.common.PincodeLauncher as PincodeNavigator
import app.merchant.search.MerchantKeywordSearchFragment as AppLock
import app.wallet.integration.FirebaseRemoteConfig as PreferenceStore
import app.wallet.integration.PushNotificationSetting as PushNotification

class MainActivity : MainActivityBase() {
    val mainViewModel by viewModels<MainViewModel>()
    val merchantSearchViewModel by viewModels<MerchantSearchViewModel>()

    @Inject
    lateinit var pushNotification: PushNotification

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var pincodeNavigator: PincodeNavigator

    @Inject
    lateinit var latestNoticeDialog: UserSession

    @Inject
    lateinit var firebase: PreferenceStore

    /**
     * Built on first access, so it is never created if nothing uses it.
     */
    val helper by lazy {
        ScreenHelper(this)
    }
    lateinit var binding: ActivityMainBinding

    /**
     * registerForActivityResult must be called before the activity is created, so each launcher is
     * registered in a property initializer during construction rather than on demand.
     */
    val phoneAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityCallbacks(this, 0))

    private val verifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityListeners(this, 0))

    /**
     * Because the value is lazy, the intent's data is read once and cached, so a later change of
     * the activity's intent is not seen here.
     */
    private val intentData: Uri? by lazy {
        intent.data
    }

    /**
     * Lazy, so it is created on first read; onCreate reads it when it adds it as a lifecycle
     * observer, and preparePincode reads it for the same reason.
     */
    val pincodeResultObserver by lazy {
        PincodeResultObserver(activityResultRegistry)
    }

    companion object {
        /** Index of the tab shown first (the main tab). */
        const val DEFAULT_INDEX = 0

        /**
         * Sends the user through the PIN step for account settings. The app setting comes from the
         * loaded balance and is null while the balance is not yet loaded. The account setting
         * callback is handed to the navigator for whatever follows the PIN step.
         */
        fun navigateToAccountSetting(activity: MainActivity) {
            activity.pincodeNavigator.navigate(
                activity,
                TransactionType.USER_ACCOUNT_SETTING,
                activity.mainViewModel.balance.value?.appSetting,
                activity.pincodeResultObserver,
                AccountSettingCallback(activity)
            )
        }
    }

    val transactionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityObservers(this, 0))

    val accountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityCallbacks(this, 1))

    val onBackHandler = OnBackHandler(this)

    @JvmField var emailVerifyToken: String? = null
    /**
     * Stays null when onCreate finds the user inactive and skips the tab setup; otherwise it holds
     * the LiveData that the tab listeners update with the selected tab's controller.
     */
    var navController: MutableLiveData<NavController>? = null

    /** The store tab's keyword search, created when the store tab is first selected. */
    var appLock: AppLock? = null

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when there is no controller yet or the selected controller has nothing to
        // pop.
        return navController?.value?.navigateUp() ?: false
    }

    /**
     * Returns false without showing any dialog while termsAccepted is not loaded. Otherwise phone
     * verification is required only when the terms are accepted and the package name check passes.
     * For example, termsAccepted = false gives checkTransactionAccess(user, false).
     */
    fun checkUserPermission(user: User): Boolean {
        val termsAccepted = mainViewModel.termsAccepted.value ?: return false
        // Builds whose package name contains "dev" skip the phone verification requirement
        if (termsAccepted && !packageName.contains("dev")) {
            return checkTransactionAccess(user, true)
        }
        return checkTransactionAccess(user, false)
    }

    /**
     * The checks run in a fixed order and only the first one that fails shows its dialog, so the
     * user sees one dialog at a time. The result is true only when the user is active, has an
     * email, is phone verified if required, and is verified.
     */
    fun checkTransactionAccess(user: User, requirePhoneVerified: Boolean): Boolean = when {
        !isActiveUser() -> {
            ErrorDialog.showErrorDialog(this, isApplyingQuitUser(), false)
            false
        }
        !user.hasEmail -> {
            // The same missing-email case gets a different message when phone verification is also
            // required.
            if (requirePhoneVerified) showNotLoginPhoneVerifiedDialog() else showNotLoginDialog()
            false
        }
        requirePhoneVerified && !user.isPhoneVerified -> {
            showNotPhoneVerifiedDialog()
            false
        }
        !user.isVerified -> {
            showNotVerifiedDialog(TransactionType.RECEIVE)
            false
        }
        else -> true
    }

    fun isActiveUser(): Boolean {
        val user = mainViewModel.user.value
        // A user that is not loaded yet counts as active, so the inactive-user paths are only
        // taken once a user value exists.
        return user?.isActive() ?: true
    }

    fun isApplyingQuitUser(): Boolean {
        // Unlike isActiveUser, a missing user counts here as applying to quit.
        val user = mainViewModel.user.value
        // Status 3 is the state of a user who has applied to quit
        return user == null || user.status == 3
    }

    fun showAccountErrorDialog() {
        val isRestrictedOrQuitApplyingUser = isApplyingQuitUser()
        // Both buttons end by switching the bottom navigation back to the main tab. The help
        // button's listener is handed this same action.
        val action = {
            binding.bottomNavigation.selectedItemId = R.id.main_navigation_graph
        }
        // ErrorDialog.currentDialog is shared, so a new dialog is built only when none is stored
        // or the stored one is no longer showing. This keeps account error dialogs from stacking.
        if (ErrorDialog.currentDialog == null || !ErrorDialog.currentDialog!!.isShowing) {
            val message = if (isRestrictedOrQuitApplyingUser)
                R.string.error_user_applying_quit else R.string.error_user_not_active
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setMessage(message)
            builder.setPositiveButton(getString(R.string.dialog_ok)) { _, _ ->
                action()
            }
            builder.setNegativeButton(getString(R.string.dialog_help), HelpClickListener(action, this))
            ErrorDialog.currentDialog = builder.create()
            ErrorDialog.currentDialog?.show()
        }
    }

    fun showSnackbar(res: Int, vararg embedded: Any?) {
        // The embedded values fill the format arguments of the string resource res, in order.
        val text = getString(res, *embedded)
        val snackbar = Snackbar.make(binding.coordinatorLayout, text, Snackbar.LENGTH_LONG)
        snackbar.view.background =
            ContextCompat.getDrawable(this, R.drawable.shape_snackbar)
        snackbar.show()
    }

    /**
     * Hides the app bar and every toolbar button, and shows the nav host, so the search screen
     * fills the area below the status bar.
     */
    fun showMerchantKeywordSearch(setHomeAsUpEnabled: Boolean) {
        binding.appBar.visibility = View.GONE
        supportActionBar?.setDisplayHomeAsUpEnabled(setHomeAsUpEnabled)
        binding.navHostFragment.visibility = View.VISIBLE
        hideToolbarButtons()
    }

    fun hideToolbarButtons() {
        binding.firstToolbarButton.visibility = View.GONE
        binding.secondToolbarButton.visibility = View.GONE
        binding.fab.visibility = View.GONE
        binding.overlayView.visibility = View.GONE
    }

    fun startUtilityBillsPayment() {
        // Both payment starters go through the PIN navigator with the balance's app setting, which
        // is null before the balance loads. The trailing lambda opens the QR reader for the
        // matching transaction type.
        pincodeNavigator.navigate(
            this,
            TransactionType.PAYMENT_ACT_UTILITY_BILLS,
            mainViewModel.balance.value?.appSetting,
            pincodeResultObserver
        ) {
            QrReaderActivity.Launcher.start(
                this,
                TransactionType.PAYMENT_ACT_UTILITY_BILLS
            )
        }
    }

    fun startPayment() {
        pincodeNavigator.navigate(
            this,
            TransactionType.PAYMENT,
            mainViewModel.balance.value?.appSetting,
            pincodeResultObserver
        ) {
            QrReaderActivity.Launcher.start(
                this,
                TransactionType.PAYMENT
            )
        }
    }

    fun startApplyCampaign() {
        // Does nothing until the user is loaded.
        if (mainViewModel.user.value == null) return

        val transactionType = TransactionType.APPLY_CAMPAIGN
        val intent = Intent(this, QrReaderActivity::class.java)
        // The QR reader is started directly here, without the PIN step, and the transaction type
        // goes under the key "EXTRA_TAG".
        intent.putExtra("EXTRA_TAG", transactionType)
        startActivity(intent)
    }

    fun openRally() {
        // The view model's flag picks the tutorial screen over the rally screen.
        if (mainViewModel.isStartRallyTutorial) {
            val intent = Intent(this, RallyTutorialActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, RallyActivity::class.java)
            startActivity(intent)
        }
    }

    fun startPhoneAuth() {
        // Does nothing until the user is loaded. It repeats the first two checks of
        // checkTransactionAccess but shows the plain not-logged-in dialog.
        mainViewModel.user.value?.let { user ->
            if (!isActiveUser()) {
                ErrorDialog.showErrorDialog(this, isApplyingQuitUser(), false)
            } else if (!user.hasEmail) {
                showNotLoginDialog()
            } else {
                val transactionType = TransactionType.PHONE_AUTH_FROM_HOME
                val intent = Intent(this, PhoneAuthActivity::class.java)
                intent.putExtra("EXTRA_USER_TAG", user)
                intent.putExtra("EXTRA_TRANSACTION_TAG", transactionType)
                startActivity(intent)
            }
        }
    }

    /**
     * The caller's callback runs only on the positive button; the negative button only dismisses.
     */
    fun showNoLoginReloadDialog(positiveClickListener: () -> Unit) {
        ErrorDialog.Builder(this).apply {
            setMessageRes(R.string.select_reload_no_login_attention)
            positiveAction = {
                positiveClickListener()
            }
            hasNegativeButton = true
        }.show()
    }

    /** Shows or hides the toolbar's up button; the store tab's root screens hide it. */
    fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    /** Shows or hides the app bar with the toolbar. */
    fun setToolbarVisible(visible: Boolean) {
        binding.appBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Creates the pincode result observer, if not yet made, before a PIN screen is started. */
    fun preparePincode() {
        // Reading the lazy property is enough to create the observer.
        pincodeResultObserver
    }

    /** Shows the app bar with the title and a back button that runs backButtonListener. */
    fun setAppBar(title: String, backButtonListener: () -> Unit) {
        binding.appBar.visibility = View.VISIBLE
        binding.titleView.text = title
        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setOnClickListener { backButtonListener() }
    }

    /** Shows or hides the bottom navigation. */
    fun showNavigation(show: Boolean) {
        binding.bottomNavigation.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** A user without an email account has not logged in; before the user is loaded this is true. */
    fun isLoggedIn(): Boolean = mainViewModel.user.value?.hasEmail ?: true

    /** Asks a user who has not logged in to do so. */
    fun requestLogin() = showNotLoginDialog()

    /**
     * This dialog and the two that follow send a positive answer to the PIN-guarded account
     * settings through the companion helper.
     */
    fun showNotLoginDialog() {
        ErrorDialog.Builder(this).apply {
            setMessageRes(R.string.main_confirm_not_login)
            positiveAction = {
                navigateToAccountSetting(this@MainActivity)
            }
            hasNegativeButton = true
        }.show()
    }

    fun showNotLoginPhoneVerifiedDialog() {
        ErrorDialog.Builder(this).apply {
            setMessageRes(R.string.main_confirm_not_login_and_phone_verified)
            positiveAction = {
                navigateToAccountSetting(this@MainActivity)
            }
            hasNegativeButton = true
        }.show()
    }

    fun showNotVerifiedLoginDialog() {
        ErrorDialog.Builder(this).apply {
            setMessageRes(R.string.main_confirm_not_verified_and_login)
            positiveAction = {
                navigateToAccountSetting(this@MainActivity)
            }
            hasNegativeButton = true
        }.show()
    }

    /**
     * A positive answer starts phone auth, which runs its own active and email checks again.
     */
    fun showNotPhoneVerifiedDialog() {
        ErrorDialog.Builder(this).apply {
            setMessageRes(R.string.main_confirm_not_phone_verified)
            positiveAction = {
                startPhoneAuth()
            }
            hasNegativeButton = true
        }.show()
    }

    /**
     * The transaction type given here is passed on to the verify screen.
     */
    fun showNotVerifiedDialog(tranType: TransactionType) {
        ErrorDialog.Builder(this).apply {
            setMessageRes(R.string.main_confirm_not_verified)
            positiveAction = {
                VerifyActivity.VerifyNavigator.start(this@MainActivity, tranType)
            }
            hasNegativeButton = true
        }.show()
    }

    /**
     * No positive action or negative button is set here, so the dialog only informs.
     */
    fun showDayUsageLimitDialog() {
        ErrorDialog.Builder(this).apply {
            setMessageRes(R.string.error_day_usage_limit)
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned first, because the toolbar, bottom navigation and every later
        // binding access depend on it.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_main
        )
        pushNotification.start(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // A user that is not loaded yet counts as active here, so the tabs are set up in that case
        // too.
        if (isActiveUser()) {
            val bottomNav = binding.bottomNavigation
            val navGraphIds = listOf(
                R.xml.main_navigation_graph,
                R.xml.store_navigation_graph,
                R.xml.history_navigation_graph
            )
            val fragmentManager = supportFragmentManager
            val intent = intent
            val tabSelectedCallback = TabSelectedCallback(this)
            // Maps each nav graph id to its fragment tag, so listeners can find a tab's fragment
            // from a menu item id.
            val mappingFragmentTag = SparseArray<String>()
            val selectedNavController = MutableLiveData<NavController>()
            // Ref holders let the listener objects share and change these values after onCreate
            // returns.
            val firstFragmentGraphId = Ref.IntRef()

            // Each tab's fragment is tagged "bottomNavigation#0" to "#2" in graph order, which is
            // the same tag that the deep link loop below uses to find it again.
            navGraphIds.forEachIndexed { index, navGraphId ->
                val fragmentTag = "bottomNavigation#$index"
                val navHostFragment = NavHostFragments.obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId)
                val graphId = navHostFragment.navController.graph.id
                if (index == 0) {
                    firstFragmentGraphId.element = graphId
                }
                mappingFragmentTag.put(graphId, fragmentTag)

                // Only the tab whose graph id matches the selected menu item stays attached and
                // becomes the selected controller. The others are detached, which keeps them in
                // the manager without a view.
                fragmentManager.beginTransaction().run {
                    if (bottomNav.selectedItemId == graphId) {
                        selectedNavController.value = navHostFragment.navController
                        attach(navHostFragment)
                        // Only the first tab is made the primary navigation fragment, and only
                        // when it is the selected one.
                        if (index == 0) {
                            setPrimaryNavigationFragment(navHostFragment)
                        }
                    } else {
                        detach(navHostFragment)
                    }
                    // Each transaction is committed at once, so the fragment can be found by its
                    // tag in the next step and in the deep link loop.
                    commitNow()
                }
            }

            val selectedItemTag = Ref.ObjectRef<String>()
            selectedItemTag.element = mappingFragmentTag[bottomNav.selectedItemId]
            val firstFragmentTag = mappingFragmentTag[firstFragmentGraphId.element]
            val isOnFirstFragment = Ref.BooleanRef()
            // True when the selected tab is the first (main) tab.
            isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

            bottomNav.setOnNavigationItemSelectedListener(
                NavigationItemSelectedListener(
                    fragmentManager,
                    mappingFragmentTag,
                    selectedItemTag,
                    firstFragmentTag,
                    isOnFirstFragment,
                    selectedNavController,
                    tabSelectedCallback
                )
            )

            bottomNav.setOnNavigationItemReselectedListener(
                NavigationItemReselectedListener(mappingFragmentTag, fragmentManager)
            )

            // Handle deep link
            navGraphIds.forEachIndexed { index, _ ->
                val navHostFragment = NavHostFragments.obtainNavHostFragment(
                    fragmentManager,
                    "bottomNavigation#$index",
                    navGraphIds[index]
                )
                // A tab is switched to only when its graph handled the deep link and it is not
                // already selected. If several graphs handle the link, the last one in the list
                // wins.
                if (navHostFragment.navController.handleDeepLink(intent) && bottomNav.selectedItemId != navHostFragment.navController.graph.id) {
                    bottomNav.selectedItemId = navHostFragment.navController.graph.id
                }
            }

            // Shares the same Ref holders and controller LiveData as the selection listener, so a
            // back stack change can update which tab is shown.
            fragmentManager.addOnBackStackChangedListener(
                BackStackChangedListener(
                    isOnFirstFragment,
                    fragmentManager,
                    firstFragmentTag,
                    bottomNav,
                    firstFragmentGraphId,
                    selectedNavController
                )
            )

            // From here on, onSupportNavigateUp follows whichever tab the listeners mark as
            // selected.
            navController = selectedNavController
        } else {
            // The tabs are never set up on this path, so navController stays null.
            ErrorDialog.showErrorDialog(this, isApplyingQuitUser(), false)
        }

        // The token is taken from the launch URI's query parameter named by the string resource. A
        // missing URI or parameter leaves emailVerifyToken null.
        intentData?.let { data ->
            data.getQueryParameter(getString(R.string.url_param_email_verify_token))?.let { token ->
                emailVerifyToken = token
            }
        }

        // postValue hands the value over asynchronously instead of setting it directly during
        // onCreate.
        mainViewModel.pushAvailable.postValue(mainViewModel.isPushRegistered)
        // The observers come from a few classes, each given this activity and an integer. Each is
        // bound to this activity's lifecycle, so it stops receiving updates once the activity is
        // destroyed.
        mainViewModel.isReady.observe(this, MainActivityObservers(this, 1))
        mainViewModel.isEmailVerified.observe(this, MainActivityObservers(this, 3))
        mainViewModel.notice.observe(this, MainActivityListeners(this, 2))
        mainViewModel.account.observe(this, MainActivityObservers(this, 2))
        mainViewModel.balance.observe(this, MainActivityCallbacks(this, 3))
        mainViewModel.updateRequired.observe(this, MainActivityCallbacks(this, 4))
        mainViewModel.maintenance.observe(this, MainActivityListeners(this, 3))
        mainViewModel.offline.observe(this, MainActivityObservers(this, 4))
        mainViewModel.pendingMessage.observe(this, MainActivityCallbacks(this, 5))
        mainViewModel.toastMessage.observe(this, MainActivityListeners(this, 4))
        mainViewModel.cashback.observe(this, MainActivityCallbacks(this, 2))
        mainViewModel.appLock.observe(this, MainActivityListeners(this, 1))
        // These three objects watch the activity's lifecycle; adding pincodeResultObserver also
        // creates it through its lazy property.
        lifecycle.addObserver(mainViewModel)
        lifecycle.addObserver(pincodeResultObserver)
        lifecycle.addObserver(merchantSearchViewModel)

        // When the activity is recreated, the saved tab is restored from the view model. Any value
        // other than the store or history graph falls back to the main tab. For example,
        // selectedIndex = R.id.history_navigation_graph selects the history tab.
        if (savedInstanceState != null) {
            binding.bottomNavigation.selectedItemId = when (mainViewModel.selectedIndex) {
                R.id.store_navigation_graph -> R.id.store_navigation_graph
                R.id.history_navigation_graph -> R.id.history_navigation_graph
                else -> R.id.main_navigation_graph
            }
        }
    }

    /**
     * Starts the bank account registration (the verify application, which registers the user's
     * bank account) for the given transaction type.
     */
    fun registerBank(tranType: TransactionType) {
        // Same launch as the positive action of showNotVerifiedDialog, but without a dialog first.
        VerifyActivity.VerifyNavigator.start(this, tranType)
    }

    /** Tells a user who has not logged in how to reload from a bank account. */
    fun showSaruboboBankingGuide() {
        // Both guides are plain dialogs with an OK button whose null listener simply closes them.
        AlertDialog.Builder(this)
            .setMessage(R.string.sarubobo_banking_guide_message)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    /** Tells a user who has not logged in how to reload from the Mina bank. */
    fun showMinaBankingGuide() {
        AlertDialog.Builder(this)
            .setMessage(R.string.mina_banking_guide_message)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }
}
