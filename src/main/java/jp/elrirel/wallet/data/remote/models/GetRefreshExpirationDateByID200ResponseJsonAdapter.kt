/*
 * Converts GetRefreshExpirationDateByID200Response to and from JSON. The single required date is
 * delegated to whatever ZonedDateTime adapter the Moshi instance provides.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetRefreshExpirationDateByID200ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetRefreshExpirationDateByID200Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refresh_expiration_date")

  /**
   * How the date string is parsed and formatted depends entirely on the adapter this Moshi
   * instance returns for ZonedDateTime.
   */
  private val dateTimeAdapter: JsonAdapter<t_2> =
      moshi.adapter(t_2::class.java, emptySet(), "refreshExpirationDate")

  public override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("GetRefreshExpirationDateByID200Response").append(')')
      }

  public override fun fromJson(reader: JsonReader): GetRefreshExpirationDateByID200Response {
    var refreshExpirationDate: t_2? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property and the JSON key. A null date throws immediately,
        // an unknown key is skipped, and a repeated key keeps the last value.
        0 -> refreshExpirationDate = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshExpirationDate", "refresh_expiration_date", reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop never saw refresh_expiration_date, construction fails with missingProperty
    // rather than returning an object.
    return GetRefreshExpirationDateByID200Response(
        refreshExpirationDate = refreshExpirationDate ?:
            throw Util.missingProperty("refreshExpirationDate", "refresh_expiration_date", reader),
        )
  }

  public override fun toJson(writer: JsonWriter, value_: GetRefreshExpirationDateByID200Response?):
      Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("refresh_expiration_date")
    dateTimeAdapter.toJson(writer, value_.refreshExpirationDate)
    writer.endObject()
  }
}
