/*
 * Converts between JSON objects and AcquisitionCoupon, which has ten properties, including a
 * nested merchant and a nested AcquisitionCouponDetail. fromJson reads keys in any order and
 * rejects null or missing values for the six required properties. For each of the four defaulted
 * ones it sees (imageUrl, availAt, expireAt, expireDays), it clears a bit in mask0. If all four
 * appeared, the primary constructor is called; otherwise the Kotlin synthetic defaults constructor
 * fills in the defaults, after being looked up once by reflection and cached in constructorRef.
 * toJson emits the properties in a fixed key order through the same adapters or helper calls.
 */
package jp.elrirel.wallet.data.remote.models

import auth.AuthJsonHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.KeyUtils
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime as DateTime

public class AcquisitionCouponJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AcquisitionCoupon>() {
  /**
   * Index order matters: selectName returns 0 for id through 9 for detail, and each when branch in
   * fromJson is tied to one index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "merchant",
      "image_url", "amount", "avail_at", "expire_at", "expire_days", "status", "detail")

  /**
   * This adapter is shared by id and amount, which are both primitive longs.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val merchantAdapter: JsonAdapter<CouponSummaryMerchant> =
      moshi.adapter(CouponSummaryMerchant::class.java, emptySet(), "merchant")

  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * This adapter is also used for expire_at in both directions, since avail_at and expire_at are
   * both nullable ZonedDateTime values.
   */
  private val availAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "availAt")

  /**
   * It uses the boxed Long type so expire_days may be null, unlike the primitive longAdapter.
   */
  private val expireDaysAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expireDays")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val detailAdapter: JsonAdapter<AcquisitionCouponDetail?> =
      moshi.adapter(AcquisitionCouponDetail::class.java, emptySet(), "detail")

  @Volatile
  private var constructorRef: Constructor<AcquisitionCoupon>? = null

  public override fun fromJson(reader: JsonReader): AcquisitionCoupon {
    var result: AcquisitionCoupon? = null
    // Bit n stands for the nth constructor parameter, and all bits set means every defaulted
    // parameter takes its default until its key is read.
    var mask0 = 0xffffffff.toInt()
    var id: Long? = null
    var name: String? = null
    var merchant: CouponSummaryMerchant? = null
    var imageUrl: String? = null
    var amount: Long? = null
    var availAt: DateTime? = null
    var expireAt: DateTime? = null
    var expireDays: Long? = null
    var status: Int? = null
    var detail: AcquisitionCouponDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          // A JSON null for a required key fails at once with unexpectedNull, while an absent key
          // is reported after the loop by missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = nameAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          merchant = merchantAdapter.fromJson(reader)
          if (merchant == null) {
            throw Util.unexpectedNull("merchant", "merchant", reader)
          }
        }
        // For the defaulted properties, any value, including JSON null, clears the bit and is
        // passed through unchanged; imageUrl uses bit 3 (0x08) because it is the fourth parameter.
        3 -> {
          imageUrl = imageUrlAdapter.fromJson(reader)
          // clear bit 0x08: imageUrl was present, so its default is not applied
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          amount = longAdapter.fromJson(reader)
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          }
        }
        5 -> {
          availAt = availAtAdapter.fromJson(reader)
          // clear bit 0x20: availAt was present, so its default is not applied
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          expireAt = availAtAdapter.fromJson(reader)
          // clear bit 0x40: expireAt was present, so its default is not applied
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          expireDays = expireDaysAdapter.fromJson(reader)
          // clear bit 0x80: expireDays was present, so its default is not applied
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        9 -> {
          detail = detailAdapter.fromJson(reader)
          // detail is required, so a missing or null nested detail object makes decoding of the
          // whole coupon fail.
          if (detail == null) {
            throw Util.unexpectedNull("detail", "detail", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff17 is 0xffffffff with 0x08, 0x20, 0x40 and 0x80 cleared, so this path needs all four
    // of image_url, avail_at, expire_at and expire_days. For example, without expire_days mask0 is
    // 0xffffff97 and the else branch runs.
    if (mask0 == 0xffffff17.toInt()) {
      result = AcquisitionCoupon(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
          imageUrl = imageUrl,
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          availAt = availAt,
          expireAt = expireAt,
          expireDays = expireDays,
          status = status ?: throw Util.missingProperty("status", "status", reader),
          detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The lookup lists ten property types in declared order, using Long::class.javaObjectType
        // for the nullable expireDays, then the Int mask and DefaultConstructorMarker; any
        // mismatch makes the lookup throw NoSuchMethodException.
        localConstructor =
            AcquisitionCoupon::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, CouponSummaryMerchant::class.java, String::class.java,
            Long::class.javaPrimitiveType, DateTime::class.java, DateTime::class.java,
            Long::class.javaObjectType, Int::class.javaPrimitiveType, AcquisitionCouponDetail::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // Bits still set in mask0 select the class defaults for whichever of the four optional
      // properties were absent. Required values are checked left to right, so the first missing
      // one in parameter order is reported, such as id before name.
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
          imageUrl,
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          availAt,
          expireAt,
          expireDays,
          status ?: throw Util.missingProperty("status", "status", reader),
          detail ?: throw Util.missingProperty("detail", "detail", reader),
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: AcquisitionCoupon?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    KeyUtils.writeKeysetEntry(value.id, longAdapter, writer, "name")

    nameAdapter.toJson(writer, value.name)

    writer.name("merchant")
    merchantAdapter.toJson(writer, value.merchant)

    writer.name("image_url")
    imageUrlAdapter.toJson(writer, value.imageUrl)

    writer.name("amount")
    KeyUtils.writeKeysetEntry(value.amount, longAdapter, writer, "avail_at")

    availAtAdapter.toJson(writer, value.availAt)

    writer.name("expire_at")
    availAtAdapter.toJson(writer, value.expireAt)

    writer.name("expire_days")
    expireDaysAdapter.toJson(writer, value.expireDays)

    writer.name("status")
    AuthJsonHelper.writeEntry(value.status, intAdapter, writer, "detail")

    detailAdapter.toJson(writer, value.detail)

    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter").append('(').append("AcquisitionCoupon").append(')') }
}
