/*
 * Converts HealthCareBanners to and from a JSON object whose single key, condition, holds the
 * banner array. Each element goes through the list adapter obtained for List<HealthCareBanner>.
 * Reading skips unknown keys and fails if condition is null or missing; writing emits only
 * condition.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HealthCareBannersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthCareBanners>() {
    private val options: JsonReader.Options = JsonReader.Options.of("condition")

    /**
     * The parameterized type makes Moshi supply an adapter for the element type HealthCareBanner,
     * so each array entry must meet that type's key rules.
     */
    private val listAdapter: JsonAdapter<List<HealthCareBanner>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HealthCareBanner::class.java),
        emptySet<Annotation>(), "items")

    override fun fromJson(reader: JsonReader): HealthCareBanners? {
        var items: List<HealthCareBanner>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "condition", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs after endObject, so an input of {} fails here, reporting
        // items as missing under the JSON name condition.
        return HealthCareBanners(
            items = items ?: throw Util.missingProperty("items", "condition", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HealthCareBanners?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("condition")
        listAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HealthCareBanners)"
}
