/*
 * Reads and writes Credential as JSON through Moshi. fromJson routes each key by index into one of
 * four nullable locals. It rejects an explicit null as soon as it is read, and a missing key once
 * the object is closed. Because no property has a default, it then calls the constructor directly,
 * with no mask or reflection. toJson writes the four keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialJsonAdapter(moshi: Moshi) : JsonAdapter<Credential>() {
  /**
   * The position of each name is the index the when branches in fromJson test, so the two must
   * stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "platform", "popinfo_id",
      "password")

  /**
   * One String adapter serves email, popinfo_id and password; the name argument only labels error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val platformAdapter: JsonAdapter<Credential.Platform> =
      moshi.adapter(Credential.Platform::class.java, emptySet(), "platform")

  override fun fromJson(reader: JsonReader): Credential {
    var email: String? = null
    var platform: Credential.Platform? = null
    var popinfoId: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // The enum adapter rejects a string that matches none of the three @Json names.
        1 -> platform = platformAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        2 -> popinfoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popinfoId",
            "popinfo_id", reader)
        3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped; reading both name and value keeps the stream aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so if several keys are missing, only the first among
    // email, platform, popinfo_id and password is reported.
    return Credential(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        popinfoId = popinfoId ?: throw Util.missingProperty("popinfoId", "popinfo_id", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Credential?) {
    // Null is refused; wrapping with nullSafe() is the way to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("platform")
    platformAdapter.toJson(writer, value_.platform)
    writer.name("popinfo_id")
    stringAdapter.toJson(writer, value_.popinfoId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Credential").append(')') }
}
