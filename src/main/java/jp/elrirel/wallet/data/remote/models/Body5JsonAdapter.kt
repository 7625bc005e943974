/*
 * Moves Body5 between its Kotlin form and a JSON object through Moshi. One String adapter and one
 * Platform adapter, both taken from the given Moshi at construction, handle every field. fromJson
 * accepts names in any order, skips unknown ones, and builds Body5 only after the object ends, so
 * the reader must be positioned at an object. toJson always emits all four names in one order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Body5JsonAdapter(
  moshi: Moshi
) : JsonAdapter<Body5>() {
  /**
   * selectName returns the position in this list, or -1 when the name is not in it; "password" is
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "device_identity_number",
      "platform", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val platformAdapter: JsonAdapter<Body5.Platform> =
      moshi.adapter(Body5.Platform::class.java, emptySet(), "platform")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Body5").append(')') }

  override fun fromJson(reader: JsonReader): Body5 {
    var email: String? = null
    var deviceIdentityNumber: String? = null
    var platform: Body5.Platform? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key, such as email given twice, keeps the second value, since each branch
      // simply reassigns.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
              "email", reader)
        }
        1 -> {
          deviceIdentityNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceIdentityNumber", "device_identity_number", reader)
        }
        2 -> {
          platform = platformAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
        3 -> {
          // An explicit null, as in "password": null, throws here rather than reaching the
          // missingProperty check.
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
      }
    }
    reader.endObject()
    // Fields left null because their key never came throw missingProperty, naming both the
    // property and the JSON key.
    return Body5(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      deviceIdentityNumber = deviceIdentityNumber ?: throw Util.missingProperty("deviceIdentityNumber",
          "device_identity_number", reader),
      platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
      password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Body5?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed, whatever order the fields were read in.
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("device_identity_number")
    stringAdapter.toJson(writer, value.deviceIdentityNumber)
    writer.name("platform")
    platformAdapter.toJson(writer, value.platform)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
