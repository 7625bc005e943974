/*
 * Describes a merchant as read from JSON. Each constructor property is bound to the snake_case
 * name in its Json annotation, and a nested enum holds the merchant's status.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every constructor property is nullable and defaults to null, so the generated adapter builds a
 * Merchant from any subset of these fields, and an empty JSON object yields all nulls.
 */
@JsonClass(generateAdapter = true)
data class Merchant(
    @Json(name = "merchant_id")
    var merchantId: Long? = null,

    @Json(name = "wallet_no")
    var walletNo: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "name_kana")
    var nameKana: String? = null,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "lat")
    var lat: Double? = null,

    @Json(name = "lng")
    var lng: Double? = null,

    @Json(name = "address")
    var address: String? = null,

    @Json(name = "tel")
    var tel: String? = null,

    @Json(name = "url")
    var url: String? = null,

    @Json(name = "business_hours")
    var businessHours: String? = null,

    @Json(name = "closed_day")
    var closedDay: String? = null,

    @Json(name = "club_member")
    var clubMember: Int? = null,

    @Json(name = "club_rewards")
    var clubRewards: String? = null,

    @Json(name = "thumbnail_image_url")
    var thumbnailImageUrl: String? = null,

    @Json(name = "category_id")
    var categoryId: Long? = null,

    @Json(name = "category_name")
    var categoryName: String? = null,

    @Json(name = "available_coins")
    var availableCoins: List<Coin>? = null,

    @Json(name = "reloadable_coins")
    var reloadableCoins: List<Coin>? = null,

    @Json(name = "status")
    var status: Status2? = null,

    @Json(name = "cashless")
    var cashless: CashlessMerchantInfo? = null,

    @Json(name = "merchant_images")
    var merchantImages: List<MerchantImage>? = null,

    @Json(name = "merchant_sns_links")
    var merchantSnsLinks: List<MerchantSnsLink>? = null,

    @Json(name = "favorite_status")
    var favoriteStatus: Long? = null,

    @Json(name = "bonus_coins")
    var bonusCoins: List<CoinWithRate>? = null,

    @Json(name = "rebate_coins")
    var rebateCoins: List<CoinWithRate>? = null,

    @Json(name = "merchant_group_id")
    var merchantGroupId: Long? = null,

    @Json(name = "merchant_group_name")
    var merchantGroupName: String? = null,

    @Json(name = "merchant_group_parent_id")
    var merchantGroupParentId: Long? = null
) {

    /** The merchant's tags, where the server gives them (read by MerchantTagsAdapterFactory). */
    var tags: List<Tag>? = null

    // With generateAdapter false, Moshi's built-in enum handling maps the Json names below to
    // constants; a status string that matches none of them makes parsing fail rather than yielding
    // null.
    @JsonClass(generateAdapter = false)
    enum class Status2(private val value: String) {
        /**
         * Each Json name equals both the constant's name and its value string, so renaming a
         * constant alone leaves the wire form unchanged.
         */
        @Json(name = "BEFORE_ACTIVE")
        BEFORE_ACTIVE("BEFORE_ACTIVE"),

        @Json(name = "ACTIVE")
        ACTIVE("ACTIVE"),

        @Json(name = "CANCELED")
        CANCELED("CANCELED"),

        @Json(name = "SUSPENDED")
        SUSPENDED("SUSPENDED");
    }
}
