package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a non-null String or list, so the generated adapter rejects a null or missing
 * value for any key.
 */
@JsonClass(generateAdapter = true)
data class ReloadCoinWithNetBankAccounts(
    @Json(name="transaction_no")
    val transactionNo: String,
    @Json(name="bank_acount_no")
    val bankAcountNo: String,
    @Json(name="login_id")
    val loginId: String,
    @Json(name="login_pw")
    val loginPw: String,
    @Json(name="question1")
    val question1: String,
    @Json(name="answer1")
    val answer1: String,
    @Json(name="question2")
    val question2: String,
    @Json(name="answer2")
    val answer2: String,
    @Json(name="user_no")
    val userNo: String,
    @Json(name="details")
    val details: List<TransactionCoin>,
)
