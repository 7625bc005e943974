package jp.elrirel.wallet.data.remote.tools

import com.squareup.moshi.JsonQualifier

/**
 * XNullableがついているnull値はnullの状態で送信されるようになる
 */
@JsonQualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class XNullable
