/*
 * Reads and writes MerchantWithKeyCode JSON objects. fromJson collects both values by their index
 * in options and skips unknown names. It throws on an explicit null and, after the object closes,
 * on either name being absent. Merchant conversion is delegated to whichever adapter Moshi
 * supplies for Merchant. toJson writes key_code first, then merchant.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantWithKeyCodeJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantWithKeyCode>() {
  /**
   * Index 0 is key_code and index 1 is merchant, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key_code",
      "merchant")

  private val keyCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "keyCode")

  private val merchantAdapter: JsonAdapter<Merchant> = moshi.adapter(Merchant::class.java,
      emptySet(), "merchant")

  override fun toString(): String = "GeneratedJsonAdapter(MerchantWithKeyCode)"

  override fun fromJson(reader: JsonReader): MerchantWithKeyCode {
    var keyCode: String? = null
    var merchant: Merchant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value; -1 means the name is not in options.
      when (reader.selectName(options)) {
        0 -> keyCode = keyCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyCode",
            "key_code", reader)
        1 -> merchant = merchantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchant",
            "merchant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are required, so an absent name throws missingProperty with its property and
    // JSON names.
    return MerchantWithKeyCode(
        keyCode = keyCode ?: throw Util.missingProperty("keyCode", "key_code", reader),
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: MerchantWithKeyCode?) {
    // Null is rejected here; wrap the adapter with nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key_code")
    keyCodeAdapter.toJson(writer, value.keyCode)
    writer.name("merchant")
    merchantAdapter.toJson(writer, value.merchant)
    writer.endObject()
  }
}
