/*
 * Reads and writes FinancialBranchAuthority as a JSON object of five keys, using one child adapter
 * per distinct type obtained from Moshi when the adapter is built. fromJson gathers values into
 * nullable locals in whatever order the keys arrive. It then checks that each one is present once
 * the object closes. toJson writes the keys in declaration order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

// <Generated_class>
class FinancialBranchAuthorityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinancialBranchAuthority>() {
  /**
   * Index positions 0 to 4 here drive the when branches in fromJson, so this list and those
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("branch_id", "branch_name", "branch_type", "role",
      "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "branchId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(java.lang.String::class.java,
      emptySet(), "branchName")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "branchType")

  private val roleAdapter: JsonAdapter<FinancialBranchAuthority.Role> =
      moshi.adapter(FinancialBranchAuthority.Role::class.java, emptySet(), "role")

  private val statusAdapter: JsonAdapter<FinancialBranchAuthority.Status> =
      moshi.adapter(FinancialBranchAuthority.Status::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): FinancialBranchAuthority {
    var branchId: Long? = null
    var branchName: String? = null
    var branchType: Int? = null
    var role: FinancialBranchAuthority.Role? = null
    var status: FinancialBranchAuthority.Status? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          branchId = longAdapter.fromJson(reader) ?: throw unexpectedNull("branchId", "branch_id",
              reader)
        }
        1 -> {
          branchName = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("branchName", "branch_name", reader)
        }
        2 -> {
          branchType = intAdapter.fromJson(reader) ?: throw unexpectedNull("branchType",
              "branch_type", reader)
        }
        3 -> {
          // A JSON null for role comes back here as a null result and is reported through
          // unexpectedNull.
          role = roleAdapter.fromJson(reader) ?: throw unexpectedNull("role", "role", reader)
        }
        4 -> {
          status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"branch_id":5,"branch_name":"x","branch_type":1,"role":"member"}, the loop ends with
    // status still null, so construction stops at the status argument with missingProperty.
    return FinancialBranchAuthority(
        branchId = branchId ?: throw missingProperty("branchId", "branch_id", reader),
        branchName = branchName ?: throw missingProperty("branchName", "branch_name", reader),
        branchType = branchType ?: throw missingProperty("branchType", "branch_type", reader),
        role = role ?: throw missingProperty("role", "role", reader),
        status = status ?: throw missingProperty("status", "status", reader)
    )
  }

  /**
   * The output always has all five keys, since every property is non-null. A null argument throws
   * instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FinancialBranchAuthority?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("branch_id")
    longAdapter.toJson(writer, value_.branchId)
    writer.name("branch_name")
    stringAdapter.toJson(writer, value_.branchName)
    writer.name("branch_type")
    intAdapter.toJson(writer, value_.branchType)
    writer.name("role")
    roleAdapter.toJson(writer, value_.role)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FinancialBranchAuthority)"
}
