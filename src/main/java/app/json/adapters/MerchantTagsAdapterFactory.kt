/*
 * Wraps Moshi's generated Merchant adapter for unannotated Merchant requests only. It reads the
 * whole object into a map, builds the merchant from that map, then converts the map's tags entry
 * with a List<Tag> adapter and assigns it to the result. Writing is left wholly to the generated
 * adapter.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import jp.elrirel.wallet.data.remote.models.Merchant
import jp.elrirel.wallet.data.remote.models.Tag

/**
 * A merchant as its generated adapter reads it, with the merchant's tags ("tags"), a key that
 * adapter skips, in [Merchant.tags].
 */
class MerchantTagsAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null passes other types, and annotated requests, on to the remaining
        // factories.
        if (type != Merchant::class.java || annotations.isNotEmpty()) return null
        val merchant = moshi.nextAdapter<Merchant>(this, type, annotations)
        val tags = moshi.adapter<List<Tag>>(Types.newParameterizedType(List::class.java, Tag::class.java))
        return object : JsonAdapter<Merchant>() {
            override fun fromJson(reader: JsonReader): Merchant? {
                val json = reader.readJsonValue() as Map<*, *>? ?: return null
                return merchant.fromJsonValue(json)?.also { it.tags = json["tags"]?.let(tags::fromJsonValue) }
            }

            override fun toJson(writer: JsonWriter, value: Merchant?) = merchant.toJson(writer, value)
        }
    }
}
