/*
 * Converts Body6 to and from a JSON object with two string keys, card_no and code, using Moshi's
 * streaming reader and writer. fromJson collects both values while walking the object's names and
 * builds Body6 only after endObject, so a missing key fails with that key's name. toJson writes
 * the same two keys back in a fixed order, and one String adapter serves both fields.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Body6JsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Body6>() {
  /**
   * selectName returns the position of a name in this list, so 0 means card_no and 1 means code.
   * Reordering these strings changes which branch below handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_no", "code")

  private val cardNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNo")

  override fun fromJson(reader: JsonReader): Body6? {
    var cardNo: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardNo = cardNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNo",
              "card_no", reader)
        }
        1 -> {
          code = cardNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Body6(
        cardNo = cardNo ?: throw Util.missingProperty("cardNo", "card_no", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Body6?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_no")
    cardNoAdapter.toJson(writer, value.cardNo)
    writer.name("code")
    cardNoAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Body6").append(')') }
}
