/*
 * Reads and writes Body7 as a JSON object with a single card_no string. Unknown keys are skipped,
 * and both a JSON null and an absent card_no throw. toJson refuses a null Body7 rather than
 * writing JSON null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Body7JsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Body7>() {
  private val options: JsonReader.Options = JsonReader.Options.of("card_no")

  private val cardNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNo")

  override fun fromJson(reader: JsonReader): Body7? {
    var cardNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If card_no appears more than once, each occurrence overwrites the previous value, so the
        // last one wins.
        0 -> cardNo = cardNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNo",
            "card_no", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Body7(
        cardNo = cardNo ?: throw Util.missingProperty("cardNo", "card_no", reader)
    )
  }

  /**
   * Callers that need null output must wrap this adapter with nullSafe, as the exception text
   * says.
   */
  override fun toJson(writer: JsonWriter, value: Body7?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_no")
    cardNoAdapter.toJson(writer, value.cardNo)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Body7").append(')') }
}
