package app.network.auth

/**
 * 認証が必要なAPIにつけるアノテーション。
 * AuthHeaderInterceptor はこのアノテーションのついたメソッドのリクエストにだけ Authorization ヘッダを付与し、
 * TokenAuthenticator はこのメソッドの 401 でだけトークンをリフレッシュする。
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Authenticated
