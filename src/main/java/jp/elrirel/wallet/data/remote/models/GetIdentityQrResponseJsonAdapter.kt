/*
 * Reads and writes GetIdentityQrResponse for Moshi, with qr as its only required key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetIdentityQrResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetIdentityQrResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("qr")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "qr")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetIdentityQrResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetIdentityQrResponse {
    var qr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for qr throws at once via unexpectedNull, while an absent qr is only caught
        // after the loop. Other keys are skipped.
        0 -> qr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qr", "qr", reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If qr is still null here, the key never appeared, so missingProperty reports it instead of
    // building an object with a null qr.
    return GetIdentityQrResponse(
        qr = qr ?: throw Util.missingProperty("qr", "qr", reader),
        )
  }

  public override fun toJson(writer: JsonWriter, value_: GetIdentityQrResponse?): Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("qr")
    stringAdapter.toJson(writer, value_.qr)
    writer.endObject()
  }
}
