/*
 * Converts Area objects to and from JSON objects that use the snake_case keys declared on Area.
 * fromJson walks the object key by key and matches each name against options. It hands each value
 * to a Long, String or List<AreaLocation> adapter taken from the supplied Moshi, and builds Area
 * only after the closing brace. toJson writes the same four keys in a fixed order through the same
 * adapters.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Area>() {
  /**
   * The position of each name here is the index that selectName returns, so branches 0 to 3 in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_id", "area_name",
      "order", "area_locations")

  /**
   * This one adapter serves both area_id and order.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "areaId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "areaName")

  private val areaLocationsAdapter: JsonAdapter<List<AreaLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AreaLocation::class.java), emptySet(),
      "areaLocations")

  override fun fromJson(reader: JsonReader): Area {
    var areaId: Long? = null
    var areaName: String? = null
    var order: Long? = null
    var areaLocations: List<AreaLocation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. A JSON null
      // for any of the four keys throws unexpectedNull at once.
      when (reader.selectName(options)) {
        0 -> areaId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaId", "area_id",
            reader)
        1 -> areaName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaName",
            "area_name", reader)
        2 -> order = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        3 -> areaLocations = areaLocationsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("areaLocations", "area_locations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that is reported here as a missing
    // property rather than as a null value.
    return Area(
        areaId = areaId ?: throw Util.missingProperty("areaId", "area_id", reader),
        areaName = areaName ?: throw Util.missingProperty("areaName", "area_name", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        areaLocations = areaLocations ?: throw Util.missingProperty("areaLocations",
            "area_locations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Area?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_id")
    longAdapter.toJson(writer, value.areaId)
    writer.name("area_name")
    stringAdapter.toJson(writer, value.areaName)
    writer.name("order")
    longAdapter.toJson(writer, value.order)
    writer.name("area_locations")
    areaLocationsAdapter.toJson(writer, value.areaLocations)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Area)"
}
