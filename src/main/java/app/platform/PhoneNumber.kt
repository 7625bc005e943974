package app.platform

import java.io.Serializable

/**
 * 電話番号。
 */
data class PhoneNumber(val number: String?) : Serializable
