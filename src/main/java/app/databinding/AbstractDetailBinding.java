/*
 * Exposes the views of a detail screen for a ProductItem.Detail, held in a NestedScrollView: ten
 * labels, an icon, an item RecyclerView, contact and fix buttons and an enable switch. The
 * constructor only copies each view into its field, and subclasses implement setViewModel to fill
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.model.ProductItem;

public abstract class AbstractDetailBinding extends ViewDataBinding {
    /**
     * Constant 0, assigned in the static initializer rather than inline, so it is not a
     * compile-time constant and each read goes through the field.
     */
    public static final int NONE;

    public ProductItem.Detail viewModel;

    public final TextView amountLabel;

    public final Button contactButton;

    public final NestedScrollView contentScroll;

    public final TextView dateLabel;

    public final TextView detailLabel;

    public final SwitchMaterial enableSwitch;

    public final TextView feeLabel;

    public final Button fixButton;

    public final TextView hintLabel;

    public final ImageView icon;

    public final RecyclerView itemList;

    public final TextView noteLabel;

    public final TextView statusLabel;

    public final TextView subtitleLabel;

    public final TextView titleLabel;

    public final TextView valueLabel;

    static {
        NONE = 0;
    }

    /**
     * Subclasses must pass the views in this exact order. Many parameters share the TextView type,
     * so swapping two of them still compiles and only shows up as wrong text on screen.
     */
    public AbstractDetailBinding(Object bindingComponent, View rootView, TextView amountLabel, Button contactButton, TextView dateLabel, TextView detailLabel, RecyclerView itemList, Button fixButton, NestedScrollView contentScroll, TextView feeLabel, TextView hintLabel, TextView noteLabel, TextView statusLabel, TextView subtitleLabel, TextView titleLabel, ImageView icon, TextView valueLabel, SwitchMaterial enableSwitch) {
        super(0, rootView, bindingComponent);
        this.amountLabel = amountLabel;
        this.contactButton = contactButton;
        this.dateLabel = dateLabel;
        this.detailLabel = detailLabel;
        this.itemList = itemList;
        this.fixButton = fixButton;
        this.contentScroll = contentScroll;
        this.feeLabel = feeLabel;
        this.hintLabel = hintLabel;
        this.noteLabel = noteLabel;
        this.statusLabel = statusLabel;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.icon = icon;
        this.valueLabel = valueLabel;
        this.enableSwitch = enableSwitch;
    }

    /**
     * The base class does not store the argument into viewModel; that is left to the
     * implementation.
     */
    public abstract void setViewModel(ProductItem.Detail viewModel);
}
