/*
 * Base for labels that carry a labelId and a type; the companion holds three string constants
 * named for category, dealer wallet and history type.
 */
package app.model

sealed class Label2(open val labelId: String, open val type: String) {
    // ラベルごとに異なる「中身のID」を取得するためのメソッド
    abstract fun id(): String

    companion object {
        const val CATEGORY_ID = "categoryId"
        const val DEALER_WALLET_NO = "dealerWalletNo"
        const val HISTORY_TYPE = "historyType"
    }
}
