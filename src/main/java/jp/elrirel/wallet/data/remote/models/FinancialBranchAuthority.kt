/*
 * Holds a branch's id, name and integer type together with a Role and a Status, each enum tied to
 * its exact JSON string.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinancialBranchAuthority (
        @Json(name = "branch_id")
        val branchId: Long,

        @Json(name = "branch_name")
        val branchName: String,

        @Json(name = "branch_type")
        val branchType: Int,

        @Json(name = "role")
        val role: Role,

        @Json(name = "status")
        val status: Status
) {
    /**
     * Role matches lowercase JSON strings, so "admin" maps to ADMIN but "ADMIN" does not; value
     * repeats the same string.
     */
    @JsonClass(generateAdapter = false)
    enum class Role(val value: String) {
        @Json(name = "admin") ADMIN("admin"),
        @Json(name = "member") MEMBER("member")
    }

    /**
     * Status uses uppercase JSON strings, the opposite convention to Role.
     */
    @JsonClass(generateAdapter = false)
    enum class Status(val value: String) {
        @Json(name = "ACTIVE") ACTIVE("ACTIVE"),
        @Json(name = "SUSPENDED") SUSPENDED("SUSPENDED")
    }
}
