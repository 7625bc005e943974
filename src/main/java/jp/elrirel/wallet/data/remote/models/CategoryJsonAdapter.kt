/*
 * Converts Category to and from a JSON object with the keys id, name and parent_id. Every property
 * is required and has no default, so fromJson needs no mask or cached constructor. It rejects
 * explicit nulls while reading and rejects missing keys when building the object. toJson writes
 * the three keys in order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "parent_id")

    /**
     * Long::class.java is the primitive long type here. This one adapter reads both id and
     * parent_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): Category {
        var id: Long? = null
        var name: String? = null
        var parentId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit null fails at once with an error naming both the property and
                    // its JSON key.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    parentId = longAdapter.fromJson(reader)
                    if (parentId == null) throw Util.unexpectedNull("parentId", "parent_id", reader)
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null, so missingProperty throws. With duplicate
        // keys, the last value read is the one used.
        return Category(
                id?: throw Util.missingProperty("id", "id", reader),
                name?: throw Util.missingProperty("name", "name", reader),
                parentId?: throw Util.missingProperty("parentId", "parent_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Category?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("parent_id")
        longAdapter.toJson(writer, value.parentId)

        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}
