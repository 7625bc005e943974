/*
 * Snapshot of app-wide flags for agreements, tutorial, opt-in, PIN code setup and JWT presence,
 * plus the app setting and latest reload type; isPincodeReset and hasJwt can change after
 * construction.
 */
package app.model

data class OverallSetting(
        val isTermAgree: Boolean,
        val isSettlementAgree: Boolean,
        val isFinishedTutorial: Boolean,
        val isOptinEnded: Boolean,
        val appSetting: AppSetting?,
        val latestReloadType: ServiceType,
        val isPincodeSetting: Boolean,
        var isPincodeReset: Boolean,
        var hasJwt: Boolean
) {
    /**
     * Lets callers leave out isPincodeReset, which starts at false.
     */
    constructor(
            isTermAgree: Boolean,
            isSettlementAgree: Boolean,
            isFinishedTutorial: Boolean,
            isOptinEnded: Boolean,
            appSetting: AppSetting?,
            latestReloadType: ServiceType,
            isPincodeSetting: Boolean,
            hasJwt: Boolean
    ) : this(
            isTermAgree,
            isSettlementAgree,
            isFinishedTutorial,
            isOptinEnded,
            appSetting,
            latestReloadType,
            isPincodeSetting,
            false,
            hasJwt
    )
}
