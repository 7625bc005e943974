package app.model

/**
 * Each flag is a plain on/off switch; every caller supplies the first four.
 */
data class Environment(
        val usePhoneAuth: Boolean,                          // 電話番号認証を利用する
        val useUserAttribute: Boolean,
        val useTicketFeature: Boolean,
        val useRallyFeature: Boolean,
        val usePremiumCoupon: Boolean = false               // プレミアムクーポンを利用する
)
