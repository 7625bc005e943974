package app.network.auth

/**
 * トークンリフレッシュ不要なAPIにつけるアノテーション。
 * [Authenticated] と一緒につけると、401 が返ってもトークンをリフレッシュせず、エラーをそのまま流す。
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Unauthenticated

/**
 * 再認証（パスワード入力）が必要なAPI。401 はトークン切れではないので、リフレッシュしない。
 */
typealias ReauthRequired = Unauthenticated
