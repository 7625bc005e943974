/*
 * Converts CreateIdentityResponse to and from JSON with Moshi, handing each field to a sub-adapter
 * resolved once when the adapter is built. fromJson reads keys in any order and clears one bit in
 * mask0 for each optional key it sees. After the object closes, it calls the plain constructor if
 * all three optional keys were present, and otherwise calls the reflective defaults constructor
 * with the mask. toJson writes the four keys in a fixed order, and null values go to the writer,
 * whose serializeNulls setting decides whether they appear.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateIdentityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateIdentityResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 3
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identity", "reauth_token",
      "expire_at", "balances")

  private val identityAdapter: JsonAdapter<Identity> = moshi.adapter(Identity::class.java,
      emptySet(), "identity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reauthToken")

  /**
   * t_2 is an alias for the threeten ZonedDateTime. Moshi has no built-in adapter for it, so the
   * Moshi instance must already hold one, or this lookup fails when the adapter is built.
   */
  private val nullableDateTimeAdapter: JsonAdapter<t_2?> = moshi.adapter(t_2::class.java,
      emptySet(), "expireAt")

  private val nullableListOfBalanceAdapter: JsonAdapter<List<Balance>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Balance::class.java), emptySet(),
      "balances")

  @Volatile
  private var constructorRef: Constructor<CreateIdentityResponse>? = null

  override fun fromJson(reader: JsonReader): CreateIdentityResponse {
    // Bits 1 to 3 stand for reauthToken, expireAt and balances. Every bit starts set, meaning "use
    // the default", and a bit is cleared once its key is read, even when the value read is null.
    var mask0 = -1
    var identity: Identity? = null
    var reauthToken: String? = null
    var expireAt: t_2? = null
    var balances: List<Balance>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // identity has no default, so an explicit JSON null fails at once instead of at
        // construction time. A repeated key overwrites the earlier value.
        0 -> identity = identityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity",
            "identity", reader)
        1 -> {
          reauthToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          expireAt = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          balances = nullableListOfBalanceAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every parameter with a default was read: call the constructor directly
    if (mask0 == -15) {
      return CreateIdentityResponse(
          identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
          reauthToken = reauthToken,
          expireAt = expireAt,
          balances = balances
      )
    } else {
      // Use the synthetic defaults constructor so missing values get their defaults
      val localConstructor: Constructor<CreateIdentityResponse> = this.constructorRef
          ?: CreateIdentityResponse::class.java.getDeclaredConstructor(Identity::class.java,
          String::class.java, t_2::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameters, then the mask, then null for the marker
      // parameter. For each set bit, the constructor ignores the null passed and uses the
      // property's default. identity is still checked first, so its absence throws
      // missingProperty.
      return localConstructor.newInstance(
          identity ?: throw Util.missingProperty("identity", "identity", reader),
          reauthToken,
          expireAt,
          balances,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateIdentityResponse?) {
    // Writing a null value is refused outright; callers must use nullSafe() to get JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identity")
    identityAdapter.toJson(writer, value_.identity)
    writer.name("reauth_token")
    nullableStringAdapter.toJson(writer, value_.reauthToken)
    writer.name("expire_at")
    nullableDateTimeAdapter.toJson(writer, value_.expireAt)
    writer.name("balances")
    nullableListOfBalanceAdapter.toJson(writer, value_.balances)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateIdentityResponse").append(')') }
}
