/*
 * Converts a SessonRefreshRequest to and from JSON, where two string fields are required and
 * platform has a default. fromJson collects the values, records in a bit mask whether platform was
 * seen, and then picks the constructor. When platform was present, the ordinary constructor is
 * called. Otherwise Kotlin's default-argument constructor is found by reflection, cached in
 * constructorRef, and handed the mask so the declared default applies. toJson always writes all
 * three names in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SessonRefreshRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SessonRefreshRequest>() {
    /**
     * Option indices 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("popinfo_id", "reauth_token",
            "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "popinfoId")

    /**
     * Nullable, so a JSON null for platform is accepted and stored as null rather than rejected.
     */
    private val platformAdapter: JsonAdapter<SessonRefreshRequest.Platform?> =
            moshi.adapter<SessonRefreshRequest.Platform?>(SessonRefreshRequest.Platform::class.java,
            emptySet(), "platform")

    @Volatile
    private var constructorRef: Constructor<SessonRefreshRequest>? = null

    override fun fromJson(reader: JsonReader): SessonRefreshRequest {
        var popinfoId: String? = null
        var reauthToken: String? = null
        var platform: SessonRefreshRequest.Platform? = null
        // Every bit set means "use the default"; bit 2 (0x4) stands for platform, the third
        // constructor parameter, and it is cleared when the key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> popinfoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popinfoId",
                        "popinfo_id", reader)
                1 -> reauthToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reauthToken",
                        "reauth_token", reader)
                2 -> {
                    platform = platformAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, so it matches only when platform appeared,
        // even as null. For example, JSON without "platform" leaves mask0 at -1, and the else
        // branch runs.
        return if (mask0 == 0xfffffffb.toInt()) {
            SessonRefreshRequest(
                    popinfoId = popinfoId ?: throw Util.missingProperty("popinfoId", "popinfo_id", reader),
                    reauthToken = reauthToken ?: throw Util.missingProperty("reauthToken", "reauth_token", reader),
                    platform = platform
            )
        } else {
            // The parameter list is the three property types followed by the Int mask and the
            // marker, which is the shape of the default-argument constructor; the lookup happens
            // only on the first call that needs it.
            val localConstructor = constructorRef ?: SessonRefreshRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, SessonRefreshRequest.Platform::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The required fields are still checked here; the mask tells the constructor to
            // replace platform with its default of null.
            localConstructor.newInstance(
                    popinfoId ?: throw Util.missingProperty("popinfoId", "popinfo_id", reader),
                    reauthToken ?: throw Util.missingProperty("reauthToken", "reauth_token", reader),
                    platform,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SessonRefreshRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popinfo_id")
        stringAdapter.toJson(writer, value_.popinfoId)
        writer.name("reauth_token")
        stringAdapter.toJson(writer, value_.reauthToken)
        writer.name("platform")
        // The name is always written; whether a null platform shows up as null or is left out
        // depends on the writer's serializeNulls setting.
        platformAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessonRefreshRequest)"
}
