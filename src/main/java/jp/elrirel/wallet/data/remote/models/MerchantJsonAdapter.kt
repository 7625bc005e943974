/*
 * Converts Merchant objects to and from JSON objects whose 29 snake_case keys map one-to-one to
 * its constructor parameters. Reading walks the keys once, hands each value to a typed child
 * adapter obtained from the Moshi instance at construction, and records in a 32-bit mask which
 * keys appeared. If every key appeared, the primary constructor is called directly; otherwise a
 * reflectively found constructor that also takes the mask applies Merchant's defaults to the
 * missing ones. Writing emits all 29 keys in the same fixed order through the same child adapters.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MerchantJsonAdapter(moshi: Moshi) : JsonAdapter<Merchant>() {
    /**
     * The position of each name is the index that selectName returns and also the bit that
     * fromJson clears: index i clears bit 1 shl i, so merchant_id (0) clears 0x1 and
     * merchant_group_parent_id (28) clears 0x10000000. Reordering or inserting a name means
     * shifting both the when branches and their masks to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchant_id", "wallet_no",
        "name", "name_kana", "description", "lat", "lng", "address", "tel", "url",
        "business_hours", "closed_day", "club_member", "club_rewards", "thumbnail_image_url",
        "category_id", "category_name", "available_coins", "reloadable_coins", "status",
        "cashless", "merchant_images", "merchant_sns_links", "favorite_status",
        "bonus_coins", "rebate_coins", "merchant_group_id", "merchant_group_name", "merchant_group_parent_id")

    /**
     * One adapter serves every Long field: merchant_id, category_id, favorite_status and the two
     * group ids. The name argument is that of the first field using it.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "merchantId")

    /**
     * Shared by every String field, from wallet_no through merchant_group_name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "walletNo")

    /**
     * Used for both lat and lng.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    /**
     * club_member is the only Int field.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "clubMember")

    /**
     * Built with Types.newParameterizedType so that the child adapter knows the element type Coin,
     * which the raw List class cannot carry. It serves available_coins and reloadable_coins.
     */
    private val coinListAdapter: JsonAdapter<List<Coin>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Coin::class.java), emptySet(), "availableCoins")

    private val merchantStatusAdapter: JsonAdapter<Merchant.Status2?> = moshi.adapter(Merchant.Status2::class.java, emptySet(), "status")

    private val cashlessInfoAdapter: JsonAdapter<CashlessMerchantInfo?> = moshi.adapter(CashlessMerchantInfo::class.java, emptySet(), "cashless")

    private val merchantImageListAdapter: JsonAdapter<List<MerchantImage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MerchantImage::class.java), emptySet(), "merchantImages")

    private val snsLinkListAdapter: JsonAdapter<List<MerchantSnsLink>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MerchantSnsLink::class.java), emptySet(), "merchantSnsLinks")

    /**
     * Serves both bonus_coins and rebate_coins.
     */
    private val coinWithRateListAdapter: JsonAdapter<List<CoinWithRate>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CoinWithRate::class.java), emptySet(), "bonusCoins")

    @Volatile
    private var constructorRef: Constructor<Merchant>? = null

    /**
     * Returns a Merchant for one JSON object; the reader must be positioned at the object's
     * opening brace. A key given with an explicit null still counts as present, so that field
     * receives null rather than its default. A repeated key overwrites the earlier value and
     * clears the same bit again, leaving the mask unchanged.
     */
    override fun fromJson(reader: JsonReader): Merchant? {
        reader.beginObject()
        // Each bit that is cleared marks a field that was present in the JSON
        var mask0 = -1
        // Every local starts as null so that absent keys pass null into the constructor; for
        // those, the still-set mask bit makes the defaults constructor ignore the passed value.
        var merchantId: Long? = null
        var walletNo: String? = null
        var name: String? = null
        var nameKana: String? = null
        var description: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var address: String? = null
        var tel: String? = null
        var url: String? = null
        var businessHours: String? = null
        var closedDay: String? = null
        var clubMember: Int? = null
        var clubRewards: String? = null
        var thumbnailImageUrl: String? = null
        var categoryId: Long? = null
        var categoryName: String? = null
        var availableCoins: List<Coin>? = null
        var reloadableCoins: List<Coin>? = null
        var status: Merchant.Status2? = null
        var cashless: CashlessMerchantInfo? = null
        var merchantImages: List<MerchantImage>? = null
        var merchantSnsLinks: List<MerchantSnsLink>? = null
        var favoriteStatus: Long? = null
        var bonusCoins: List<CoinWithRate>? = null
        var rebateCoins: List<CoinWithRate>? = null
        var merchantGroupId: Long? = null
        var merchantGroupName: String? = null
        var merchantGroupParentId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    merchantId = longAdapter.fromJson(reader)
                    // Clearing bit 0 marks merchant_id as seen: from -1 (0xFFFFFFFF) the mask
                    // becomes 0xFFFFFFFE.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    walletNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    nameKana = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    lat = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lng = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    tel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    businessHours = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    closedDay = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    clubMember = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    clubRewards = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    thumbnailImageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    categoryId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    availableCoins = coinListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    reloadableCoins = coinListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    status = merchantStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    cashless = cashlessInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    merchantImages = merchantImageListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    merchantSnsLinks = snsLinkListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    favoriteStatus = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    bonusCoins = coinWithRateListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    rebateCoins = coinWithRateListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    merchantGroupId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    merchantGroupName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    merchantGroupParentId = longAdapter.fromJson(reader)
                    // Bit 28 is the highest field bit, so bits 29 to 31 are never cleared and stay
                    // set after any input.
                    mask0 = mask0 and 0x10000000.inv()
                }
                -1 -> {
                    // Keys outside the options list, for which selectName gives -1, are dropped
                    // together with their whole value, so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for any enclosing
        // adapter.
        reader.endObject()
        // All 29 fields were present, so no default values are needed
        if (mask0 == 0xe0000000.toInt()) {
            return Merchant(merchantId, walletNo, name, nameKana, description,
                lat, lng, address, tel, url, businessHours, closedDay,
                clubMember, clubRewards, thumbnailImageUrl, categoryId,
                categoryName, availableCoins, reloadableCoins, status,
                cashless, merchantImages, merchantSnsLinks, favoriteStatus,
                bonusCoins, rebateCoins, merchantGroupId, merchantGroupName, merchantGroupParentId)
        } else {
            // The synthetic defaults constructor fills in the fields whose bits are still set
            val localConstructor: Constructor<Merchant> = this.constructorRef
                ?: Merchant::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java, List::class.java,
                    List::class.java, Merchant.Status2::class.java, CashlessMerchantInfo::class.java,
                    List::class.java, List::class.java, Long::class.javaObjectType, List::class.java,
                    List::class.java, Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask0 tells the constructor which arguments to replace with defaults. For
            // JSON that lacks only lat, mask0 is 0xE0000020, so bit 5 selects lat's default while
            // the other 28 values are used as read. The final null fills the marker parameter.
            return localConstructor.newInstance(merchantId, walletNo, name, nameKana, description,
                lat, lng, address, tel, url, businessHours, closedDay,
                clubMember, clubRewards, thumbnailImageUrl, categoryId,
                categoryName, availableCoins, reloadableCoins, status,
                cashless, merchantImages, merchantSnsLinks, favoriteStatus,
                bonusCoins, rebateCoins, merchantGroupId, merchantGroupName, merchantGroupParentId,
                mask0, null)
        }
    }

    /**
     * Writes value as one JSON object with all 29 keys in options order. A null Merchant is
     * rejected here, so callers who need null output must wrap the adapter. Null properties still
     * go through their child adapters, and whether their keys then appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Merchant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchant_id")
        longAdapter.toJson(writer, value.merchantId)
        writer.name("wallet_no")
        stringAdapter.toJson(writer, value.walletNo)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_kana")
        stringAdapter.toJson(writer, value.nameKana)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("tel")
        stringAdapter.toJson(writer, value.tel)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("business_hours")
        stringAdapter.toJson(writer, value.businessHours)
        writer.name("closed_day")
        stringAdapter.toJson(writer, value.closedDay)
        writer.name("club_member")
        intAdapter.toJson(writer, value.clubMember)
        writer.name("club_rewards")
        stringAdapter.toJson(writer, value.clubRewards)
        writer.name("thumbnail_image_url")
        stringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("category_id")
        longAdapter.toJson(writer, value.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("available_coins")
        coinListAdapter.toJson(writer, value.availableCoins)
        writer.name("reloadable_coins")
        coinListAdapter.toJson(writer, value.reloadableCoins)
        writer.name("status")
        merchantStatusAdapter.toJson(writer, value.status)
        writer.name("cashless")
        cashlessInfoAdapter.toJson(writer, value.cashless)
        writer.name("merchant_images")
        merchantImageListAdapter.toJson(writer, value.merchantImages)
        writer.name("merchant_sns_links")
        snsLinkListAdapter.toJson(writer, value.merchantSnsLinks)
        writer.name("favorite_status")
        longAdapter.toJson(writer, value.favoriteStatus)
        writer.name("bonus_coins")
        coinWithRateListAdapter.toJson(writer, value.bonusCoins)
        writer.name("rebate_coins")
        coinWithRateListAdapter.toJson(writer, value.rebateCoins)
        writer.name("merchant_group_id")
        longAdapter.toJson(writer, value.merchantGroupId)
        writer.name("merchant_group_name")
        stringAdapter.toJson(writer, value.merchantGroupName)
        writer.name("merchant_group_parent_id")
        longAdapter.toJson(writer, value.merchantGroupParentId)
        writer.endObject()
    }

    /**
     * Gives a readable name when the adapter is printed. The 35 is only an initial buffer
     * capacity.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Merchant").append(')')
    }
}
