/*
 * Abstract binding base that holds one TextView, given by the subclass constructor together with
 * the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final TextView labelText;

    public SingleTextBinding3(Object obj, View view, TextView textView) {
        super(DEFAULT_FLAG, view, obj);
        this.labelText = textView;
    }
}
