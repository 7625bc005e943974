/*
 * Holds one account transfer history entry as Moshi reads and writes it, with each property bound
 * to a snake_case JSON key and the status held in a nested enum. Only requested_by may be absent
 * or null, and it defaults to null; every other property is non-null and has no default.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountTransferHistoryWithSimpleUser(
    @Json(name = "id")
    val id: Long,
    @Json(name = "transaction_no")
    val transactionNo: String,
    @Json(name = "reload_application_id")
    val reloadApplicationId: Long,
    @Json(name = "amount")
    val amount: Long,
    @Json(name = "requested_at")
    val requestedAt: t_2,
    @Json(name = "status")
    val status: Status2,
    @Json(name = "error_message")
    val errorMessage: String,
    @Json(name = "details")
    val details: List<TransactionCoinWithName>,
    @Json(name = "requested_by")
    val requestedBy: SimpleUser? = null
) {
    @JsonClass(generateAdapter = false)
    enum class Status2(private val value: String) {
        @Json(name = "REQUESTED")
        REQUESTED("REQUESTED"),

        @Json(name = "PROCESSING")
        PROCESSING("PROCESSING"),

        @Json(name = "COMPLETE")
        COMPLETE("COMPLETE"),

        @Json(name = "ERROR")
        ERROR("ERROR")
    }
}
