/*
 * Holds typed references to ten views of a screen: a title, two buttons, a recycler list, an
 * action button, subtitle, value and hint texts, a nested scroll view and a linear progress
 * indicator. A concrete subclass passes them in through the constructor, and they cannot be
 * reassigned afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final android.widget.Button actionButton;
    public final android.widget.Button firstButton;
    public final android.widget.TextView hintText;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.Button secondButton;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    /**
     * Each parameter goes to the field of the same name. The parameter order, not the field
     * declaration order, therefore decides which argument position a caller must use for each
     * view.
     */
    public ProgressListBinding(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.Button actionButton
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.TextView hintText
        , androidx.core.widget.NestedScrollView scrollView
        , com.google.android.material.progressindicator.LinearProgressIndicator progressBar
    ) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.list = list;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
    }
    public static final int ZERO_ID = 0;
}
