/*
 * Converts MerchantUser to and from a JSON object with Moshi, delegating each value to a
 * per-property adapter. fromJson matches names through the options table and holds each value in a
 * nullable local. It throws on an explicit null for a non-null property and records in mask0
 * whether "email" appeared. After the object closes, it builds the result with the primary
 * constructor when email was read, and otherwise with a reflected default-applying constructor
 * that is cached in constructorRef. toJson writes all eight names in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MerchantUserJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantUser>() {
  /**
   * The position of each name here is the index selectName returns, so the order must stay in step
   * with the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "merchant_id",
      "user_id",
      "user_nick_name",
      "role",
      "status",
      "activate_token_available_until",
      "email")

  /**
   * One Long adapter serves id, merchant_id and user_id; the last argument only names the property
   * in Moshi's lookup error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * Used only for user_nick_name, since email has its own adapter below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userNickName")

  private val roleAdapter: JsonAdapter<MerchantUser.MerchantUserRole> =
      moshi.adapter(MerchantUser.MerchantUserRole::class.java, emptySet(), "role")

  private val statusAdapter: JsonAdapter<MerchantUser.MerchantUserStatus> =
      moshi.adapter(MerchantUser.MerchantUserStatus::class.java, emptySet(), "status")

  private val activateTokenAvailableUntilAdapter: JsonAdapter<t_2> =
      moshi.adapter(t_2::class.java, emptySet(), "activateTokenAvailableUntil")

  /**
   * Its result is assigned without a null check, so a JSON null for "email" is kept as a null
   * email rather than rejected.
   */
  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  // Cached synthetic constructor that applies the declared default values.
  @Volatile
  private var constructorRef: Constructor<MerchantUser>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MerchantUser)"

  /**
   * Each local stays null until its name is read; if a name repeats, the later value overwrites
   * the earlier one.
   */
  override fun fromJson(reader: JsonReader): MerchantUser {
    var id: Long? = null
    var merchantId: Long? = null
    var userId: Long? = null
    var userNickName: String? = null
    var role: MerchantUser.MerchantUserRole? = null
    var status: MerchantUser.MerchantUserStatus? = null
    var activateTokenAvailableUntil: t_2? = null
    var email: String? = null
    // Bit 7 is cleared once "email" was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the name in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null property throws at once, reporting both the Kotlin
        // property name and the JSON name.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> merchantId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
            "merchant_id", reader)
        2 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        3 -> userNickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickName",
            "user_nick_name", reader)
        4 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        5 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        6 -> activateTokenAvailableUntil =
            activateTokenAvailableUntilAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("activateTokenAvailableUntil",
            "activate_token_available_until", reader)
        7 -> {
          email = emailAdapter.fromJson(reader)
          // Starting from -1 (all bits set), and-ing with 0xffffff7f leaves 0xffffff7f, clearing
          // only the bit worth 128; a repeated "email" clears it again with the same result.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 changes only in the email branch, so this test is true exactly when "email" was seen;
    // JSON without "email" leaves mask0 at -1 and takes the else branch.
    if (mask0 == 0xffffff7f.toInt()) {
      // Every parameter with a default was present, so the constructor is called directly.
      return MerchantUser(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchant_id",
              reader),
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          userNickName = userNickName ?: throw Util.missingProperty("userNickName",
              "user_nick_name", reader),
          role = role ?: throw Util.missingProperty("role", "role", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          activateTokenAvailableUntil = activateTokenAvailableUntil ?: throw
              Util.missingProperty("activateTokenAvailableUntil", "activate_token_available_until",
              reader),
          email = email
          )
    } else {
      // Missing parameters take their defaults through the synthetic constructor.
      val localConstructor: Constructor<MerchantUser> = this.constructorRef
          ?: MerchantUser::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
              MerchantUser.MerchantUserRole::class.java, MerchantUser.MerchantUserStatus::class.java,
              t_2::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are evaluated first, so a missing required property still throws
      // missingProperty. The set bits of mask0 tell the reflected constructor which parameters to
      // replace with defaults; bit 7 still set means email gets its default. The trailing null
      // fills the marker parameter. Two threads making their first call together may each look up
      // the constructor and store the same one.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          merchantId ?: throw Util.missingProperty("merchantId", "merchant_id", reader),
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          userNickName ?: throw Util.missingProperty("userNickName", "user_nick_name", reader),
          role ?: throw Util.missingProperty("role", "role", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          activateTokenAvailableUntil ?: throw Util.missingProperty("activateTokenAvailableUntil",
              "activate_token_available_until", reader),
          email,
          mask0,
          null
          )
    }
  }

  /**
   * A null value throws rather than writing JSON null; callers needing null support wrap this
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: MerchantUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("merchant_id")
    longAdapter.toJson(writer, value.merchantId)
    writer.name("user_id")
    longAdapter.toJson(writer, value.userId)
    writer.name("user_nick_name")
    stringAdapter.toJson(writer, value.userNickName)
    writer.name("role")
    roleAdapter.toJson(writer, value.role)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("activate_token_available_until")
    activateTokenAvailableUntilAdapter.toJson(writer, value.activateTokenAvailableUntil)
    writer.name("email")
    // value.email may be null here and is passed to the adapter as is.
    emailAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
