/*
 * Abstract binding for a gift result screen. It holds eight view references, including a toolbar,
 * back and action buttons, a card and a progress bar, plus a public GiftResultDefine slot.
 * Subclasses receive the gift value through setGift.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.GiftResultDefine;

public abstract class GiftResultBinding extends ViewDataBinding {

    public final android.widget.TextView title;
    public final android.widget.ImageButton backButton;
    public final android.widget.Button actionButton;
    public final android.widget.ImageView image;
    public final android.widget.TextView subtitle;
    public final android.widget.ProgressBar progressBar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.cardview.widget.CardView card;
    /**
     * Public holder for the gift bound to this layout. Nothing in this class writes it.
     */
    public GiftResultDefine mGift;

    public GiftResultBinding(Object _bindingComponent, View _root
        , android.widget.TextView title
        , android.widget.ImageButton backButton
        , android.widget.Button actionButton
        , android.widget.ImageView image
        , android.widget.TextView subtitle
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.cardview.widget.CardView card
    ) {
        super(0, _root, _bindingComponent);
        this.title = title;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.image = image;
        this.subtitle = subtitle;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.card = card;
    }

    /**
     * Abstract setter that concrete bindings implement to accept the gift value for this layout.
     */
    public abstract void setGift(jp.elrirel.wallet.model.GiftResultDefine Gift);
}
