/*
 * Converts ClientRequirements to and from a JSON object keyed by the six names in options.
 * fromJson reads client_type through the enum adapter and the rest through Int and String
 * adapters, clearing a mask bit for each optional key it sees. client_type is required on both
 * construction paths. The mask decides whether the plain constructor or the cached defaults
 * constructor builds the result, and toJson writes all six keys in order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientRequirementsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientRequirements>() {

    private val options: JsonReader.Options = JsonReader.Options.of("client_type", "required_version",
            "latest_version", "app_version", "force_update", "message")

    private val clientTypeAdapter: JsonAdapter<ClientRequirements.ClientType> =
            moshi.adapter<ClientRequirements.ClientType>(ClientRequirements.ClientType::class.java,
            emptySet(), "clientType")

    /**
     * Boxed Int, so a null version reads as null. It is shared by required_version, latest_version
     * and force_update.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "requiredVersion")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "appVersion")

    /**
     * The defaults constructor is looked up when first needed and reused afterward.
     */
    @Volatile
    private var constructorRef: Constructor<ClientRequirements>? = null

    override fun fromJson(reader: JsonReader): ClientRequirements {
        var clientType: ClientRequirements.ClientType? = null
        var requiredVersion: Int? = null
        var latestVersion: Int? = null
        var appVersion: String? = null
        var forceUpdate: Int? = null
        var message: String? = null
        // Only bits 1 to 5 are ever cleared, one per optional key. Bit 0 would belong to
        // clientType, which has no default and is checked on its own, so it stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientType = clientTypeAdapter.fromJson(reader)
                    // Unlike the optional keys, a JSON null client_type is an immediate error.
                    if (clientType == null) throw Util.unexpectedNull("clientType", "client_type", reader)
                }
                1 -> {
                    requiredVersion = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    latestVersion = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    forceUpdate = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // An unknown key has both its name and its value skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -63 has every bit set except bits 1 to 5, so every optional key was present. Example:
        // client_type plus required_version alone leaves -3. The else path passes -3, and
        // latest_version, app_version, force_update and message fall back to null.
        return if (mask0 == -63) {
            ClientRequirements(
                    clientType?: throw Util.missingProperty("clientType", "client_type", reader),
                    requiredVersion,
                    latestVersion,
                    appVersion,
                    forceUpdate,
                    message
            )
        } else {
            val localConstructor = constructorRef
            val constructor = localConstructor ?: ClientRequirements::class.java.getDeclaredConstructor( ClientRequirements.ClientType::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // clientType is checked as an argument, so a missing client_type throws
            // missingProperty before any instance is created.
            constructor.newInstance(
                    clientType ?: throw Util.missingProperty("clientType", "client_type", reader),
                    requiredVersion,
                    latestVersion,
                    appVersion,
                    forceUpdate,
                    message,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ClientRequirements?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("client_type")
        clientTypeAdapter.toJson(writer, value.clientType)

        writer.name("required_version")
        integerAdapter.toJson(writer, value.requiredVersion)

        writer.name("latest_version")
        integerAdapter.toJson(writer, value.latestVersion)

        writer.name("app_version")
        stringAdapter.toJson(writer, value.appVersion)

        writer.name("force_update")
        integerAdapter.toJson(writer, value.forceUpdate)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ClientRequirements").append(')')
    }
}
