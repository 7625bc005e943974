/*
 * Converts between JSON and AddNewEmailAddressRequest. fromJson reads email, which must be present
 * and non-null, and the optional requester, and notes in mask0 whether requester appeared. It then
 * calls either the primary constructor or the reflective defaults constructor cached in
 * constructorRef. toJson writes email and then requester.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddNewEmailAddressRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddNewEmailAddressRequest>() {
  /**
   * email is index 0 and requester is index 1 for the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "requester")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val requesterAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requester")

  @Volatile
  private var constructorRef: Constructor<AddNewEmailAddressRequest>? = null

  public override fun fromJson(reader: JsonReader): AddNewEmailAddressRequest {
    var result: AddNewEmailAddressRequest? = null
    var mask0 = 0xffffffff.toInt()
    var email: String? = null
    var requester: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = emailAdapter.fromJson(reader)
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
        }
        // Any requester value, even JSON null, clears bit 0x02 for the second parameter, so an
        // explicit null is kept rather than replaced by the default.
        1 -> {
          requester = requesterAdapter.fromJson(reader)
          // clear bit 0x02: requester was present, so its default is not applied
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body with only email leaves mask0 at 0xffffffff and goes through the defaults constructor;
    // adding requester makes mask0 0xfffffffd, and the primary constructor runs.
    if (mask0 == 0xfffffffd.toInt()) {
      result = AddNewEmailAddressRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          requester = requester
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The signature is email, requester, the Int mask, then DefaultConstructorMarker; a
        // mismatch with the class makes the lookup throw NoSuchMethodException.
        localConstructor =
            AddNewEmailAddressRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // While bit 0x02 is still set, the constructor substitutes requester's declared default; a
      // missing email still throws missingProperty before that.
      result = localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          requester,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: AddNewEmailAddressRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value.email)

    writer.name("requester")
    requesterAdapter.toJson(writer, value.requester)

    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter").append('(').append("AddNewEmailAddressRequest").append(')') }
}
