/*
 * Reads and writes GetTransferInfoResponse for Moshi. fromJson requires to_identity and tracks the
 * two optional keys in mask. It builds the object through the primary constructor, or through the
 * cached default-argument constructor when an optional key is missing. toJson writes all three
 * keys.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetTransferInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTransferInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("to_identity", "amount", "description")

  private val identityAdapter: JsonAdapter<Identity> =
      moshi.adapter(Identity::class.java, emptySet(), "toIdentity")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<GetTransferInfoResponse>? = null

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetTransferInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetTransferInfoResponse {
    var toIdentity: Identity? = null
    var arg1: Long? = null
    var arg2: String? = null
    // Only bits 1 and 2 are ever cleared, for amount and description. Bit 0 stays set because
    // toIdentity has no default and is checked separately.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // toIdentity is not tracked in mask: a null value throws here, and an absent key is
        // detected at construction.
        0 -> toIdentity = identityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toIdentity", "to_identity", reader)
        1 -> {
          arg1 = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFD.toInt()
        }
        2 -> {
          arg2 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared. For example, a body with to_identity and amount
    // but no description leaves mask at 0xFFFFFFFD and takes the reflective path, so description
    // gets its default.
    if (mask == 0xFFFFFFF9.toInt()) {
      // Every optional property was present, so the primary constructor can be used directly
      return GetTransferInfoResponse(
          toIdentity ?: throw Util.missingProperty("toIdentity", "to_identity", reader),
          arg1,
          arg2,
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      val localConstructorRef: Constructor<GetTransferInfoResponse> = constructorRef
          ?: GetTransferInfoResponse::class.java.getDeclaredConstructor(
              Identity::class.java,
              Long::class.javaObjectType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // toIdentity is checked before reflection, so a missing to_identity throws missingProperty
      // on both branches. The trailing null fills the constructor's marker parameter.
      return localConstructorRef.newInstance(
          toIdentity ?: throw Util.missingProperty("toIdentity", "to_identity", reader),
          arg1,
          arg2,
          mask,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetTransferInfoResponse?): Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("to_identity")
    identityAdapter.toJson(writer, value_.toIdentity)

    writer.name("amount")
    nullableLongAdapter.toJson(writer, value_.amount)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.endObject()
  }
}
