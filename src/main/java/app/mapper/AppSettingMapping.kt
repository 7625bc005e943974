package app.mapper

import app.data.entity.AppSettingEntity
import app.model.AppSetting
import app.model.Pincode
import app.repository.WalletNo

/**
 * The stored settings row with the wallet number, the local PIN and the two top-area flags. The
 * default PIN mode is the state where every action asks for the PIN.
 */
fun AppSettingEntity.toAppSetting(
    walletNo: WalletNo?,
    pincode: Pincode?,
    visibleHealthCareAreaOnTop: Boolean,
    visibleManualAreaOnTop: Boolean,
) = AppSetting(
    id = id,
    walletNo = walletNo?.value,
    pincode = pincode,
    visibleHealthCareAreaOnTop = visibleHealthCareAreaOnTop,
    visibleManualAreaOnTop = visibleManualAreaOnTop,
    isShowBalanceTop = isShowBalanceTop,
    isDefaultUsePincodeMode = isUsePincodeOnStart && isUsePincodeOnPayment && isUsePincodeOnReload &&
        isUsePincodeOnTransfer && isUsePincodeOnAccount && isUsePincodeOnRefund && isUsePincodeOnUtilityBills,
    isUsePincodeOnStart = isUsePincodeOnStart,
    isUsePincodeOnPayment = isUsePincodeOnPayment,
    isUsePincodeOnReload = isUsePincodeOnReload,
    isUsePincodeOnTransfer = isUsePincodeOnTransfer,
    isUsePincodeOnAccount = isUsePincodeOnAccount,
    isUsePincodeOnRefund = isUsePincodeOnRefund,
    isUsePincodeOnUtilityBills = isUsePincodeOnUtilityBills,
    isUseFingerprintAuth = isUseFingerprintAuth,
    isNeverDisplayNextTimeActPayUtilityBillsTutorial = isNeverDisplayNextTimeActPayUtilityBillsTutorial,
)
