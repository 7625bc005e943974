/*
 * Holds a required Long transaction id and a required done_at timestamp, typed as ZonedDateTime
 * through the t_2 import alias.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime as t_2

@JsonClass(generateAdapter = true)
data class InlineResponse2011(

    @Json(name = "transaction_id")
    val transactionId: kotlin.Long,

    @Json(name = "done_at")
    val doneAt: t_2

)
