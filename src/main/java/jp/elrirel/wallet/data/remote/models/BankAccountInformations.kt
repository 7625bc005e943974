/*
 * Holds a bank account's branch name, account type and account number, each a required string in
 * the JSON.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccountInformations(
    @Json(name = "branch_name") val branchName: String,
    @Json(name = "account_type") val accountType: String,
    @Json(name = "account_number") val accountNumber: String
)
