/*
 * Per-wallet app settings: the wallet number, an optional pincode, flags for what the top screen
 * shows, and flags for whether a pincode or fingerprint is required on start and on each kind of
 * money operation. Fields declared var can be toggled in place.
 */
package app.model

data class AppSetting(
    val id: Long,
    val walletNo: String?,
    val pincode: Pincode?,
    var visibleHealthCareAreaOnTop: Boolean,
    var visibleManualAreaOnTop: Boolean,
    var isShowBalanceTop: Boolean,
    val isDefaultUsePincodeMode: Boolean,
    var isUsePincodeOnStart: Boolean,
    var isUsePincodeOnPayment: Boolean,
    var isUsePincodeOnReload: Boolean,
    var isUsePincodeOnTransfer: Boolean,
    var isUsePincodeOnAccount: Boolean,
    var isUsePincodeOnRefund: Boolean,
    var isUsePincodeOnUtilityBills: Boolean,
    var isUseFingerprintAuth: Boolean,
    var isNeverDisplayNextTimeActPayUtilityBillsTutorial: Boolean
)
