/*
 * Holds one merchant entry of a book ticket: a required id and name, plus two optional timestamps
 * that default to null when their keys are absent.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as DateTime
import jp.elrirel.wallet.data.remote.tools.XNullable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTicketMerchants(
	@Json(name = "id") var id: Long,
	@Json(name = "name") var name: String,
	@XNullable
	@Json(name = "expire_start_at") var expireStartAt: DateTime? = null,
	@XNullable
	@Json(name = "expire_end_at") var expireEndAt: DateTime? = null,
)
