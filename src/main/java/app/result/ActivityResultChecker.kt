/*
 * Three names for one check: a null result, or any result code other than RESULT_OK, gives false.
 */
package app.result

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * 起動した画面から戻った結果が OK かどうか。
 */
object ActivityResultChecker {

    @JvmStatic
    fun isOk(result: ActivityResult?): Boolean = result?.resultCode == Activity.RESULT_OK

    @JvmStatic
    fun isResultOk(result: ActivityResult?): Boolean = isOk(result)

    @JvmStatic
    fun isSuccess(result: ActivityResult?): Boolean = isOk(result)
}
