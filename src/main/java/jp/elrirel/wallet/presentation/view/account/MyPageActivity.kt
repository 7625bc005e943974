/*
 * Hosts the my-page screen: it places MyPageFragment in the container, observes the view model's
 * navigation events and registers several activity-result launchers. The view model's combined
 * user and app-setting state must be filled before launchPincode can do anything. launchPincode
 * runs the PIN step through the injected navigator, and its block opens
 * UserAccountSettingActivity. The no-balance flag this activity received is copied into that
 * intent.
 */
package jp.elrirel.wallet.presentation.view.account

import app.listeners2.BaseMyPageActivity as MyPageBaseActivity
import app.listeners2.MyPageEventHandler
import app.listeners2.MyPageFinishCallback
import app.listeners2.MyPageFragment
import app.listeners2.MyPageRefreshCallback
import app.listeners2.ViewClickHandler
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.common.PincodeLauncher as PincodeNavigator
import app.databinding.ToolbarImageButtonBinding
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.wallet.presentation.common.TransactionType

/**
 * Top-level so that this activity and UserAccountSettingActivity read and write the no-balance
 * extra under the same key.
 */
const val EXTRA_IS_NO_BALANCE_TAG = "EXTRA_IS_NO_BALANCE_TAG"

class MyPageActivity : MyPageBaseActivity() {
    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Copies the calling activity's noBalanceFlag into the new intent, so the flag carries on
         * down the chain. With a null launcher the screen starts with startActivity and no result
         * comes back; otherwise the result reaches whatever callback that launcher was registered
         * with.
         */
        fun startUserAccountSetting(activity: MyPageActivity, txnType: TransactionType, launcher: ActivityResultLauncher<Intent>? = null) {
            val isNoBalance = activity.noBalanceFlag
            val i = Intent(activity, UserAccountSettingActivity::class.java).also {
                it.putExtra("EXTRA_TRANSACTION_TYPE_TAG", txnType)
                it.putExtra(EXTRA_IS_NO_BALANCE_TAG, isNoBalance)
            }
            if (launcher == null) {
                activity.startActivity(i)
            } else {
                launcher.launch(i)
            }
        }    }

    lateinit var binding: ToolbarImageButtonBinding

    @Inject
    lateinit var pincodeNavigator: PincodeNavigator

    val viewModel by viewModels<MyPageViewModel>()

    /**
     * Lazy because the intent can only be read once the activity is attached, not at construction;
     * a missing extra reads as false.
     */
    val noBalanceFlag by lazy {
        intent.getBooleanExtra(EXTRA_IS_NO_BALANCE_TAG, false)
    }
    val pincodeObserver by lazy { PincodeResultObserver(activityResultRegistry) }

    /**
     * Each launcher is registered in a property initializer because registerForActivityResult must
     * run before the activity reaches STARTED. The integer passed with the activity (DEFAULT_CODE,
     * DEFAULT_CODE + 1, and so on) tells apart registrations that share a callback class.
     */
    @JvmField
    val verifyResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyPageEventHandler(this, DEFAULT_CODE))
    @JvmField
    val settingResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyPageRefreshCallback(this, DEFAULT_CODE))
    @JvmField
    val loginResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyPageFinishCallback(this, DEFAULT_CODE))
    @JvmField
    val accountResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyPageEventHandler(this, DEFAULT_CODE + 1))

    init {
        // Registered for its callback only; the launcher is not kept
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyPageRefreshCallback(this, DEFAULT_CODE + 1))
    }

    @JvmField
    val pincodeResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyPageFinishCallback(this, DEFAULT_CODE + 1))



    fun launchPincode(txnType: TransactionType) {
        // Returns without doing anything until combinedState holds a user and setting pair; only
        // the AppSetting half is passed to the navigator.
        val setting = viewModel.combinedState.value?.second ?: return
        when (txnType) {
            // Only the two account-setting types act. The verify path routes its result through
            // verifyResultLauncher. The plain path below passes no launcher, so it gets no result.
            TransactionType.USER_ACCOUNT_SETTING_FROM_VERIFY ->
                pincodeNavigator.navigate(
                    this,
                    txnType,
                    setting,
                    pincodeObserver
                ) {
                    startUserAccountSetting(this, TransactionType.LOGIN_SUCCESS_FROM_VERIFY, verifyResultLauncher)
                }
            TransactionType.USER_ACCOUNT_SETTING -> {
                pincodeNavigator.navigate(
                    this,
                    txnType,
                    setting,
                    pincodeObserver
                ) {
                    startUserAccountSetting(this, TransactionType.USER_ACCOUNT_LOGIN)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_page)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.hide()
        binding.actionButton.setOnClickListener(ViewClickHandler(DEFAULT_CODE, this))

        // Replaces whatever sits in R.id.container with a new MyPageFragment each time onCreate
        // runs.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, MyPageFragment())
            .commit()

        viewModel.navigation.observe(this, MyPageEventHandler(this, DEFAULT_CODE + 2))
        // Adding the view model as an observer triggers its onCreate(owner), which starts the user
        // and app-setting loads that fill combinedState.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(pincodeObserver)
    }
}
