/*
 * Reads and writes Body9 as a JSON object with two integer keys, coin_id and amount. One long
 * adapter serves both keys. Values are held in nullable Long locals so that an absent key can be
 * told apart from a zero value. For example, {"coin_id": 3} leaves amount null and throws
 * missingProperty for amount, while {"coin_id": 3, "amount": 0} builds Body9(3, 0).
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Body9JsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Body9>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coin_id", "amount")

  /**
   * javaPrimitiveType asks Moshi for its primitive long adapter. The double bang cannot fail
   * because Long always has a primitive counterpart.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "coinId")

  override fun fromJson(reader: JsonReader): Body9? {
    var coinId: Long? = null
    var amount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> coinId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinId",
            "coin_id", reader)
        1 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Body9(
        coinId = coinId ?: throw Util.missingProperty("coinId", "coin_id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Body9?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coin_id")
    longAdapter.toJson(writer, value.coinId)
    writer.name("amount")
    longAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Body9").append(')') }
}
