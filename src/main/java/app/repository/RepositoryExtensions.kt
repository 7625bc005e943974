/*
 * Repository helpers: wrap a value as Result2.Success, and debug-log through Logger2.
 */
package app.repository

import app.model.Result2
import app.util.Logger2

/**
 * 取得した値を成功の結果として包む
 */
internal fun <T> T.toSuccessResult(): Result2<T> = Result2.Success(this)

internal fun logDebug(message: String) = Logger2.debug(message)
