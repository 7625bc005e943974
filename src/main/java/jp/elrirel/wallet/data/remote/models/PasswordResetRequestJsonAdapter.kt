/*
 * Reads and writes PasswordResetRequest JSON objects. fromJson requires a non-null "email" and
 * accepts "requester" as null or absent. Unknown names are skipped. toJson always writes both
 * names, email first.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordResetRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordResetRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "requester")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Declared as nullable so that a JSON null for requester passes through without an error.
   */
  private val requesterAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requester")

  override fun toString(): String = "GeneratedJsonAdapter(PasswordResetRequest)"

  override fun fromJson(reader: JsonReader): PasswordResetRequest {
    var email: String? = null
    var requester: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        // Both a JSON null and a missing "requester" give null, which equals the declared default,
        // so no default-tracking mask is needed.
        1 -> requester = requesterAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only email is required; its absence throws missingProperty after the object is closed.
    return PasswordResetRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        requester = requester
        )
  }

  override fun toJson(writer: JsonWriter, value: PasswordResetRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    // The "requester" name is written even when the value is null; the value is passed to the
    // adapter as is.
    writer.name("requester")
    requesterAdapter.toJson(writer, value.requester)
    writer.endObject()
  }
}
