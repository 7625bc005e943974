package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param userLimit  ユーザーあたり利用回数上限
 * @param userLimitAmount  ユーザーあたり利用金額上限
 * @param userRemainTimes  残り利用回数
 * @param userRemainAmount  残り利用金額
 * @param error  エラー
*/
@JsonClass(generateAdapter = true)
data class InlineResponse2004 (

    @Json(name = "name")
        var name: String? = null,

    @Json(name = "start_at")
        var startAt: DateTime? = null,

    @Json(name = "end_at")
        var endAt: DateTime? = null,

    /* ユーザーあたり利用回数上限 */
    @Json(name = "user_limit")
        var userLimit: Long? = null,

    /* ユーザーあたり利用金額上限 */
    @Json(name = "user_limit_amount")
        var userLimitAmount: Long? = null,

    /* 残り利用回数 */
    @Json(name = "user_remain_times")
        var userRemainTimes: Long? = null,

    /* 残り利用金額 */
    @Json(name = "user_remain_amount")
        var userRemainAmount: Long? = null,

    /* エラー */
    @Json(name = "error")
        var error: Error? = null

) {

}
