/*
 * Converts Version to and from JSON with two optional keys, "version" and "client_requirements".
 * Unlike the single-field adapters, no key is required and null values are accepted, so {} decodes
 * to Version(null, null). The list adapter is resolved at construction from a parameterized
 * List<ClientRequirements> type. It hands each element to whatever adapter the Moshi instance has
 * for ClientRequirements.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Version>() {

    private val options: JsonReader.Options = JsonReader.Options.of("version",
        "client_requirements")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "version")

    private val listOfClientRequirementsAdapter:
            JsonAdapter<List<ClientRequirements>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ClientRequirements::class.java),
                emptySet(), "clientRequirements")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(Version)"

    override fun fromJson(reader: JsonReader): Version {
        var version: String? = null
        var clientRequirements: List<ClientRequirements>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: an explicit null and an absent key both leave
                // version as null.
                0 -> version = stringAdapter.fromJson(reader)
                1 -> clientRequirements = listOfClientRequirementsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Version(
            version = version,
            clientRequirements = clientRequirements,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Version?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even when the value is null. With Moshi's default writer settings, a
        // null value drops its pending name, so nulls appear in the output only when
        // serializeNulls is on.
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("client_requirements")
        listOfClientRequirementsAdapter.toJson(writer, value_.clientRequirements)
        writer.endObject()
    }
}
