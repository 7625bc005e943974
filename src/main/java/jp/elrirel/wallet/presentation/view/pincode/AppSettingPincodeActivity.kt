/*
 * Shows the PIN code settings screen as a list of switch rows, wiring each row to one of three
 * click listener types with a mode number. Rows that the current user or device cannot use are
 * hidden. The transfer and refund rows appear only for a verified user, and the fingerprint card
 * appears only when biometric authentication reports success. The view model is attached to the
 * lifecycle so that it loads the setting, which this activity observes along with its errors.
 */
package jp.elrirel.wallet.presentation.view.pincode

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.databinding.DataBindingUtil

import app.databinding.SwitchListBinding

import jp.elrirel.toyamakankou.R

import app.util.Logger2

import app.model.User
import app.dialog.ErrorDialog
import jp.elrirel.wallet.presentation.view.BaseViewModel

import app.observers.ObserverDispatcher

import app.dispatch.AppSettingButtonClickListener
import app.dispatch.AppSettingPincodeClickListener
import app.dispatch.AppSettingSwitchClickListener
import app.dispatch.BaseAppSettingPincodeActivity

class AppSettingPincodeActivity : BaseAppSettingPincodeActivity() {

    companion object {
        const val MODE_DEFAULT = 0x00
    }

    val viewModel: AppSettingPincodeViewModel by viewModels()
    lateinit var binding: SwitchListBinding
    /**
     * Read lazily, first at the isVerified check in onCreate, so the intent extra must hold a
     * User, or the cast throws.
     */
    private val user: User by lazy { intent.getSerializableExtra("EXTRA_TAG") as User }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout and sets it as the content, so it must run before any binding field
        // below is touched.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_app_setting_pincode
        )

        // The toolbar must be installed before supportActionBar returns it, and the safe call
        // skips setup if it is still null.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        binding.apply {

            // The integer passed to each listener is a mode, and the same listener classes are
            // reused with modes 0, 1 and 2 across the rows.
            contentLayout.setOnClickListener(AppSettingPincodeClickListener(
                this@AppSettingPincodeActivity,
                MODE_DEFAULT
            ))

            switchNotify.setOnClickListener(
                AppSettingSwitchClickListener(
                    this@AppSettingPincodeActivity,
                    MODE_DEFAULT
                )
            )

            switchVibrate.setOnClickListener(
                AppSettingButtonClickListener(
                    this@AppSettingPincodeActivity,
                    MODE_DEFAULT
                )
            )

            switchAutoLogin.setOnClickListener(
                AppSettingPincodeClickListener(
                    this@AppSettingPincodeActivity,
                    1
                )
            )

            switchSound.setOnClickListener(
                AppSettingSwitchClickListener(
                    this@AppSettingPincodeActivity,
                    1
                )
            )
            // The payment and account rows save the setting as the start row does.
            switchUsingPincodeOnPayment.setOnClickListener(
                AppSettingSwitchClickListener(this@AppSettingPincodeActivity, MODE_DEFAULT)
            )
            switchUsingPincodeOnAccount.setOnClickListener(
                AppSettingSwitchClickListener(this@AppSettingPincodeActivity, 1)
            )
            // This row and the utility bills row are hidden for every user, whether verified or
            // not.
            switchUsingPincodeOnReload.visibility = View.GONE

            // The transfer and refund rows get listeners only in this branch, and for an
            // unverified user they are hidden with none set.
            if (user.isVerified) {
                switchUsingPincodeOnTransfer.visibility = View.VISIBLE
                switchUsingPincodeOnRefund.visibility = View.VISIBLE

                switchUsingPincodeOnRefund.setOnClickListener(
                    AppSettingButtonClickListener(
                        this@AppSettingPincodeActivity,
                        1
                    )
                )

                switchUsingPincodeOnTransfer.setOnClickListener(
                    AppSettingPincodeClickListener(
                        this@AppSettingPincodeActivity,
                        2
                    )
                )

            } else {
                switchUsingPincodeOnTransfer.visibility = View.GONE
                switchUsingPincodeOnRefund.visibility = View.GONE
            }

            switchUsingPincodeOnUtilityBills.visibility = View.GONE
        }

        // Starts true, and only a BIOMETRIC_SUCCESS result leaves it so; every other result from
        // canAuthenticate, including ones not listed, turns it false.
        var canUseBiometric = true
        BiometricManager.from(this).apply {
            when (canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> Logger2.log("生体認証が利用可能")
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    Logger2.log("端末に生体情報が登録されていない")
                    canUseBiometric = false
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    Logger2.log("端末に生体認証ハードウェアが搭載されていないなどで利用不可")
                    canUseBiometric = false
                }
                else -> {
                    Logger2.log("その他のエラー")
                    canUseBiometric = false
                }
            }
        }

        // With biometrics usable, the root layout takes a switch listener in mode 2; otherwise the
        // fingerprint card is hidden and takes no space.
        if (canUseBiometric) {
            binding.rootLayout.setOnClickListener(
                AppSettingSwitchClickListener(
                    this@AppSettingPincodeActivity,
                    2
                )
            )
        } else {
            binding.cardViewFingerprint.visibility = View.GONE
        }

        // Both observers are bound to this activity and are removed when it is destroyed.
        viewModel.setting.observe(
            this,
            ObserverDispatcher(6, this)
        )
        viewModel.errorData.observe(this, viewModel.generalErrorCallback)
        // Runs after the observers are registered, so the fetch the view model starts on create
        // already has its listeners in place.
        handleErrors(viewModel)
    }

    /**
     * Ties the view model to this screen's lifecycle, so its onCreate loads the setting, and shows
     * the errors handed to it.
     */
    private fun handleErrors(viewModel: BaseViewModel) {
        lifecycle.addObserver(viewModel)
        // Each error the view model posts builds and shows its own dialog.
        viewModel.generalError.observe(this) { error ->
            ErrorDialog.ErrorDialogBuilder(this).apply {
                setErrorMessage(error)
                show()
            }
        }
    }
}

// The binding's generic names for the rows of this screen, paired as SecuritySettingsBinding
// writes them back into AppSetting.
private val SwitchListBinding.switchUsingPincodeOnReload get() = switchSound
/**
 * These properties are private to this file, so the row names exist only within this activity's
 * code.
 */
private val SwitchListBinding.switchUsingPincodeOnPayment get() = switchLocation
private val SwitchListBinding.switchUsingPincodeOnAccount get() = switchBiometric
private val SwitchListBinding.switchUsingPincodeOnTransfer get() = switchVibrate
private val SwitchListBinding.switchUsingPincodeOnRefund get() = switchNews
private val SwitchListBinding.switchUsingPincodeOnUtilityBills get() = switchSecret
private val SwitchListBinding.cardViewFingerprint get() = cardContainer
