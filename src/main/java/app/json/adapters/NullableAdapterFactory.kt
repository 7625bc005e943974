/*
 * Lets values marked XNullable write an explicit JSON null even when the writer drops nulls.
 * create returns a wrapper only when XNullable is among the annotations. The wrapper handles null
 * itself and otherwise asks Moshi for the next adapter after this factory, with XNullable removed
 * from the annotations so the lookup does not come back here.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.elrirel.wallet.data.remote.tools.XNullable
import java.lang.reflect.Type

/** Moshi JsonAdapter.Factory for types annotated with XNullable. */
class NullableAdapterFactory : JsonAdapter.Factory {
    /**
     * Keeps every annotation except XNullable.
     */
    private fun filterOutNullable(annotations: Set<Annotation>): Set<Annotation> {
        val result: MutableList<Annotation> = ArrayList<Annotation>()

        for (a in annotations) {
            if (a !is XNullable) {
                result.add(a)
            }
        }

        return result.toSet()
    }

    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        // The isEmpty check only short-circuits, since any already gives false for an empty set.
        val isNullable = !annotations.isEmpty() && annotations.any { it is XNullable }

        if (isNullable) {
            // Wraps the adapter found without XNullable so that null values are always written.
            return NullableJsonAdapter(moshi, this, type, annotations)
        } else {
            return null
        }
    }

    /** This adapter wraps another adapter delegating fromJson and toJson calls. */
    internal class NullableJsonAdapter(
        private val moshi: Moshi,
        private val factory: NullableAdapterFactory,
        private val type: Type,
        private val annotations: Set<Annotation>
    ) : JsonAdapter<Any?>() {

        override fun fromJson(reader: JsonReader): Any? {
            return if (reader.peek() != JsonReader.Token.NULL) {
                moshi.nextAdapter<Any>(factory, type, factory.filterOutNullable(annotations))
                    .fromJson(reader)
            } else {
                // The null token must still be consumed so the reader moves past it.
                reader.nextNull<Any>()
                null
            }
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            if (value == null) {
                // Null is forced out for this one value, then the writer's earlier setting is
                // restored so later values keep their own null handling.
                val oldSerializeNulls = writer.serializeNulls
                writer.serializeNulls = true
                writer.nullValue()
                writer.serializeNulls = oldSerializeNulls
            } else {
                moshi.nextAdapter<Any>(factory, type, factory.filterOutNullable(annotations))
                    .toJson(writer, value)
            }
        }
    }
}
