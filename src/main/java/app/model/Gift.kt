/*
 * Serializable gift entry holding a code and its serial number.
 */
package app.model

import java.io.Serializable

data class Gift(
    val code: String,
    val serialNo: String
): Serializable
