/*
 * Abstract binding base that holds one Button and one ImageView. Its inflate helper builds a
 * binding from R.layout.fragment_tutorial_act_pay_utility_bills through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final Button actionButton;
    public final ImageView iconImage;

    public ButtonImageBinding(Object obj, View view, Button button, ImageView imageView) {
        super(DEFAULT_FLAG, view, obj);
        this.actionButton = button;
        this.iconImage = imageView;
    }

    /** The tutorial page's button under the name the tutorial screen uses. */
    public Button getTutorialButton() {
        return actionButton;
    }

    public static ButtonImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding generated for that layout, and it is
        // narrowed to this type here. A binding of another class would fail with
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_tutorial_act_pay_utility_bills, root, attachToRoot);
    }
}
