/*
 * Declares the views of a toolbar layout with a back button, an action button, texts, an icon and
 * a flashing text view, plus a ProductItem for a subclass to bind through setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.model.ProductItem;
import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;

public abstract class FlashToolbarBinding extends ViewDataBinding {
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView balanceText;
    public final ImageButton backButton;
    public final FlashAnimationTextView flashText;
    /** The flashing code text under the name the coupon use screen reads. */
    public final FlashAnimationTextView codeView;
    public final Button actionButton;
    public final Toolbar toolbar;
    /**
     * This field is not final and not set by the constructor, so it stays null until assigned,
     * which is left to subclasses through setViewModel().
     */
    public ProductItem viewModel;
    public final TextView titleText;
    public final ImageView iconImage;

    public abstract void setViewModel(ProductItem viewModel);

    public FlashToolbarBinding(Object obj, View view, ImageButton backButton, Button actionButton, FlashAnimationTextView flashText, TextView titleText, TextView subtitleText, TextView balanceText, ImageView iconImage, Toolbar toolbar, TextView footerText) {
        super(0, view, obj);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.flashText = flashText;
        // flashText and codeView hold the same view object, so a change made through one is seen
        // through the other.
        this.codeView = flashText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.balanceText = balanceText;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }
}
