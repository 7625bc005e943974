/*
 * Holds the number formatting and parsing the screens use for amounts, points and counts, plus
 * shared view toggles and state checks. Most members forward to format, parse, checkState, enable
 * or disable, so changing one of those changes every member that forwards to it. applyLimits is
 * the only member that reads app resources.
 */
package app.format

import android.content.Context
import android.view.View
import app.model.ScheduledItem
import java.text.NumberFormat
import java.util.Locale

/**
 * 金額・件数の表示用フォーマットと、画面共通の小さな処理。
 */
object AmountFormatter {

    /** 3桁区切り（例: 1234567 -> "1,234,567"）。 */
    @JvmStatic
    fun format(value: Long): String = NumberFormat.getNumberInstance(Locale.JAPAN).format(value)

    /**
     * The Int is widened to Long, so Int and Long values group the same way. For example, -1234
     * gives "-1,234".
     */
    @JvmStatic
    fun format(value: Int): String = format(value.toLong())

    @JvmStatic
    fun formatAmount(value: Long): String = format(value)

    @JvmStatic
    fun formatPrice(value: Long): String = format(value)

    @JvmStatic
    fun formatPoints(value: Long): String = format(value)

    @JvmStatic
    fun formatCount(value: Long): String = format(value)

    @JvmStatic
    fun formatCount(value: Int): String = format(value.toLong())

    @JvmStatic
    fun toFormatWithComma(value: Long): String = format(value)

    /** 入力された金額文字列（3桁区切りを含んでよい）を数値にする。空や数値でない場合は 0。 */
    @JvmStatic
    fun parse(text: String?): Long =
        text?.replace(",", "")?.replace("，", "")?.trim()?.toLongOrNull() ?: 0L

    /**
     * Gives the same result as parse. For example, "1,234 " gives 1234 and "12.5" gives 0, and a
     * number beyond the Long range gives 0 because toLongOrNull returns null.
     */
    @JvmStatic
    fun parseAmount(text: String?): Long = parse(text)

    /** 条件が成り立たないときは [IllegalStateException]。 */
    @JvmStatic
    fun checkState(condition: Boolean, message: String) {
        // check and b forward here, so all three throw the same IllegalStateException with the
        // given message.
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun check(condition: Boolean, message: String) = checkState(condition, message)

    @JvmStatic
    fun b(condition: Boolean, message: String) = checkState(condition, message)

    @JvmStatic
    fun show(view: View?) {
        // A null view is skipped without error, here and in hide, enable and disable.
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun enable(view: View?) {
        view?.isEnabled = true
    }

    @JvmStatic
    fun disable(view: View?) {
        view?.isEnabled = false
    }

    @JvmStatic
    fun enableButton(view: View?) = enable(view)

    @JvmStatic
    fun disableButton(view: View?) = disable(view)

    /** 規約を最後まで読んだ後、同意チェックボックスを操作できるようにする。 */
    @JvmStatic
    fun highlight(view: View?) = enable(view)

    /** 同意ボタンはチェックされるまで押せない。 */
    @JvmStatic
    fun setUp(view: View?) = disable(view)

    /**
     * The balances the home balance card adds up: those whose id the app does not hide
     * (R.array.balance_detail_hide_id, the same rule as the balance detail screen).
     */
    @JvmStatic
    fun applyLimits(context: Context, balances: List<ScheduledItem>): ArrayList<ScheduledItem> {
        // Ids are compared as Int. For example, hide ids [3] with balances 1 and 3 leave only
        // balance 1, and an empty array keeps every balance.
        val hideIds = context.resources.getIntArray(jp.elrirel.toyamakankou.R.array.balance_detail_hide_id)
        // A new ArrayList is returned, so callers can change it without touching the input list.
        return ArrayList(balances.filterNot { hideIds.contains(it.id.toInt()) })
    }
}
