package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.ZonedDateTime as t_2

import jp.elrirel.wallet.data.remote.tools.XNullable

/**
 * 
 * @param name 名
 * @param times 取得回数
 * @param acquiredAt 取得時間
 * @param merchantWalletNo 加盟店のwalletNo
 * @param imageUrl イメージURL
 * @param description 説明
 * @param expireStartAt 有効期限始時
 * @param expireEndAt 有効期限終時
 * @param payment 支払い方法
 */
@JsonClass(generateAdapter = true)
data class InlineResponse20010 (

                               @Json(name = "id") var id: Long,
                               @Json(name = "acquire_id") var acquireId: Long,
                               @Json(name = "code") var code: String,
                               @Json(name = "name") var name: String,
                               @Json(name = "times") var times: Long,
                               @Json(name = "acquired_at") var acquiredAt: t_2,
                               @Json(name = "merchant_wallet_no") var merchantWalletNo: String,
                               @Json(name = "image_url") var imageUrl: String? = null,
                               @Json(name = "description") var description: String? = null,

                               @Json(name = "expire_start_at") @XNullable var expireStartAt: t_2? = null,
                               @Json(name = "expire_end_at") @XNullable var expireEndAt: t_2? = null,
                               @Json(name = "expire_at") @XNullable var expireAt: t_2? = null,
                               @Json(name = "payment") var payment: List<TransactionCoinWithName>? = null
)  {

}
