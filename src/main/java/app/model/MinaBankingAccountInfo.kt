/*
 * Bank account details with a helper that hides all but the last digits of the account number.
 */
package app.model

data class MinaBankingAccountInfo(
    val branchName: String,
    val accountType: String,
    val accountNumber: String
) {

    /**
     * マスキングされた口座番号
     * 口座番号の下2桁の前を、7桁になるまで*で埋めて返します。
     */
    fun maskedAccountNumber(): String {

        // 口座番号の下2桁以外をマスクする
        val citedAccNum = if (accountNumber.length >= 2) {
            // Longer numbers keep only their last two characters, so "1234567" becomes "67".
            accountNumber.substring(accountNumber.length - 2)
        } else {
            accountNumber
        }

        val maskedAccountNumber = citedAccNum
        val maskingNum = 7
        // The result is padded on the left with '*' to seven characters: "67" becomes "*****67",
        // and an empty number becomes "*******".
        return if (maskingNum <= maskedAccountNumber.length) {
            maskedAccountNumber
        } else {
            val tmp = StringBuilder(maskingNum)
            for (i in 0 until maskingNum - maskedAccountNumber.length) {
                tmp.append('*')
            }
            tmp.append(maskedAccountNumber)
            tmp.toString()
        }
    }

}
