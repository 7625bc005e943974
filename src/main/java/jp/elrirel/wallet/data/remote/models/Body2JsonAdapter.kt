/*
 * Converts Body2 to and from a JSON object with Moshi. fromJson reads each name, matches it
 * against a fixed options table, keeps the value in a nullable local, and builds Body2 only once
 * the object closes. toJson writes the four fields in one fixed order. Both directions share one
 * String adapter and one enum adapter, taken from the Moshi instance passed in.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Body2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<Body2>() {
  /**
   * Position in this list is what selectName returns, so it must match the when branches below:
   * "platform" gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "device_identity_number",
      "platform", "password")

  /**
   * One String adapter serves all three string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val platformAdapter: JsonAdapter<Body2.Platform> =
      moshi.adapter(Body2.Platform::class.java, emptySet(), "platform")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Body2").append(')') }

  override fun fromJson(reader: JsonReader): Body2 {
    var email: String? = null
    var deviceIdentityNumber: String? = null
    var platform: Body2.Platform? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options yields -1 and is skipped with its value. A repeated name overwrites
      // the earlier value.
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
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
      }
    }
    reader.endObject()
    // A field whose key never appeared is still null here and throws missingProperty, which names
    // both the Kotlin property and the JSON key.
    return Body2(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      deviceIdentityNumber = deviceIdentityNumber ?: throw Util.missingProperty("deviceIdentityNumber",
          "device_identity_number", reader),
      platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
      password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Body2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four fields are written in this order, whatever order the input had.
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
