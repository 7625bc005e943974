/*
 * Runs the PIN setup form. The PIN field and its confirmation field each feed a text-change stream
 * through two FilteredObservable stages, and combineLatest joins the two streams into one
 * subscription ending in PincodeSettingButtonToggleAction, which is held in disposables until
 * onDestroy. The TransactionType from the intent decides whether the Up button shows and, for
 * PINCODE_ENABLE and PINCODE_SETTING_FROM_INITIALIZE, runs the biometric check that may reveal the
 * fingerprint checkbox. The state, enabled and error LiveData of PincodeSettingViewModel are
 * observed before the view model is registered with the lifecycle. The error methods set a message
 * on a field's layout and pass the field to BundleUtils.markInvalid.
 */
package jp.elrirel.wallet.presentation.view.pincode

import app.wallet.integration.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.databinding.DataBindingUtil
import app.merchant.search.ScreenClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import combiners.ValidationCombiner
import app.databinding.FormInputBinding
import dispatch.AuthRepository
import dispatch.BankingReloadInputFragment
import app.dispatch.BasePincodeSettingActivity
import app.dispatch.PincodeSettingButtonToggleAction
import dispatch.ReloadInputAction
import disposable.DisposableBag
import disposal.DisposableHelper
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import app.util.Logger2
import app.dialog.ValidationMapper
import io.reactivex.Observable as EventStream
import app.rx.FilteredObservable
import subscriptions.FlowCombiner
import app.core.EditTextFlows
import widget.binding.TextChangeObservable
import app.listeners.BundleUtils as AnalyticsBundles
import validation.ConfirmValidationMapper
import app.util.Exceptions as BundleUtils

class PincodeSettingActivity : BasePincodeSettingActivity() {
    val viewModel: PincodeSettingViewModel by viewModels()
    /**
     * The value is cached after the first read. It needs a TransactionType under "EXTRA_TAG",
     * which start supplies, or the cast throws when onCreate chooses its branch.
     */
    val transactionType: TransactionType by lazy {
        intent.getSerializableExtra("EXTRA_TAG") as TransactionType
    }
    /**
     * Owns the combined text-change subscription, so the clear in onDestroy ends it.
     */
    private val disposables = DisposableBag(0)
    private var initialized = false
    lateinit var binding: FormInputBinding

    /**
     * Must be injected before onCreate reaches the analytics call, or reading this lateinit
     * throws.
     */
    @Inject
    lateinit var analytics: AnalyticsLogger

    companion object Launcher {
        const val DEFAULT_VALUE = 0

        fun start(activity: Activity, transactionType: TransactionType, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, PincodeSettingActivity::class.java)
            intent.putExtra("EXTRA_TAG", transactionType)
            launcher.launch(intent)
        }
        /**
         * Private to the companion, yet callable from onCreate, because Kotlin lets a class reach
         * its companion's private members. Only BIOMETRIC_SUCCESS changes the UI; every other
         * result is only logged.
         */
        private fun checkBiometricAvailability(activity: PincodeSettingActivity) {
            val biometricManager = BiometricManager.from(activity)
            val success = when (biometricManager.canAuthenticate()) {
                // 生体認証可能
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Logger2.debug("生体認証が利用可能")
                    true
                }
                // 生体認証不可能
                // 端末に生体認証ハードウェアがないなどで利用不可
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    Logger2.debug("端末に生体認証ハードウェアが搭載されていないなどで利用不可")
                    false
                }
                // 端末に生体情報が登録されていない
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    Logger2.debug("端末に生体情報が登録されていない")
                    false
                }
                // その他エラー
                else -> {
                    Logger2.debug("その他のエラー")
                    false
                }
            }
            // On any failure the fingerprint checkbox keeps the visibility and checked state the
            // layout gives it; on success it is shown already checked.
            if (success) {
                activity.binding.checkUseFingerprint.visibility = View.VISIBLE
                activity.binding.checkUseFingerprint.isChecked = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pincode_setting)
        setSupportActionBar(binding.toolbar)

        // Only PINCODE_ENABLE and PINCODE_SETTING_FROM_INITIALIZE offer biometrics; the initialize
        // flow also passes false to setDisplayHomeAsUpEnabled, unlike the other two branches.
        when (transactionType) {
            TransactionType.PINCODE_ENABLE -> {
                supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(true)
                    it.show()
                }
                checkBiometricAvailability(this)
            }
            TransactionType.PINCODE_SETTING_FROM_INITIALIZE -> {
                supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(false)
                    it.show()
                }
                checkBiometricAvailability(this)
            }
            else -> {
                supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(true)
                    it.show()
                }
            }

        }

        // Starts disabled. The listener is given the activity through this@PincodeSettingActivity,
        // because inside apply a plain this is the button.
        binding.submitButton.apply {
            isEnabled = false
            setOnClickListener(ScreenClickListener(9, this@PincodeSettingActivity))
        }

        // PIN stream: text changes from TextChangeObservable pass a stage built with
        // ValidationMapper(5), then one built from BankingReloadInputFragment with this activity.
        val pincodeObservable = FilteredObservable(
            FilteredObservable(TextChangeObservable(binding.editPincode), ValidationMapper(5)),
            BankingReloadInputFragment(this@PincodeSettingActivity)
        )

        // The confirmation stream is built the same way, but its source is
        // EditTextFlows.textChanges and its stages use ConfirmValidationMapper(7) and
        // AuthRepository.
        val pincodeConfirmObservable = FilteredObservable(
            FilteredObservable(EditTextFlows.textChanges(binding.editPincodeConfirm), ConfirmValidationMapper(7)),
            AuthRepository(this@PincodeSettingActivity)
        )

        // addTo puts the subscription into disposables, so the clear in onDestroy disposes it.
        DisposableHelper.addTo(
            FlowCombiner.subscribe(
                FilteredObservable(
                    EventStream.combineLatest(
                        pincodeObservable,
                        pincodeConfirmObservable,
                        ValidationCombiner()
                    ),
                    ReloadInputAction(this@PincodeSettingActivity)
                ),
                PincodeSettingButtonToggleAction(this@PincodeSettingActivity)
            ),
            disposables
        )

        showSoftInput(binding.editPincode)

        // The same classes used as stream stages above also serve here as LiveData observers, each
        // a new instance given this activity.
        viewModel.state.observe(this, BankingReloadInputFragment(this))
        viewModel.enabled.observe(this, ReloadInputAction(this))
        viewModel.error.observe(this, AuthRepository(this))

        // Registered after the observers are attached; the view model's onCreate, which fetches
        // user info, runs when this lifecycle reaches ON_CREATE.
        lifecycle.addObserver(viewModel)

        // GACイベント
        if(transactionType == TransactionType.PINCODE_SETTING_FROM_INITIALIZE) {
            val bundle = AnalyticsBundles.createBundle(
                "Firebase analytics イベント送信 first_flow_pincode_start 初回起動処理_PINコード設定画面表示",
                arrayOf(),
                FirebaseAnalytics.Param.SCREEN_NAME,
                "初回起動処理_PINコード設定画面表示")
            analytics.analytics.logEvent("first_flow_pincode_start", bundle)
        }


    }

    /**
     * PIN errors go on passwordLayout and the PIN field; confirmation errors below go on
     * emailLayout and the confirmation field.
     */
    fun showPincodeError(resourceId: Int) {
        binding.passwordLayout.error = getString(resourceId)
        BundleUtils.markInvalid(binding.editPincode)
    }

    fun showPincodeConfirmError(resourceId: Int) {
        binding.emailLayout.error = getString(resourceId)
        BundleUtils.markInvalid(binding.editPincodeConfirm)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
