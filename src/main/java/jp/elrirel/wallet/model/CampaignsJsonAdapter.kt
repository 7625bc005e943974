/*
 * Reads and writes Campaigns as an object with a single banners key, parsing each element through
 * the registered Campaign adapter. Unknown keys are skipped.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CampaignsJsonAdapter(moshi: Moshi) : JsonAdapter<Campaigns>() {
    public override fun toString(): String = "GeneratedJsonAdapter(Campaigns)"

    private val options: JsonReader.Options = JsonReader.Options.of("banners")

    private val itemsAdapter: JsonAdapter<List<Campaign>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Campaign::class.java), emptySet(), "items")

    /**
     * Only a later banners value replaces an earlier one. Unknown names are skipped.
     */
    override fun fromJson(reader: JsonReader): Campaigns {
        var items: List<Campaign>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null list throws unexpectedNull; the list itself may be empty.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw
                        unexpectedNull("items", "banners", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without banners throws missingProperty, for example {} fails here.
        return Campaigns(
                items = items ?: throw missingProperty("items", "banners", reader)
        )
    }

    /**
     * A null Campaigns throws; nullSafe() is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value_: Campaigns?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
