/*
 * Only None can be available: every other constant passes false, and None's flag is true because
 * the literal contains "gammawallet". So findAvailable, which throws if no constant is available,
 * returns None.
 */
package app.model

/**
 * サービス種別
 * @param isAvailable 利用可否
 */
enum class ServiceType(val isAvailable: Boolean) {
    Counter(false),
    SaruboboBanking(false),
    MinaBanking(false),
    PrepaidCard(false),
    Machine(false),
    SevenATM(false),
    // アプリIDに応じて利用可否を設定
    None("com.example.gammawallet".contains("alphawallet")
            || "com.example.gammawallet".contains("betawallet")
            || "com.example.gammawallet".contains("gammawallet"));

    companion object {
        // 利用可能なサービス種別を取得
        // 複数ある場合は先頭のもの
        fun findAvailable() = values().first { it.isAvailable }
    }
}
