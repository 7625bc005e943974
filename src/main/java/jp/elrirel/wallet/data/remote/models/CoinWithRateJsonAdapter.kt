/*
 * Maps CoinWithRate to and from JSON for Moshi. All three properties are nullable, so fromJson
 * never throws for a missing or null field. Each branch stores whatever its adapter returns, and
 * the object is built from the locals after endObject. toJson writes every key, even when its
 * value is null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [CoinWithRate]; a required field that is missing or null fails with Moshi's
 * JsonDataException, unknown names are skipped.
 */
class CoinWithRateJsonAdapter(moshi: Moshi) : JsonAdapter<CoinWithRate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "rate")

    /**
     * javaObjectType asks Moshi for the boxed Long and Float adapters, which can return null. The
     * primitive class would give an adapter that rejects JSON null.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val rateAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "rate")

    override fun toString(): String = "GeneratedJsonAdapter(CoinWithRate)"

    override fun fromJson(reader: JsonReader): CoinWithRate {
        var id: Long? = null
        var name: String? = null
        var rate: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                2 -> rate = rateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"rate":1.5} gives CoinWithRate(null, null, 1.5f), and an empty object gives
        // all nulls.
        return CoinWithRate(
            id = id,
            name = name,
            rate = rate
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoinWithRate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("rate")
        rateAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }
}
