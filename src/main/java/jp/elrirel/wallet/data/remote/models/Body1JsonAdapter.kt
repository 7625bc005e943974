/*
 * Converts Body1 to and from a JSON object with login_auth_code, platform and
 * device_identity_number. One string adapter serves both string fields, and a separate adapter
 * handles the nested Body1.Platform type. fromJson reads the keys in any order, skips unknown
 * ones, and requires all three to be non-null before calling the Body1 constructor. toJson writes
 * them back in that same fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Body1JsonAdapter(
    moshi: Moshi
) : JsonAdapter<Body1>() {
    private val options: JsonReader.Options = JsonReader.Options.of("login_auth_code", "platform", "device_identity_number")

    /**
     * This adapter is shared by both string properties. Its field-name argument is only
     * loginAuthCode, but the null and missing checks below pass their own names, so errors still
     * name the right field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "loginAuthCode")

    private val platformAdapter: JsonAdapter<Body1.Platform> = moshi.adapter(Body1.Platform::class.java,
            emptySet(), "platform")

    override fun fromJson(reader: JsonReader): Body1? {
        reader.beginObject()
        var loginAuthCode: String? = null
        var platform: Body1.Platform? = null
        var deviceIdentityNumber: String? = null
        while (reader.hasNext()) {
            // The indexes are 0 for login_auth_code, 1 for platform and 2 for
            // device_identity_number. -1 is any other key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> loginAuthCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "loginAuthCode", "login_auth_code", reader)
                1 -> platform = platformAdapter.fromJson(reader) ?: throw unexpectedNull("platform",
                        "platform", reader)
                2 -> deviceIdentityNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deviceIdentityNumber", "device_identity_number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Body1(
                loginAuthCode = loginAuthCode ?: throw missingProperty("loginAuthCode",
                        "login_auth_code", reader), platform = platform ?: throw
                missingProperty("platform", "platform", reader), deviceIdentityNumber = deviceIdentityNumber ?: throw
                missingProperty("deviceIdentityNumber", "device_identity_number", reader))
    }

    /**
     * A null value throws rather than being written as JSON null, so nullable Body1 values need
     * the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Body1?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login_auth_code")
        stringAdapter.toJson(writer, value.loginAuthCode)
        writer.name("platform")
        platformAdapter.toJson(writer, value.platform)
        writer.name("device_identity_number")
        stringAdapter.toJson(writer, value.deviceIdentityNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Body1").append(')')
    }
}
