/*
 * Holds one immutable set of app settings as boolean flags, keyed by an id.
 */
package app.data.entity

/**
 * Data class equality includes id, so two instances with identical flags but different ids are not
 * equal.
 */
data class AppSettingEntity(
    val id: Long,
    val isShowBalanceTop: Boolean,
    val isUsePincodeOnStart: Boolean,
    val isUsePincodeOnPayment: Boolean,
    val isUsePincodeOnReload: Boolean,
    val isUsePincodeOnTransfer: Boolean,
    val isUsePincodeOnAccount: Boolean,
    val isUsePincodeOnRefund: Boolean,
    val isUsePincodeOnUtilityBills: Boolean,
    val isUseFingerprintAuth: Boolean,
    val isNeverDisplayNextTimeActPayUtilityBillsTutorial: Boolean
)
