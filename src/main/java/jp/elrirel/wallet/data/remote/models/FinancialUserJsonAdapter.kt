/*
 * Converts FinancialUser to and from JSON for Moshi. fromJson reads each known key through the
 * matching delegate adapter and clears one bit of mask per key seen. When all seven keys appeared
 * it calls the primary constructor; otherwise it calls the Kotlin default-argument constructor,
 * found once by reflection and cached in constructorRef, so absent keys take their declared
 * defaults. toJson writes all seven keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FinancialUserJsonAdapter(moshi: Moshi) : JsonAdapter<FinancialUser>() {
  /**
   * The order here fixes the branch numbers in fromJson: selectName returns 0 for "id" through 6
   * for "authorities", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "user_id",
      "login_id",
      "user_name",
      "status",
      "resetable",
      "authorities",
  )

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "loginId")

  private val nullableFinancialUserStatusAdapter:
      JsonAdapter<FinancialUser.FinancialUserStatus?> =
      moshi.adapter(FinancialUser.FinancialUserStatus::class.java, emptySet(), "status")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "resetable")

  private val nullableListOfFinancialBranchAuthorityAdapter:
      JsonAdapter<List<FinancialBranchAuthority>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FinancialBranchAuthority::class.java), emptySet(), "authorities")

  @Volatile
  private var constructorRef: Constructor<FinancialUser>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FinancialUser").append(')') }

  public override fun fromJson(reader: JsonReader): FinancialUser {
    var arg0: Long? = null
    var arg1: Long? = null
    var arg2: String? = null
    var arg3: String? = null
    var arg4: FinancialUser.FinancialUserStatus? = null
    var arg5: Int? = null
    var arg6: List<FinancialBranchAuthority>? = null
    // Bit i stays set while property i is absent; -1 starts with every bit set.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          arg0 = nullableLongAdapter.fromJson(reader)
          // Bit 0 is cleared even when the JSON value is null, so an explicit null still counts as
          // present. A repeated key overwrites the earlier value.
          mask = mask and 0xFFFFFFFE.toInt()
        }
        1 -> {
          arg1 = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFD.toInt()
        }
        2 -> {
          arg2 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFB.toInt()
        }
        3 -> {
          arg3 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFF7.toInt()
        }
        4 -> {
          arg4 = nullableFinancialUserStatusAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFEF.toInt()
        }
        5 -> {
          arg5 = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFDF.toInt()
        }
        6 -> {
          arg6 = nullableListOfFinancialBranchAuthorityAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFBF.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so parsing
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // 0xFFFFFF80 is -1 with the low seven bits cleared. For example, a body without resetable
    // leaves bit 5 set, giving 0xFFFFFFA0, and takes the else branch.
    if (mask == 0xFFFFFF80.toInt()) {
      // Every property was present, so the primary constructor can be used directly
      return FinancialUser(
          arg0,
          arg1,
          arg2,
          arg3,
          arg4,
          arg5,
          arg6,
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      val localConstructorRef: Constructor<FinancialUser> = constructorRef
          ?: FinancialUser::class.java.getDeclaredConstructor(
              Long::class.javaObjectType,
              Long::class.javaObjectType,
              String::class.java,
              String::class.java,
              FinancialUser.FinancialUserStatus::class.java,
              Int::class.javaObjectType,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // In the trailing mask, a set bit tells the default-argument constructor to use that
      // parameter's default. The null fills the marker parameter that only distinguishes this
      // constructor's signature.
      return localConstructorRef.newInstance(
          arg0,
          arg1,
          arg2,
          arg3,
          arg4,
          arg5,
          arg6,
          mask,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FinancialUser?): Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("id")
    // Every key is written even when its value is null; whether a null entry appears in the output
    // depends on the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.id)

    writer.name("user_id")
    nullableLongAdapter.toJson(writer, value_.userId)

    writer.name("login_id")
    nullableStringAdapter.toJson(writer, value_.loginId)

    writer.name("user_name")
    nullableStringAdapter.toJson(writer, value_.userName)

    writer.name("status")
    nullableFinancialUserStatusAdapter.toJson(writer, value_.status)

    writer.name("resetable")
    nullableIntAdapter.toJson(writer, value_.resetable)

    writer.name("authorities")
    nullableListOfFinancialBranchAuthorityAdapter.toJson(writer, value_.authorities)

    writer.endObject()
  }
}
