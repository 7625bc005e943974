/*
 * Converts RegisterCampaignQrRequest to and from a JSON object holding one required qr_code
 * string.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterCampaignQrRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterCampaignQrRequest>() {
  /**
   * Index 0 of this list is what selectName returns for qr_code; other keys yield -1.
   */
  private val options: Options = Options.of("qr_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "qrCode")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RegisterCampaignQrRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RegisterCampaignQrRequest {
    var qrCode: String? = null
    reader.beginObject()
    // Extra keys are skipped, so a body with more fields than qr_code still parses.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, unlike an absent key, which is only caught after
        // the object closes.
        0 -> qrCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("qrCode", "qr_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no qr_code key, qrCode is still null and missingProperty throws instead of building the
    // request.
    return RegisterCampaignQrRequest(
        qrCode = qrCode ?: throw Util.missingProperty("qrCode", "qr_code", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: RegisterCampaignQrRequest?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("qr_code")
    stringAdapter.toJson(writer, value.qrCode)
    writer.endObject()
  }
}
