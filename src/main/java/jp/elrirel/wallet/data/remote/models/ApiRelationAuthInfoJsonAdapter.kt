/*
 * Converts between JSON and ApiRelationAuthInfo, whose single property url is optional. fromJson
 * records in mask0 whether the url key appeared, then uses either the primary constructor or the
 * reflective defaults constructor cached in constructorRef. toJson writes url inside an object.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiRelationAuthInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiRelationAuthInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<ApiRelationAuthInfo>? = null

  public override fun fromJson(reader: JsonReader): ApiRelationAuthInfo {
    var result: ApiRelationAuthInfo? = null
    var mask0 = 0xffffffff.toInt()
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Any url value, even JSON null, clears bit 0x01 for the first parameter, so that value
          // is used instead of the default.
          url = urlAdapter.fromJson(reader)
          // clear bit 0x01: url was present, so its default is not applied
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an object containing url reaches this branch; an empty object, or one with only unknown
    // keys, leaves mask0 at 0xffffffff and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      result = ApiRelationAuthInfo(
          url = url
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The lookup expects url's String type, the Int mask and DefaultConstructorMarker; it runs
        // once, and the result is then reused.
        localConstructor =
            ApiRelationAuthInfo::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      result = localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: ApiRelationAuthInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value.url)

    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter").append('(').append("ApiRelationAuthInfo").append(')') }
}
