package app.model

/**
 * Each flag is a plain on/off switch, with no defaults, so every caller must supply all four.
 */
data class Environment(
        val usePhoneAuth: Boolean,                          // 電話番号認証を利用する
        val useUserAttribute: Boolean,
        val useTicketFeature: Boolean,
        val useRallyFeature: Boolean
)
