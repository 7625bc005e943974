/*
 * Parses a JSON object with win and loss members into GiftResultDefines, passing each nested
 * object to the Win or Loss adapter obtained from the shared Moshi instance. Both members are
 * required. A null value throws unexpectedNull while reading, and an absent one throws
 * missingProperty after the object closes. Writing emits win, then loss.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftResultDefinesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftResultDefines>() {
  private val options: JsonReader.Options = JsonReader.Options.of("win","loss")

  /**
   * Each nested adapter is resolved once at construction and reused across calls.
   */
  private val winAdapter: JsonAdapter<GiftResultDefine.Win> =
      moshi.adapter(GiftResultDefine.Win::class.java, emptySet(), "win")

  private val lossAdapter: JsonAdapter<GiftResultDefine.Loss> =
      moshi.adapter(GiftResultDefine.Loss::class.java, emptySet(), "loss")

  public override fun fromJson(reader: JsonReader): GiftResultDefines {
    var win: GiftResultDefine.Win? = null
    var loss: GiftResultDefine.Loss? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"loss":{...},"win":{...},"meta":0} parses even with the keys in that order; meta
      // is skipped, and for a duplicated key the last value wins.
      when (reader.selectName(options)) {
        0 -> win = winAdapter.fromJson(reader) ?: throw Util.unexpectedNull("win", "win",
            reader)
        1 -> loss = lossAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loss", "loss",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GiftResultDefines(
        win = win ?: throw Util.missingProperty("win", "win", reader),
        loss = loss ?: throw Util.missingProperty("loss", "loss", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: GiftResultDefines?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("win")
    winAdapter.toJson(writer, value.win)
    writer.name("loss")
    lossAdapter.toJson(writer, value.loss)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GiftResultDefines)"
}
