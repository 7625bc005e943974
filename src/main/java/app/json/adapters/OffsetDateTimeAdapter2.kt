package app.json.adapters

import com.squareup.moshi.JsonWriter
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * TypeAdapter for ZonedDateTime values written as strings.
 *
 * Parsed values get the system default zone. Text that cannot be read as a zoned date-time
 * is read as a local date-time in zone "Z".
 */
class OffsetDateTimeAdapter2 : StringBasedAdapter<ZonedDateTime>() {
    private val formatter = DateTimeFormatter.ISO_DATE_TIME
    override fun fromString(s: String): ZonedDateTime {
        return try {
            // Parsed values are moved to the system default zone, keeping the same instant.
            ZonedDateTime.parse(s, formatter).withZoneSameInstant(ZoneId.systemDefault())
        } catch (e: DateTimeException) {
            // Passing null as the preferred offset lets ofLocal pick the offset for gaps and
            // overlaps.
            ZonedDateTime.ofLocal(LocalDateTime.parse(s, formatter), ZoneId.of("Z"), null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ZonedDateTime?) {
        // The written text uses the value's own zone, not the default zone used when reading.
        value?.let { writer.value(it.format(formatter)) } ?: writer.nullValue()
    }
}
