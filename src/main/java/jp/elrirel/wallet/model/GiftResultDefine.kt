/*
 * Two outcome shapes, Win and Loss, that share an image URL and a message. Each subclass has its
 * own JSON adapter, so whoever reads them must name the concrete type, as GiftResultDefines does.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class GiftResultDefine {

    abstract val imageUrl: String
    abstract val message: String

    @JsonClass(generateAdapter = true)
    data class Win(
        @Json(name = "imageUrl")
        override val imageUrl: String,
        @Json(name = "message")
        override val message: String
    ) : GiftResultDefine()

    @JsonClass(generateAdapter = true)
    data class Loss(
        @Json(name = "imageUrl")
        override val imageUrl: String,
        @Json(name = "message")
        override val message: String
    ) : GiftResultDefine()

}
