/*
 * Reads and writes a ParticipateRallyResponse as a JSON object with a single "id" number. fromJson
 * ignores every other name. It throws if "id" is null, and it also throws if "id" is absent once
 * the object ends. toJson writes only "id".
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipateRallyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipateRallyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(ParticipateRallyResponse)"

  override fun fromJson(reader: JsonReader): ParticipateRallyResponse {
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id throws at once instead of being treated as absent.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object without an "id" throws missingProperty.
    return ParticipateRallyResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ParticipateRallyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
