/*
 * Groups stateless helpers used by the screens: navigation lookups, copying a parent view's hint
 * into an input editor, mapping transfer and search history to entities or models, converting an
 * index to one-based, and a lenient %s formatter. None of the functions share state, and the two
 * lambda properties run their body on each call.
 */
package app.repository

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.data.entity.MerchantSearchWordHistoryEntity
import app.data.entity.TransferFavoriteEntity
import app.format.TransferDetailFormatter
import app.internal.SupplierHolder
import app.model.MerchantNameQuery
import app.model.TransferHistory
import jp.elrirel.toyamakankou.R
import java.util.logging.Level
import java.util.logging.Logger

object NavigationUtils {
    /** Follows the navigation action, with no arguments. */
    fun navigate(navController: NavController, actionId: Int) {
        navController.navigate(actionId)
    }

    fun findNavController(activity: Activity): NavController {
        return Navigation.findNavController(activity, R.id.nav_host_fragment)
    }

    fun updateHintFromParent(
        view: View,
        editorInfo: EditorInfo,
        connection: InputConnection?
    ) {
        // There is nothing to do when no input connection is being created or the editor already
        // has a hint, so an existing hint is never overwritten.
        if (connection == null || editorInfo.hintText != null) {
            return
        }
        // ヒントを持つ親ビューを探すためビューの階層構造を辿る
        var parent = view.parent
        // The walk stops at the first parent that is not a View, so without a WithHint ancestor
        // the hint stays null.
        while (parent is View) {
            if (parent is WithHint) {
                editorInfo.hintText = parent.hint
                return
            }
            parent = parent.parent
        }
    }

    fun toDisplayModel(history: TransferHistory): TransferFavoriteEntity {
        val userName = history.name
        val number = history.walletNo
        val transferDetailStr = history.latestDealDetails
            .joinToString(separator = "@", transform = TransferDetailFormatter)
        // A null completion time gives a null instant in the entity.
        val transactionDateTime = history.latestDoneAt?.toInstant()
        return TransferFavoriteEntity(
            number,
            userName,
            transactionDateTime,
            transferDetailStr
        )
    }

    /**
     * 0-base numbering to 1-base numbering conversion
     */
    fun toOneBasedIndex(index: Int): Int {
        // Indices 0 to 5 map to 1 to 6, and anything else, such as -1 or 6, falls back to 1.
        // Example: 3 returns 4.
        for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
            if (value - 1 == index) return value
        }
        return 1
    }

    fun lenientFormat(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (index in values.indices) {
            val arg = values[index]
            values[index] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // When toString throws, the argument is shown as its class name plus identity
                    // hash, and the exception is logged at WARNING instead of propagating.
                    val objectToString =
                        arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings").logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }

        // initial size is close enough as estimate
        val builder = StringBuilder(values.size * 16 + template.length)
        var templateStart = 0
        var i = 0
        // Each %s is replaced by the next argument in order. Extra %s markers with no argument
        // left stay literal in the output.
        while (i < values.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(values[i])
            templateStart = placeholderStart + 2
            i++
        }

        // no more "%s"s, so tack on the rest
        builder.append(template, templateStart, template.length)

        // Arguments left over after the placeholders run out are appended in brackets. Example:
        // template "a%sb" with 1 and 2 gives "a1b [2]".
        if (i < values.size) {
            builder.append(" [").append(values[i++])
            while (i < values.size) {
                builder.append(", ").append(values[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Reads the holder's supplier anew on every invocation, so the value is never cached here.
     */
    val supplierValue: () -> Any? = { SupplierHolder.instance.supplier.get().value() }

    // 検索ワード履歴のエンティティをモデルに変換する
    val toMerchantNameQueries: (List<MerchantSearchWordHistoryEntity>) -> List<MerchantNameQuery> =
        { entities -> entities.map { MerchantNameQuery(it.word) } }
}
