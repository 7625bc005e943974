/*
 * Gives Moshi fixed adapters for LocalDate, ZonedDateTime and BigDecimal. create looks the
 * requested type up in a map built once at construction, and answers only when the request carries
 * no annotations.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Type
import java.math.BigDecimal

/** Moshi JsonAdapter.Factory for the date and BigDecimal adapters, used only for types without annotations. */
class AdapterFactory : JsonAdapter.Factory {
    val adaptersByType: Map<Type, JsonAdapter<*>>

    init {
        adaptersByType =
            mapOf(
                Pair(LocalDate::class.java, LocalDateAdapter2()),
                Pair(ZonedDateTime::class.java, OffsetDateTimeAdapter2()),
                Pair(BigDecimal::class.java, BigDecimalAdapter2())
            )
    }

    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        // Any annotation at all makes this factory return null, so Moshi goes on to its other
        // factories.
        if (annotations.isNotEmpty()) {
            return null
        }
        // Types.equals compares by structure, so a different Type object for the same class still
        // matches.
        for (t in adaptersByType.keys) {
            if (Types.equals(type, t)) {
                return adaptersByType.get(t)
            }
        }
        return null
    }
}
