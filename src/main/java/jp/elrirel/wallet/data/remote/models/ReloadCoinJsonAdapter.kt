package jp.elrirel.wallet.data.remote.models

import app.common.KeyUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ReloadCoin; id, name and amount are required and non-null, while description
 * may be absent or null.
 */
class ReloadCoinJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReloadCoin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "amount",
        "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    override fun fromJson(reader: JsonReader): ReloadCoin {
        // Bit 3 is cleared once "description" has been read; otherwise the default-arguments constructor is used.
        var mask0 = -1
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var amount: Long? = null
        var description: String? = null
        while (reader.hasNext()) {
            // Option indices follow the order given to JsonReader.Options.of, so reordering those
            // names changes which branch each key takes.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id and amount share one primitive Long adapter, and an explicit JSON null
                    // for either is rejected here rather than defaulted.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                2 -> {
                    amount = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("amount", "amount", reader)
                }
                3 -> {
                    // A JSON null is accepted for description, and the bit is still cleared, so an
                    // explicit null overrides any constructor default.
                    description = descriptionAdapter.fromJson(reader)
                    // Clearing bit 3 gives 0xfffffff7, which is the value the check after the loop
                    // tests for.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All defaultable parameters were supplied, so the plain constructor is called and no
        // reflection is needed.
        return if (mask0 == 0xfffffff7.toInt()) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (amount == null) {
                throw Util.missingProperty("amount", "amount", reader)
            }
            ReloadCoin(
                id = id,
                name = name,
                amount = amount,
                description = description
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: ReloadCoin::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required fields are still checked on this path, because a default can stand in only
            // for description.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (amount == null) {
                throw Util.missingProperty("amount", "amount", reader)
            }
            localConstructor.newInstance(
                id,
                name,
                amount,
                description,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four keys, including a description that is null.
     */
    override fun toJson(writer: JsonWriter, value: ReloadCoin?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // The next property name passed here is "name", and line 109 writes the name value without
        // a separate writer.name call, so the name key depends on this call.
        KeyUtils.writeKeysetEntry(value.id, longAdapter, writer, "name")
        nameAdapter.toJson(writer, value.name)
        writer.name("amount")
        // The next name passed here is "description", and line 112 writes the description value
        // with no writer.name call of its own.
        KeyUtils.writeKeysetEntry(value.amount, longAdapter, writer, "description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReloadCoin)"

    @Volatile private var constructorRef: Constructor<ReloadCoin>? = null
}
