/*
 * EditText that can show the system error indicator as a plain compound drawable instead of the
 * usual error popup, and can show a tinted clear button. setError treats the text
 * "ONLY_ERROR_ICON" as a marker: for that text it places the indicator on the right, and it passes
 * any other text to the normal setError. showErrorIcon puts the same indicator on the left.
 * showClearButton puts ic_cancel in that left slot together with a ClearTextTouchListener.
 */
package jp.elrirel.wallet.presentation.component

import android.content.Context
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import jp.elrirel.toyamakankou.R
import app.listeners.ClearTextTouchListener

class ExAppCompatEditText : AppCompatEditText {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only the XML inflation constructor is defined, so the view is built from layouts.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setError(err: CharSequence?, errorDrawable: Drawable?) {
        // A null error also removes every compound drawable, including an icon or clear button set
        // earlier.
        if (err == null) {
            super.setError(null, null)
            setCompoundDrawables(null, null, null, null)
        }
        if (err != "ONLY_ERROR_ICON") {
            super.setError(err, errorDrawable)
            return
        }
        // The id is looked up by name at run time in the system resources, so the result depends
        // on what the device's framework provides.
        val drawable = ContextCompat.getDrawable(
            context,
            Resources.getSystem().getIdentifier("indicator_input_error", "drawable", "android")
        )
        // Without a drawable, the error is cleared through the null branch above.
        if (drawable == null) {
            setError(null, null)
            return
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set to the intrinsic
        // size from the origin; a 48x48 icon gets (0, 0, 48, 48).
        drawable.setBounds(
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        // Right slot, after the text.
        setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * エラーアイコンを左側に表示
     */
    fun showErrorIcon() {
        if ("ONLY_ERROR_ICON" != "ONLY_ERROR_ICON") {
            super.setError("ONLY_ERROR_ICON", null)
            return
        }

        val drawable = ContextCompat.getDrawable(
            context,
            Resources.getSystem().getIdentifier("indicator_input_error", "drawable", "android")
        )
        if (drawable == null) {
            setError(null, null)
            return
        }
        drawable.setBounds(
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        // Left slot, the same one showClearButton uses, so each call replaces whatever the other
        // placed there.
        setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 中身をクリアするボタンを表示、タッチリスナを設定
     */
    fun showClearButton() {
        ContextCompat.getDrawable(context, R.drawable.ic_cancel)?.apply {
            // BlendModeColorFilter exists from API 29 (Q); older versions apply the same SRC_IN
            // tint through the deprecated PorterDuff overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.light_gray
                    ), BlendMode.SRC_IN
                )
            } else {
                @Suppress("DEPRECATION")
                setColorFilter(
                    ContextCompat.getColor(context, R.color.light_gray),
                    PorterDuff.Mode.SRC_IN
                )
            }
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)

            // Inside apply, this is the drawable, so it fills the left slot, and the listener
            // receives both the drawable and the view.
            setCompoundDrawables(this, null, null, null)
            setOnTouchListener(
                ClearTextTouchListener(
                    this,
                    this@ExAppCompatEditText
                )
            )
        }
    }
}
