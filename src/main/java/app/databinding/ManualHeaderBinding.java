package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ManualHeaderBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    public ManualHeaderBinding(Object bindingComponent, View view, View divider2, TextView titleText2, TextView subtitleText2, TextView valueText2) {
        super(0, view, bindingComponent);
        this.divider = divider2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.valueText = valueText2;
    }
}
