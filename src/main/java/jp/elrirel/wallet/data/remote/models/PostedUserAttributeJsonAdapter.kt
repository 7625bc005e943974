/*
 * Converts PostedUserAttribute to and from JSON, where type is required and the five value fields
 * are optional. fromJson records in a bitmask which optional keys it actually saw. If all five
 * were present it calls the constructor directly. Otherwise it calls Kotlin's defaults constructor
 * through reflection, passing the mask so that absent fields take their declared defaults. That
 * constructor is looked up once and kept in a volatile field.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.LocalDate as f_2
import org.threeten.bp.ZonedDateTime as t_2
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostedUserAttributeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostedUserAttribute>() {
  /**
   * Positions match the when branches below and the constructor parameter order, which the mask
   * bits depend on.
   */
  private val options: Options = Options.of("type", "text_value", "integer_value", "double_value",
      "datetime_value", "date_value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "textValue")

  /**
   * javaObjectType asks for the boxed Long so that this adapter can return null, unlike the
   * primitive lookup used for type.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "integerValue")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "doubleValue")

  private val datetimeAdapter: JsonAdapter<t_2?> = moshi.adapter(t_2::class.java,
      emptySet(), "datetimeValue")

  private val dateAdapter: JsonAdapter<f_2?> = moshi.adapter(f_2::class.java,
      emptySet(), "dateValue")

  @Volatile
  private var constructorRef: Constructor<PostedUserAttribute>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter").append('(').append("PostedUserAttribute").append(')') }

  @Suppress("NOTHING_TO_INLINE")
  override fun fromJson(reader: JsonReader): PostedUserAttribute {
    var type: Int? = null
    var textValue: String? = null
    var integerValue: Long? = null
    var doubleValue: Double? = null
    var datetimeValue: t_2? = null
    var dateValue: f_2? = null
    // Starts with every bit set, and bit n is cleared when parameter n is read. Bit 0 is never
    // touched because type has no default. Example: if only text_value and date_value arrive, the
    // mask ends as ~0x22.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> {
          textValue = stringAdapter.fromJson(reader)
          // Cleared even for an explicit JSON null, since the key still counts as present.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          integerValue = longAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          doubleValue = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          datetimeValue = datetimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          dateValue = dateAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All optional properties were present: the primary constructor can be used directly.
    return if (mask0 == 0x3e.inv()) {
      PostedUserAttribute(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          textValue = textValue,
          integerValue = integerValue,
          doubleValue = doubleValue,
          datetimeValue = datetimeValue,
          dateValue = dateValue
      )
    } else {
      val localConstructor = constructorRef
      // The parameter list matches the defaults constructor: the six properties, one int mask,
      // then the marker type.
      val tmp_constructor = localConstructor ?: PostedUserAttribute::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType,
          Double::class.javaObjectType, t_2::class.java, f_2::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Two threads arriving together may both look up the constructor, and either stored
              // copy serves later calls.
              constructorRef = it }
      var tmp_type = type
      var tmp_textValue = textValue
      var tmp_integerValue = integerValue
      var tmp_doubleValue = doubleValue
      var tmp_datetimeValue = datetimeValue
      var tmp_dateValue = dateValue
      // type is still checked here because the mask cannot supply a default for it; the trailing
      // null fills the marker slot.
      return tmp_constructor.newInstance(
          tmp_type ?: throw Util.missingProperty("type", "type", reader), tmp_textValue,
              tmp_integerValue, tmp_doubleValue, tmp_datetimeValue, tmp_dateValue, mask0,
              null)
    }
  }

  @Suppress("NOTHING_TO_INLINE")
  override fun toJson(writer: JsonWriter, value_: PostedUserAttribute?) {
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("text_value")
    // Optional fields are passed to their adapter even when null; whether the key then appears
    // depends on the writer's null setting.
    stringAdapter.toJson(writer, value_.textValue)
    writer.name("integer_value")
    longAdapter.toJson(writer, value_.integerValue)
    writer.name("double_value")
    doubleAdapter.toJson(writer, value_.doubleValue)
    writer.name("datetime_value")
    datetimeAdapter.toJson(writer, value_.datetimeValue)
    writer.name("date_value")
    dateAdapter.toJson(writer, value_.dateValue)
    writer.endObject()
  }
}
