package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for ReloadCoinWithNetBankAccounts; all ten keys are required and none may be null.
 */
class ReloadCoinWithNetBankAccountsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReloadCoinWithNetBankAccounts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_no", "bank_acount_no",
        "login_id", "login_pw", "question1", "answer1", "question2", "answer2", "user_no", "details")

    /**
     * One String adapter serves all nine string fields; the "transactionNo" argument only labels
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "transactionNo")

    /**
     * The parameterized List<TransactionCoin> type makes Moshi delegate each element to the
     * TransactionCoin adapter.
     */
    private val detailsAdapter: JsonAdapter<List<TransactionCoin>> = moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoin::class.java), emptySet(), "details")

    override fun fromJson(reader: JsonReader): ReloadCoinWithNetBankAccounts {
        reader.beginObject()
        var transactionNo: String? = null
        var bankAcountNo: String? = null
        var loginId: String? = null
        var loginPw: String? = null
        var question1: String? = null
        var answer1: String? = null
        var question2: String? = null
        var answer2: String? = null
        var userNo: String? = null
        var details: List<TransactionCoin>? = null

        while (reader.hasNext()) {
            // Branch indices match the key order in options, so adding or reordering a key means
            // renumbering these branches.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped, so extra server fields don't
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here with both the Kotlin property name and the JSON key;
                    // a missing key is caught after the loop instead.
                    transactionNo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("transactionNo", "transaction_no", reader)
                }
                1 -> {
                    bankAcountNo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bankAcountNo", "bank_acount_no", reader)
                }
                2 -> {
                    loginId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("loginId", "login_id", reader)
                }
                3 -> {
                    loginPw = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("loginPw", "login_pw", reader)
                }
                4 -> {
                    question1 = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("question1", "question1", reader)
                }
                5 -> {
                    answer1 = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("answer1", "answer1", reader)
                }
                6 -> {
                    question2 = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("question2", "question2", reader)
                }
                7 -> {
                    answer2 = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("answer2", "answer2", reader)
                }
                8 -> {
                    userNo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userNo", "user_no", reader)
                }
                9 -> {
                    // An empty array is accepted; only null or a missing key fails.
                    details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                }
            }
        }
        reader.endObject()
        // Each missing key throws on its own, so the error names the first absent field in
        // constructor order.
        return ReloadCoinWithNetBankAccounts(
            transactionNo = transactionNo ?: throw Util.missingProperty("transactionNo",
                "transaction_no", reader),
            bankAcountNo = bankAcountNo ?: throw Util.missingProperty("bankAcountNo",
                "bank_acount_no", reader),
            loginId = loginId ?: throw Util.missingProperty("loginId", "login_id", reader),
            loginPw = loginPw ?: throw Util.missingProperty("loginPw", "login_pw", reader),
            question1 = question1 ?: throw Util.missingProperty("question1", "question1", reader),
            answer1 = answer1 ?: throw Util.missingProperty("answer1", "answer1", reader),
            question2 = question2 ?: throw Util.missingProperty("question2", "question2", reader),
            answer2 = answer2 ?: throw Util.missingProperty("answer2", "answer2", reader),
            userNo = userNo ?: throw Util.missingProperty("userNo", "user_no", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    /**
     * Writes every field under the same snake_case keys that fromJson reads, so output parses back
     * with this adapter.
     */
    override fun toJson(writer: JsonWriter, value: ReloadCoinWithNetBankAccounts?) {
        if (value == null) {
            // Null objects are not written; callers must wrap this adapter in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_no")
        stringAdapter.toJson(writer, value.transactionNo)
        writer.name("bank_acount_no")
        stringAdapter.toJson(writer, value.bankAcountNo)
        writer.name("login_id")
        stringAdapter.toJson(writer, value.loginId)
        writer.name("login_pw")
        stringAdapter.toJson(writer, value.loginPw)
        writer.name("question1")
        stringAdapter.toJson(writer, value.question1)
        writer.name("answer1")
        stringAdapter.toJson(writer, value.answer1)
        writer.name("question2")
        stringAdapter.toJson(writer, value.question2)
        writer.name("answer2")
        stringAdapter.toJson(writer, value.answer2)
        writer.name("user_no")
        stringAdapter.toJson(writer, value.userNo)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReloadCoinWithNetBankAccounts)"
}
