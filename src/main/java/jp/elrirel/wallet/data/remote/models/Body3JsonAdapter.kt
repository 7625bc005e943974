/*
 * Moshi adapter that turns Body3 into a JSON object and back. Reading collects the three fields
 * into nullable locals as their names arrive in any order, then constructs Body3 after endObject.
 * Writing emits them in declaration order. An explicit JSON null for any field throws
 * unexpectedNull at once, while an absent field throws missingProperty only after the whole object
 * has been read.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Body3JsonAdapter(
  moshi: Moshi
) : JsonAdapter<Body3>() {
  /**
   * Position in this list is the index selectName reports: "republishing_token" 0,
   * "device_identity_number" 1, "platform" 2.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("republishing_token", "device_identity_number", "platform")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "republishingToken")

  /**
   * An unknown string such as "ipad" fails inside this adapter rather than becoming null.
   */
  private val platformAdapter: JsonAdapter<Body3.Platform> =
      moshi.adapter(Body3.Platform::class.java, emptySet(), "platform")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Body3").append(')') }

  override fun fromJson(reader: JsonReader): Body3 {
    var republishingToken: String? = null
    var deviceIdentityNumber: String? = null
    var platform: Body3.Platform? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
        0 -> {
          republishingToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("republishingToken", "republishing_token", reader)
        }
        1 -> {
          deviceIdentityNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceIdentityNumber", "device_identity_number", reader)
        }
        2 -> {
          platform = platformAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
      }
    }
    reader.endObject()
    return Body3(
      republishingToken = republishingToken ?: throw Util.missingProperty("republishingToken",
          "republishing_token", reader),
      deviceIdentityNumber = deviceIdentityNumber ?: throw Util.missingProperty("deviceIdentityNumber",
          "device_identity_number", reader),
      platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Body3?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, since none is nullable in Body3.
    writer.beginObject()
    writer.name("republishing_token")
    stringAdapter.toJson(writer, value.republishingToken)
    writer.name("device_identity_number")
    stringAdapter.toJson(writer, value.deviceIdentityNumber)
    writer.name("platform")
    platformAdapter.toJson(writer, value.platform)
    writer.endObject()
  }
}
