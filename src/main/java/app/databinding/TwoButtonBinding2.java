/*
 * Holds the title text and two buttons of a layout, set once by a concrete subclass through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding2 extends ViewDataBinding {
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.TextView titleText;

    public TwoButtonBinding2(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , android.widget.Button firstButton
        , android.widget.Button secondButton
    ) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    public static final int ZERO_ID = 0;
}
