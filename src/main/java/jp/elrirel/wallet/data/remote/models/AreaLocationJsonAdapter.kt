/*
 * Reads and writes AreaLocation as a JSON object keyed area_location_id, location_name, lat, lng,
 * order and merchants. fromJson collects each recognised value into a nullable local and skips any
 * other key together with its value. It constructs AreaLocation only after endObject, so all six
 * keys are required. toJson emits all six keys in a fixed order through the same adapters, which
 * this class obtains once from the given Moshi when it is constructed.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class AreaLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaLocation>() {
  /**
   * The indices 0 to 5 that selectName returns follow this order and map to the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_location_id",
      "location_name", "lat", "lng", "order", "merchants")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "areaLocationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationName")

  /**
   * Both lat and lng are read and written through this single BigDecimal adapter.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "lat")

  private val merchantsAdapter: JsonAdapter<List<MerchantSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchantSummary::class.java),
      emptySet(), "merchants")

  override fun fromJson(reader: JsonReader): AreaLocation {
    var areaLocationId: Long? = null
    var locationName: String? = null
    var lat: BigDecimal? = null
    var lng: BigDecimal? = null
    var order: Long? = null
    var merchants: List<MerchantSummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any of these keys throws unexpectedNull immediately. If a key appears more
      // than once, the last value read is kept.
      when (reader.selectName(options)) {
        0 -> areaLocationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaLocationId",
            "area_location_id", reader)
        1 -> locationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationName",
            "location_name", reader)
        2 -> lat = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        3 -> lng = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        4 -> order = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
        5 -> merchants = merchantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchants",
            "merchants", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, so extra
          // fields in the payload do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty naming both the Kotlin property and its JSON key, for
    // example lat and lat when the object had no lat entry.
    return AreaLocation(
        areaLocationId = areaLocationId ?: throw Util.missingProperty("areaLocationId",
            "area_location_id", reader),
        locationName = locationName ?: throw Util.missingProperty("locationName", "location_name",
            reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        merchants = merchants ?: throw Util.missingProperty("merchants", "merchants", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AreaLocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_location_id")
    longAdapter.toJson(writer, value.areaLocationId)
    writer.name("location_name")
    stringAdapter.toJson(writer, value.locationName)
    writer.name("lat")
    bigDecimalAdapter.toJson(writer, value.lat)
    writer.name("lng")
    bigDecimalAdapter.toJson(writer, value.lng)
    writer.name("order")
    longAdapter.toJson(writer, value.order)
    writer.name("merchants")
    merchantsAdapter.toJson(writer, value.merchants)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AreaLocation)"
}
