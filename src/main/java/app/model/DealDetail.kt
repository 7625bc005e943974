/*
 * Serializable deal detail record with an id, a name and an amount.
 */
package app.model

import java.io.Serializable

data class DealDetail(
    val id: Long,
    val name: String,
    val amount: Long
): Serializable
