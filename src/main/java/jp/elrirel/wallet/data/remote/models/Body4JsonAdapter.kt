/*
 * Serializes Body4 with Moshi by reading first and checking afterwards. fromJson loops over the
 * object's names, dispatches on the options index into nullable locals, and only after endObject
 * checks that all three were present. toJson writes phone_transaction_id, platform and
 * device_identity_number in that fixed order. Both string fields share one String adapter.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Body4JsonAdapter(
  moshi: Moshi
) : JsonAdapter<Body4>() {
  /**
   * Here platform is index 1, so the when branches must follow this list's order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_transaction_id",
      "platform", "device_identity_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneTransactionId")

  private val platformAdapter: JsonAdapter<Body4.Platform> =
      moshi.adapter(Body4.Platform::class.java, emptySet(), "platform")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Body4").append(')') }

  override fun fromJson(reader: JsonReader): Body4 {
    var phoneTransactionId: String? = null
    var platform: Body4.Platform? = null
    var deviceIdentityNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example:
      // {"platform":"iphone","x":1,"phone_transaction_id":"t","device_identity_number":"d"} visits
      // 1, -1, 0, 2 and yields a Body4 with IPHONE.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A value that is present but null fails here at once, before the rest of the object is
          // read.
          phoneTransactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneTransactionId", "phone_transaction_id", reader)
        }
        1 -> {
          platform = platformAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
        2 -> {
          deviceIdentityNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceIdentityNumber", "device_identity_number", reader)
        }
      }
    }
    reader.endObject()
    // Each elvis throws when its field never appeared; the first absent field in argument order is
    // the one reported.
    return Body4(
      phoneTransactionId = phoneTransactionId ?: throw Util.missingProperty("phoneTransactionId",
          "phone_transaction_id", reader),
      platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
      deviceIdentityNumber = deviceIdentityNumber ?: throw Util.missingProperty("deviceIdentityNumber",
          "device_identity_number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Body4?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_transaction_id")
    stringAdapter.toJson(writer, value.phoneTransactionId)
    writer.name("platform")
    platformAdapter.toJson(writer, value.platform)
    writer.name("device_identity_number")
    stringAdapter.toJson(writer, value.deviceIdentityNumber)
    writer.endObject()
  }
}
