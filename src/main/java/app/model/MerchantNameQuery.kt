package app.model

/**
 * 加盟店の名前（キーワード）検索の条件。
 */
data class MerchantNameQuery(@JvmField val name: String) {
    /** 検索窓に表示するキーワード（[name] と同じ）。 */
    val keyword: String
        get() = name
}
