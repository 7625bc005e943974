package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Converts CreateIdentityRequest to and from JSON with Moshi. fromJson reads keys in any order,
 * skips unknown ones, and tracks in a bitmask whether nickname appeared. If it did, the primary
 * constructor is called; otherwise a cached reflective default-argument constructor supplies
 * nickname's default. Platform values go through Moshi's enum adapter, and toJson writes all three
 * keys.
 */
class CreateIdentityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateIdentityRequest>() {
    /**
     * selectName maps popinfo_id to 0, platform to 1 and nickname to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("popinfo_id", "platform", "nickname")

    private val popinfoIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "popinfoId")

    private val platformAdapter: JsonAdapter<CreateIdentityRequest.Platform> = moshi.adapter(CreateIdentityRequest.Platform::class.java, emptySet(), "platform")

    private val nicknameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nickname")

    @Volatile
    private var constructorRef: Constructor<CreateIdentityRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateIdentityRequest)"

    override fun fromJson(reader: JsonReader): CreateIdentityRequest {
        reader.beginObject()
        // Bit 2, nickname's constructor position, is the only bit ever cleared; an absent nickname
        // leaves the mask at -1, telling the default-argument constructor to apply the default.
        var mask: Int = -1
        var popinfoId: String? = null
        var platform: CreateIdentityRequest.Platform? = null
        var nickname: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> popinfoId = popinfoIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popinfoId", "popinfo_id", reader)

                // A JSON null platform throws here; the adapter matches string values to the
                // enum's @Json names.
                1 -> platform = platformAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)

                2 -> {
                    nickname = nicknameAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The optional nickname was present, so no defaults are needed
        if (mask == 0xfffffffb.toInt()) {
            return CreateIdentityRequest(
                popinfoId = popinfoId ?: throw Util.missingProperty("popinfoId", "popinfo_id", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                nickname = nickname
            )
        } else {
            // Takes the three properties, an Int mask and a DefaultConstructorMarker, passed as
            // null below; the lookup is cached in constructorRef after first use.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CreateIdentityRequest> = this.constructorRef ?: CreateIdentityRequest::class.java.getDeclaredConstructor(String::class.java, CreateIdentityRequest.Platform::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // popinfoId and platform must still be present, since only nickname has a default.
            return localConstructor.newInstance(popinfoId ?: throw Util.missingProperty("popinfoId", "popinfo_id", reader), platform ?: throw Util.missingProperty("platform", "platform", reader), nickname, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateIdentityRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null nickname is still handed to the writer, which decides by its null setting whether
        // the key is emitted.
        writer.beginObject()
        writer.name("popinfo_id")
        popinfoIdAdapter.toJson(writer, value_.popinfoId)
        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)
        writer.name("nickname")
        nicknameAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }
}
