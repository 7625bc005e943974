/*
 * Converts BookTicketAvailable to and from JSON with Moshi. fromJson reads the object once,
 * matches each key against a fixed name table and hands the value to a per-type delegate built in
 * the constructor. Required values are checked for null as they arrive and for absence at the end.
 * A bit mask records which optional keys appeared, and it decides whether the plain constructor or
 * Kotlin's default-argument constructor builds the result; that constructor is found by reflection
 * and then cached. toJson writes every property in the same fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import jp.elrirel.wallet.data.remote.tools.XNullable
import org.threeten.bp.ZonedDateTime as DateTime

class BookTicketAvailableJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookTicketAvailable>() {
  /**
   * A name's position here is what selectName returns and also its constructor parameter index, so
   * "image_url" at position 9 is read in branch 9 and clears bit 9 of the mask; reordering this
   * table breaks both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "acquire_id",
      "code",
      "name",
      "sales_amount",
      "times",
      "sales_times",
      "acquired_at",
      "payment_merchant",
      "image_url",
      "description",
      "caution",
      "use_condition",
      "expire_start_at",
      "expire_end_at",
      "expire_at",
      "merchants")

  /**
   * One delegate serves all five Long properties; the last argument only names a property for
   * Moshi's lookup errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "acquiredAt")

  private val merchantAdapter: JsonAdapter<Merchant> = moshi.adapter(Merchant::class.java,
      emptySet(), "paymentMerchant")

  /**
   * This is the same lookup as stringAdapter, but nulls it returns are kept here, while
   * stringAdapter's nulls are rejected in fromJson.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * Unlike dateTimeAdapter, this lookup carries the XNullable qualifier, so Moshi returns whatever
   * adapter is registered for that qualified DateTime.
   */
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, setOf(XNullable()),
      "expireStartAt")

  private val merchantListAdapter: JsonAdapter<List<BookTicketMerchants>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookTicketMerchants::class.java),
      emptySet(), "merchants")

  /**
   * Caches the reflective constructor lookup; it stays null until the first object that lacks an
   * optional key, and it is volatile so a stored value is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<BookTicketAvailable>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BookTicketAvailable").append(')') }

  /**
   * Each local stays null until its key is read, and a repeated key overwrites the earlier value.
   * An explicit JSON null for a required key fails at once with unexpectedNull, while a required
   * key that never appears fails only after endObject, with missingProperty.
   */
  override fun fromJson(reader: JsonReader): BookTicketAvailable {
    var id: Long? = null
    var acquireId: Long? = null
    var code: String? = null
    var name: String? = null
    var salesAmount: Long? = null
    var times: Long? = null
    var salesTimes: Long? = null
    var acquiredAt: DateTime? = null
    var paymentMerchant: Merchant? = null
    var imageUrl: String? = null
    var description: String? = null
    var caution: String? = null
    var useCondition: String? = null
    var expireStartAt: DateTime? = null
    var expireEndAt: DateTime? = null
    var expireAt: DateTime? = null
    var merchants: List<BookTicketMerchants>? = null
    // -1 has all 32 bits set; reading optional key i clears bit i, so after the loop a set bit
    // among 9..16 marks an absent property.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          acquireId = longAdapter.fromJson(reader)
          if (acquireId == null) {
            throw Util.unexpectedNull("acquireId", "acquire_id", reader)
          }
        }
        2 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        4 -> {
          salesAmount = longAdapter.fromJson(reader)
          if (salesAmount == null) {
            throw Util.unexpectedNull("salesAmount", "sales_amount", reader)
          }
        }
        5 -> {
          times = longAdapter.fromJson(reader)
          if (times == null) {
            throw Util.unexpectedNull("times", "times", reader)
          }
        }
        6 -> {
          salesTimes = longAdapter.fromJson(reader)
          if (salesTimes == null) {
            throw Util.unexpectedNull("salesTimes", "sales_times", reader)
          }
        }
        7 -> {
          acquiredAt = dateTimeAdapter.fromJson(reader)
          if (acquiredAt == null) {
            throw Util.unexpectedNull("acquiredAt", "acquired_at", reader)
          }
        }
        8 -> {
          paymentMerchant = merchantAdapter.fromJson(reader)
          if (paymentMerchant == null) {
            throw Util.unexpectedNull("paymentMerchant", "payment_merchant", reader)
          }
        }
        9 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          // 0xfffffdff is all ones except bit 9 (0x200). The bit is cleared even when the value is
          // JSON null, so an explicit null is passed as given instead of defaulted.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          caution = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          useCondition = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          expireStartAt = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          expireEndAt = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          expireAt = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          merchants = merchantListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the whole value, nested objects included, leaves the reader
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property with a default value was read, so the primary constructor can be used.
    if (mask0 == 0xfffe01ff.toInt()) {
      // 0xfffe01ff is -1 with bits 9..16 cleared. If only "caution" is missing, bit 11 stays set
      // and the mask is 0xfffe09ff, which takes the else branch.
      return BookTicketAvailable(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        acquireId = acquireId ?: throw Util.missingProperty("acquireId", "acquire_id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        salesAmount = salesAmount ?: throw Util.missingProperty("salesAmount", "sales_amount",
            reader),
        times = times ?: throw Util.missingProperty("times", "times", reader),
        salesTimes = salesTimes ?: throw Util.missingProperty("salesTimes", "sales_times", reader),
        acquiredAt = acquiredAt ?: throw Util.missingProperty("acquiredAt", "acquired_at", reader),
        paymentMerchant = paymentMerchant ?: throw Util.missingProperty("paymentMerchant",
            "payment_merchant", reader),
        imageUrl = imageUrl,
        description = description,
        caution = caution,
        useCondition = useCondition,
        expireStartAt = expireStartAt,
        expireEndAt = expireEndAt,
        expireAt = expireAt,
        merchants = merchants
      )
    } else {
      // The synthetic constructor takes the 17 property values, an Int mask and a
      // DefaultConstructorMarker. Non-null Longs map to primitive long, so javaPrimitiveType is
      // used. Any mismatch with the data class makes getDeclaredConstructor throw
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BookTicketAvailable> = this.constructorRef ?:
          BookTicketAvailable::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          DateTime::class.java, Merchant::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, DateTime::class.java, DateTime::class.java,
          DateTime::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
        // Later calls skip reflection; two first calls racing may each look it up, and the last
        // write stays.
        this.constructorRef = it
      }
      // Required values are checked again here because the mask says nothing about them. The
      // constructor applies defaults only for defaulted parameters whose mask bit is set, so bits
      // 0..8 and 17..31 left set have no effect, and the final null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          acquireId ?: throw Util.missingProperty("acquireId", "acquire_id", reader),
          code ?: throw Util.missingProperty("code", "code", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          salesAmount ?: throw Util.missingProperty("salesAmount", "sales_amount", reader),
          times ?: throw Util.missingProperty("times", "times", reader),
          salesTimes ?: throw Util.missingProperty("salesTimes", "sales_times", reader),
          acquiredAt ?: throw Util.missingProperty("acquiredAt", "acquired_at", reader),
          paymentMerchant ?: throw Util.missingProperty("paymentMerchant", "payment_merchant",
              reader),
          imageUrl,
          description,
          caution,
          useCondition,
          expireStartAt,
          expireEndAt,
          expireAt,
          merchants,
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value is rejected; wrap with nullSafe() to allow it. All 17 names are written
   * in table order, and a null optional is handed to its nullable delegate and the writer to
   * decide how it appears.
   */
  override fun toJson(writer: JsonWriter, value_: BookTicketAvailable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("acquire_id")
    longAdapter.toJson(writer, value_.acquireId)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sales_amount")
    longAdapter.toJson(writer, value_.salesAmount)
    writer.name("times")
    longAdapter.toJson(writer, value_.times)
    writer.name("sales_times")
    longAdapter.toJson(writer, value_.salesTimes)
    writer.name("acquired_at")
    dateTimeAdapter.toJson(writer, value_.acquiredAt)
    writer.name("payment_merchant")
    merchantAdapter.toJson(writer, value_.paymentMerchant)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("caution")
    nullableStringAdapter.toJson(writer, value_.caution)
    writer.name("use_condition")
    nullableStringAdapter.toJson(writer, value_.useCondition)
    writer.name("expire_start_at")
    nullableDateTimeAdapter.toJson(writer, value_.expireStartAt)
    writer.name("expire_end_at")
    nullableDateTimeAdapter.toJson(writer, value_.expireEndAt)
    writer.name("expire_at")
    nullableDateTimeAdapter.toJson(writer, value_.expireAt)
    writer.name("merchants")
    merchantListAdapter.toJson(writer, value_.merchants)
    writer.endObject()
  }
}
