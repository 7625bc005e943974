/*
 * Converts PhoneAuthStatusRequest to and from a JSON object with one key. fromJson goes through
 * every key, keeps the phone_transaction_id value and discards all others with skipName and
 * skipValue. It then requires that value once the object is closed. A null value throws on the
 * spot, while an absent key throws only after endObject. toJson rejects a null request and writes
 * the single key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneAuthStatusRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhoneAuthStatusRequest>() {
  private val options: Options = Options.of("phone_transaction_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneTransactionId")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter").append('(').append("PhoneAuthStatusRequest").append(')') }

  @Suppress("NOTHING_TO_INLINE")
  override fun fromJson(reader: JsonReader): PhoneAuthStatusRequest {
    var phoneTransactionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears more than once, the later value replaces the earlier one.
        0 -> phoneTransactionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phoneTransactionId", "phone_transaction_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"other":1} ends the loop with phoneTransactionId still null, so missingProperty is
    // thrown here.
    return PhoneAuthStatusRequest(
        phoneTransactionId = phoneTransactionId ?: throw
            Util.missingProperty("phoneTransactionId", "phone_transaction_id", reader)
    )
  }

  @Suppress("NOTHING_TO_INLINE")
  override fun toJson(writer: JsonWriter, value_: PhoneAuthStatusRequest?) {
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("phone_transaction_id")
    stringAdapter.toJson(writer, value_.phoneTransactionId)
    writer.endObject()
  }
}
