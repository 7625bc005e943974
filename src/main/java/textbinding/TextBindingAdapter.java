/*
 * A static, non-instantiable text setter for bound TextViews.
 */
package textbinding;

import android.widget.TextView;

/** Binding adapter for the text of the views bound by the binding classes. */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    /** Shows the text, or nothing when it is null. */
    public static void setText(TextView view, CharSequence text) {
        // A null becomes an empty string, which also clears any text set before.
        view.setText(text == null ? "" : text);
    }
}
