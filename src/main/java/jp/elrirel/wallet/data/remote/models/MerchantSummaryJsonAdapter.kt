/*
 * Converts between a merchant summary JSON object and MerchantSummary in both directions. One
 * Moshi adapter per value type is built once in the constructor and reused. fromJson matches each
 * key to an index in options, keeps each value in a nullable local, then checks for missing
 * properties and builds the object. toJson writes every property back under its snake_case key in
 * the same order. Only merchant_group_id may be absent, so a bit mask records whether it was seen
 * and picks either the plain constructor or a defaults constructor found by reflection and cached
 * in constructorRef.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.LongJsonWriter
import app.auth.IntJsonWriter
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to look up the delegate adapters while the fields initialize; it
 * is not stored.
 */
internal class MerchantSummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantSummary>() {
  /**
   * Key order here fixes the index that selectName returns, so 0 is merchant_id and 17 is
   * merchant_group_id; inserting or reordering a name means renumbering every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchant_id",
      "wallet_no",
      "name",
      "name_kana",
      "description",
      "lat",
      "lng",
      "address",
      "business_hours",
      "club_member",
      "thumbnail_image_url",
      "category_id",
      "category_name",
      "status",
      "cashless",
      "favorite_status",
      "register_status",
      "merchant_group_id")

  /**
   * Shared by merchant_id, category_id and favorite_status; the last string argument only labels
   * the adapter in error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "merchantId")

  /**
   * One string adapter serves all eight string keys, from wallet_no to category_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "walletNo")

  /**
   * Primitive double type, so a JSON null for lat or lng is not a valid value and fromJson throws
   * on it.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  /**
   * Reads and writes both club_member and register_status.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "clubMember")

  private val statusAdapter: JsonAdapter<MerchantSummary.SummaryStatus> =
      moshi.adapter(MerchantSummary.SummaryStatus::class.java, emptySet(), "status")

  private val cashlessAdapter: JsonAdapter<CashlessMerchantSummary> =
      moshi.adapter(CashlessMerchantSummary::class.java, emptySet(), "cashless")

  /**
   * Boxed Long type, unlike longAdapter, so a JSON null comes back as null instead of being
   * rejected; only merchant_group_id uses it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "merchantGroupId")

  /**
   * Filled on the first decode that lacks merchant_group_id and reused after that; Volatile makes
   * a constructor stored by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<MerchantSummary>? = null

  /**
   * Reads one JSON object. A key present with a JSON null throws at once for every property except
   * merchant_group_id. An absent required key throws only after the whole object is consumed. A
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): MerchantSummary {
    var merchantId: Long? = null
    var walletNo: String? = null
    var name: String? = null
    var nameKana: String? = null
    var description: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var address: String? = null
    var businessHours: String? = null
    var clubMember: Int? = null
    var thumbnailImageUrl: String? = null
    var categoryId: Long? = null
    var categoryName: String? = null
    var status: MerchantSummary.SummaryStatus? = null
    var cashless: CashlessMerchantSummary? = null
    var favoriteStatus: Long? = null
    var registerStatus: Int? = null
    var merchantGroupId: Long? = null
    // Kotlin default-argument mask: a set bit tells the defaults constructor to use the default
    // for the parameter at that index. Starting at -1 sets every bit, meaning "use the default"
    // until a value is seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> merchantId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
            "merchant_id", reader)
        1 -> walletNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletNo",
            "wallet_no", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> nameKana = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameKana",
            "name_kana", reader)
        4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        5 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        6 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        7 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        8 -> businessHours = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessHours",
            "business_hours", reader)
        9 -> clubMember = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubMember",
            "club_member", reader)
        10 -> thumbnailImageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("thumbnailImageUrl", "thumbnail_image_url", reader)
        11 -> categoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "category_id", reader)
        12 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
            "category_name", reader)
        13 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        14 -> cashless = cashlessAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashless",
            "cashless", reader)
        15 -> favoriteStatus = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoriteStatus",
            "favorite_status", reader)
        16 -> registerStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registerStatus",
            "register_status", reader)
        17 -> {
          merchantGroupId = nullableLongAdapter.fromJson(reader)
          // Clears bit 17, the index of merchantGroupId: -1 and 0xfffdffff gives 0xfffdffff. This
          // also happens for an explicit JSON null, so a null that is sent replaces the default
          // instead of falling back to it.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is past this object before any missing-property
    // check throws.
    reader.endObject()
    // Equality holds exactly when bit 17 was cleared, that is, when merchant_group_id appeared;
    // otherwise mask0 stays -1 and the reflective branch runs with that bit still set.
    return if (mask0 == 0xfffdffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MerchantSummary(
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchant_id", reader),
        walletNo = walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        nameKana = nameKana ?: throw Util.missingProperty("nameKana", "name_kana", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        businessHours = businessHours ?: throw Util.missingProperty("businessHours",
            "business_hours", reader),
        clubMember = clubMember ?: throw Util.missingProperty("clubMember", "club_member", reader),
        thumbnailImageUrl = thumbnailImageUrl ?: throw
            Util.missingProperty("thumbnailImageUrl", "thumbnail_image_url", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        cashless = cashless ?: throw Util.missingProperty("cashless", "cashless", reader),
        favoriteStatus = favoriteStatus ?: throw Util.missingProperty("favoriteStatus",
            "favorite_status", reader),
        registerStatus = registerStatus ?: throw Util.missingProperty("registerStatus",
            "register_status", reader),
        merchantGroupId = merchantGroupId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor. The call will look like this:
      // constructor(
      //   merchantId,
      //   walletNo,
      //   name,
      //   nameKana,
      //   description,
      //   lat,
      //   lng,
      //   address,
      //   businessHours,
      //   clubMember,
      //   thumbnailImageUrl,
      //   categoryId,
      //   categoryName,
      //   status,
      //   cashless,
      //   favoriteStatus,
      //   registerStatus,
      //   merchantGroupId,
      //   mask0,
      //   DefaultConstructorMarker
      // )
      val localConstructor: Constructor<MerchantSummary> = this.constructorRef ?:
          MerchantSummary::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              Long::class.javaPrimitiveType, String::class.java,
              MerchantSummary.SummaryStatus::class.java, CashlessMerchantSummary::class.java,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Cached so that getDeclaredConstructor runs once per adapter. The parameter list must
            // match the synthetic constructor exactly, including the trailing Int mask and the
            // marker type, or the lookup throws NoSuchMethodException.
            this.constructorRef = it
          }
      // Required values are still checked here because the defaults constructor fills in only
      // merchantGroupId; the final null occupies the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          merchantId ?: throw Util.missingProperty("merchantId", "merchant_id", reader),
          walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          nameKana ?: throw Util.missingProperty("nameKana", "name_kana", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          lat ?: throw Util.missingProperty("lat", "lat", reader),
          lng ?: throw Util.missingProperty("lng", "lng", reader),
          address ?: throw Util.missingProperty("address", "address", reader),
          businessHours ?: throw Util.missingProperty("businessHours", "business_hours", reader),
          clubMember ?: throw Util.missingProperty("clubMember", "club_member", reader),
          thumbnailImageUrl ?: throw
              Util.missingProperty("thumbnailImageUrl", "thumbnail_image_url", reader),
          categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
          categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          cashless ?: throw Util.missingProperty("cashless", "cashless", reader),
          favoriteStatus ?: throw Util.missingProperty("favoriteStatus", "favorite_status", reader),
          registerStatus ?: throw Util.missingProperty("registerStatus", "register_status", reader),
          merchantGroupId,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the eighteen keys in the same order as options; merchant_group_id goes through
   * nullableLongAdapter, so a null value is handed to the writer instead of being rejected.
   */
  override fun toJson(writer: JsonWriter, value_: MerchantSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchant_id")
    // The helper receives the value, its adapter, the writer and the next key name, and no
    // writer.name call for wallet_no follows it; club_member, category_id, favorite_status and
    // register_status use the same pattern.
    LongJsonWriter.writeThenName(value_.merchantId, longAdapter, writer, "wallet_no")
    stringAdapter.toJson(writer, value_.walletNo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("name_kana")
    stringAdapter.toJson(writer, value_.nameKana)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("business_hours")
    stringAdapter.toJson(writer, value_.businessHours)
    writer.name("club_member")
    IntJsonWriter.writeThenName(value_.clubMember, intAdapter, writer, "thumbnail_image_url")
    stringAdapter.toJson(writer, value_.thumbnailImageUrl)
    writer.name("category_id")
    LongJsonWriter.writeThenName(value_.categoryId, longAdapter, writer, "category_name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("cashless")
    cashlessAdapter.toJson(writer, value_.cashless)
    writer.name("favorite_status")
    LongJsonWriter.writeThenName(value_.favoriteStatus, longAdapter, writer, "register_status")
    IntJsonWriter.writeThenName(value_.registerStatus, intAdapter, writer, "merchant_group_id")
    nullableLongAdapter.toJson(writer, value_.merchantGroupId)
    writer.endObject()
  }

  /**
   * 41 is only a capacity hint; the result is GeneratedJsonAdapter(MerchantSummary).
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MerchantSummary").append(')') }
}
