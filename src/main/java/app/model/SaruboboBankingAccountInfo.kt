/*
 * Collects account details in mutable fields that can be filled one at a time, while transactionNo
 * is fixed at construction.
 */
package app.model

import app.platform.BankAccountNo
import app.platform.LoginId
import app.platform.Password
import app.platform.UserNo

data class SaruboboBankingAccountInfo(
        var loginId: LoginId?,
        var password: Password?,
        var userNo: UserNo?,
        var bankAccountNo: BankAccountNo?,
        var secretQuestion1: String?,
        var secretAnswer1: String?,
        var secretQuestion2: String?,
        var secretAnswer2: String?,
        val transactionNo: String
) {
    /**
     * True only when loginId, password, userNo and bankAccountNo are all set; the secret questions
     * and answers are not checked.
     */
    fun isComplete(): Boolean {
        return loginId != null && password != null && userNo != null && bankAccountNo != null
    }
}
