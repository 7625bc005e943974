/*
 * Converts InlineResponse2002 to and from a JSON object where use_point is a required Long and
 * coin is an optional Coin. fromJson tracks only coin in a bitmask, since usePoint has no default.
 * It uses the plain constructor when coin was present and a cached reflective defaults constructor
 * when it was not. usePoint must be present on both paths, or missingProperty is thrown.
 */
package jp.elrirel.wallet.data.remote.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InlineResponse2002JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse2002>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("use_point", "coin")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "usePoint"
    )

    private val nullableCoinAdapter: JsonAdapter<Coin?> = moshi.adapter(
        Coin::class.java,
        emptySet(),
        "coin"
    )

    @Volatile
    private var constructorRef: Constructor<InlineResponse2002>? = null

    override fun fromJson(reader: JsonReader): InlineResponse2002 {
        var usePoint: Long? = null
        var coin: Coin? = null
        // A bit still set marks a property that was absent and takes its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    usePoint = longAdapter.fromJson(reader)
                    if (usePoint == null) {
                        throw Util.unexpectedNull("usePoint", "use_point", reader)
                    }
                }

                1 -> {
                    coin = nullableCoinAdapter.fromJson(reader)
                    // Bit 1 is cleared even for a JSON null, so an explicit null coin is passed as
                    // it is rather than replaced by the default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 1 is ever cleared, and -1 without bit 1 is -3, so this branch means coin
        // appeared. Otherwise mask0 stays -1, and the constructor applies coin's default.
        if (mask0 == -3) {
            var result = InlineResponse2002(
                usePoint = usePoint ?: throw Util.missingProperty("usePoint", "use_point", reader),
                coin = coin
            )
            return result
        } else {
            // The coin was absent, so the synthetic defaults constructor fills it in.
            val localConstructor: Constructor<InlineResponse2002> = this.constructorRef
                ?: InlineResponse2002::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Coin::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The synthetic constructor takes the field values, then the mask, then a marker that
            // is passed as null. The usePoint check runs while the arguments are evaluated, before
            // the reflective call.
            return localConstructor.newInstance(
                usePoint ?: throw Util.missingProperty("usePoint", "use_point", reader),
                coin,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InlineResponse2002?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("use_point")
        longAdapter.toJson(writer, value.usePoint)

        // The coin key is written even when it is null. Whether it shows in the output depends on
        // the writer's serializeNulls setting.
        writer.name("coin")
        nullableCoinAdapter.toJson(writer, value.coin)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InlineResponse2002").append(')')
    }
}
