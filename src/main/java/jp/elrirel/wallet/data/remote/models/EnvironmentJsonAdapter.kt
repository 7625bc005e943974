/*
 * Reads and writes Environment as a flat JSON object of five booleans and one integer. fromJson
 * collects each recognised key into a nullable local and skips unknown keys. It builds the object
 * only after the closing brace is consumed, and only if every local is set. toJson writes all six
 * keys in a fixed order. One Boolean adapter is shared by all five flags, and an Int adapter
 * handles area_type.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

// <Generated_class>
class EnvironmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Environment>() {
  /**
   * The position of each name here is the index selectName returns, so this order must stay in
   * step with branches 0 to 5 in fromJson. Inserting a name mid-list without renumbering would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("use_phone_auth", "use_user_attribute",
      "use_book_ticket", "use_premium_coupon", "use_stamp_rally", "area_type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "usePhoneAuth")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "areaType")

  override fun fromJson(reader: JsonReader): Environment {
    var usePhoneAuth: Boolean? = null
    var useUserAttribute: Boolean? = null
    var useBookTicket: Boolean? = null
    var usePremiumCoupon: Boolean? = null
    var useStampRally: Boolean? = null
    var areaType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order; for {"area_type":2,"use_phone_auth":true}, index 5 is
      // handled before index 0, and a key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          usePhoneAuth = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("usePhoneAuth", "use_phone_auth", reader)
        }
        1 -> {
          useUserAttribute = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("useUserAttribute", "use_user_attribute", reader)
        }
        2 -> {
          useBookTicket = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("useBookTicket", "use_book_ticket", reader)
        }
        3 -> {
          usePremiumCoupon = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("usePremiumCoupon", "use_premium_coupon", reader)
        }
        4 -> {
          useStampRally = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("useStampRally", "use_stamp_rally", reader)
        }
        5 -> {
          areaType = intAdapter.fromJson(reader) ?: throw unexpectedNull("areaType", "area_type",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, even when
          // the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the payload fails here rather than defaulting to false or 0, and the
    // error names both the property and its JSON key.
    return Environment(
        usePhoneAuth = usePhoneAuth ?: throw missingProperty("usePhoneAuth", "use_phone_auth",
            reader),
        useUserAttribute = useUserAttribute ?: throw missingProperty("useUserAttribute",
            "use_user_attribute", reader),
        useBookTicket = useBookTicket ?: throw missingProperty("useBookTicket", "use_book_ticket",
            reader),
        usePremiumCoupon = usePremiumCoupon ?: throw missingProperty("usePremiumCoupon",
            "use_premium_coupon", reader),
        useStampRally = useStampRally ?: throw missingProperty("useStampRally", "use_stamp_rally",
            reader),
        areaType = areaType ?: throw missingProperty("areaType", "area_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Environment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("use_phone_auth")
    booleanAdapter.toJson(writer, value_.usePhoneAuth)
    writer.name("use_user_attribute")
    booleanAdapter.toJson(writer, value_.useUserAttribute)
    writer.name("use_book_ticket")
    booleanAdapter.toJson(writer, value_.useBookTicket)
    writer.name("use_premium_coupon")
    booleanAdapter.toJson(writer, value_.usePremiumCoupon)
    writer.name("use_stamp_rally")
    booleanAdapter.toJson(writer, value_.useStampRally)
    writer.name("area_type")
    intAdapter.toJson(writer, value_.areaType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Environment)"
}
