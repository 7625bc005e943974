/*
 * Holds a row's title text, divider view and value text for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View divider;
    public final TextView valueText;


    /**
     * Arguments map in order: the first TextView becomes titleText, the View becomes divider and
     * the second TextView valueText.
     */
    public TitleRowBinding(Object obj, View view, TextView textView, View view2, TextView textView2) {
        super(0, view, obj);
        this.titleText = textView;
        this.divider = view2;
        this.valueText = textView2;
    }
}
