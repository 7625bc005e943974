/*
 * Decides whether a TransactionType needs PIN entry under the given AppSetting, then routes the
 * user to PIN entry, to PIN setup, or straight on. isPincodeRequired is the gate the general and
 * deep-link launchers consult. The initialize launcher checks only the default PIN mode. The
 * launchers hand passAction and backAction to PincodeResultObserver.register and pass what it
 * returns to the started screen, so those actions run when that screen reports back. When no
 * screen is needed, passAction runs at once.
 */
@file:JvmName("PincodeLauncherKt")

package app.common

import android.app.Activity
import app.click.BaseActivity
import app.model.AppSetting
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity
import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity

fun TransactionType.isPincodeRequired(setting: AppSetting): Boolean {
    // With default PIN mode off and no stored code, no type needs a PIN. If either condition does
    // not hold, the per-type flag below decides.
    if (!setting.isDefaultUsePincodeMode) {
        if (setting.pincode?.code?.isNotEmpty() != true) {
            return false
        }
    }
    return when (this) {
        TransactionType.SPLASH -> {
            setting.isUsePincodeOnStart
        }
        TransactionType.PAYMENT -> {
            setting.isUsePincodeOnPayment
        }
        TransactionType.RELOAD_FROM_MINA_INTERNET_BANKING,
        TransactionType.RELOAD_FROM_SARUBOBO_INTERNET_BANKING -> {
            setting.isUsePincodeOnReload
        }
        TransactionType.TRANSFER -> {
            setting.isUsePincodeOnTransfer
        }
        TransactionType.USER_ACCOUNT_SETTING,
        TransactionType.USER_ACCOUNT_MODIFY,
        TransactionType.USER_ACCOUNT_SETTING_FROM_VERIFY -> {
            setting.isUsePincodeOnAccount
        }
        TransactionType.REFUND -> {
            setting.isUsePincodeOnRefund
        }
        TransactionType.PAYMENT_ACT_UTILITY_BILLS -> {
            setting.isUsePincodeOnUtilityBills
        }
        // Deep-link payments and acquisitions reuse the payment flag, and a deep-link transfer
        // below reuses the transfer flag.
        TransactionType.DEEPLINK_PAYMENT,
        TransactionType.DEEPLINK_URL_PAYMENT,
        TransactionType.DEEPLINK_TICKET_ACQUISITION,
        TransactionType.DEEPLINK_COUPON_ACQUISITION -> {
            setting.isUsePincodeOnPayment
        }
        TransactionType.DEEPLINK_TRANSFER -> {
            setting.isUsePincodeOnTransfer
        }
        else -> {
            // Types not listed, such as PINCODE_SETTING_FROM_INITIALIZE, always require a PIN once
            // past the check at the top.
            true
        }
    }
}

fun startPincodeActivity(
    activity: Activity,
    type: TransactionType,
    setting: AppSetting?,
    observer: PincodeResultObserver,
    passAction: () -> Unit
) {
    // A null setting returns without running passAction, so the caller's flow stops here.
    val appSetting = setting ?: return
    if (type.isPincodeRequired(appSetting)) {
        // A required PIN with no stored code sends the user to set one up instead of entering it.
        // No back action is registered.
        if (appSetting.pincode?.code?.isNotEmpty() == true) {
            PincodeActivity.Launcher.start(
                activity,
                type,
                observer.register(
                    passedAction = passAction,
                    backAction = null
                )
            )
        } else {
            PincodeSettingActivity.Launcher.start(
                activity,
                type,
                observer.register(
                    passedAction = passAction,
                    backAction = null
                )
            )
        }
    } else {
        passAction()
    }
}

fun startPincodeSettingForInitialize(
    activity: BaseActivity,
    setting: AppSetting,
    observer: PincodeResultObserver,
    passAction: () -> Unit,
    backAction: (() -> Unit)?
) {
    // Only the default PIN mode matters here: when it is off, setup is skipped and passAction runs
    // immediately.
    if (!setting.isDefaultUsePincodeMode) {
        passAction()
        return
    }
    PincodeSettingActivity.Launcher.start(
        activity,
        TransactionType.PINCODE_SETTING_FROM_INITIALIZE,
        observer.register(
            passedAction = passAction,
            backAction = backAction
        )
    )
}

/** [startSchemePincodeActivity] under the name the deep-link observer calls. */
fun launch(
    activity: SchemePincodeActivity,
    type: TransactionType,
    setting: AppSetting?,
    observer: PincodeResultObserver,
    passAction: () -> Unit,
    backAction: () -> Unit
) = startSchemePincodeActivity(activity, type, setting, observer, passAction, backAction)

/**
 * Same routing as startPincodeActivity, but backAction is registered too, so leaving the PIN
 * screen can be reported to the caller.
 */
fun startSchemePincodeActivity(
    activity: SchemePincodeActivity,
    type: TransactionType,
    setting: AppSetting?,
    observer: PincodeResultObserver,
    passAction: () -> Unit,
    backAction: () -> Unit
) {
    val appSetting = setting ?: return
    if (type.isPincodeRequired(appSetting)) {
        if (appSetting.pincode?.code?.isNotEmpty() == true) {
            PincodeActivity.Launcher.start(
                activity,
                type,
                observer.register(
                    passedAction = passAction,
                    backAction = backAction
                )
            )
        } else {
            PincodeSettingActivity.Launcher.start(
                activity,
                type,
                observer.register(
                    passedAction = passAction,
                    backAction = backAction
                )
            )
        }
    } else {
        passAction()
    }
}
