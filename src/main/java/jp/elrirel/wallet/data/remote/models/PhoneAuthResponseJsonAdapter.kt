/*
 * Reads and writes PhoneAuthResponse as a JSON object whose two string fields are both required.
 * Both fields share one string adapter that Moshi supplies when this adapter is built. fromJson
 * gathers values into nullable locals while going through the keys, skipping any it does not know.
 * It checks for absence only after endObject, so key order in the input does not matter. A JSON
 * null for either key throws at once rather than at the end.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneAuthResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhoneAuthResponse>() {
  private val options: Options = Options.of("auth_phone_number", "phone_transaction_id")

  /**
   * Serves both fields, even though it is requested under the first property's name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authPhoneNumber")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter").append('(').append("PhoneAuthResponse").append(')') }

  @Suppress("NOTHING_TO_INLINE")
  override fun fromJson(reader: JsonReader): PhoneAuthResponse {
    var authPhoneNumber: String? = null
    var phoneTransactionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authPhoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authPhoneNumber", "auth_phone_number", reader)
        // A repeated key overwrites the earlier value instead of raising an error.
        1 -> phoneTransactionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phoneTransactionId", "phone_transaction_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneAuthResponse(
        authPhoneNumber = authPhoneNumber ?: throw Util.missingProperty("authPhoneNumber",
            "auth_phone_number", reader),
        phoneTransactionId = phoneTransactionId ?: throw Util.missingProperty("phoneTransactionId",
            "phone_transaction_id", reader)
    )
  }

  @Suppress("NOTHING_TO_INLINE")
  override fun toJson(writer: JsonWriter, value_: PhoneAuthResponse?) {
    // Writing a null value is refused here; callers with nullable values must wrap this adapter
    // with nullSafe().
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("auth_phone_number")
    stringAdapter.toJson(writer, value_.authPhoneNumber)
    writer.name("phone_transaction_id")
    stringAdapter.toJson(writer, value_.phoneTransactionId)
    writer.endObject()
  }
}
