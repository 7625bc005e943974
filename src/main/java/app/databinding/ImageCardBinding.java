/*
 * Holds references to a card's image and its enclosing ConstraintLayout, and getActionButton()
 * hands out that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
    public final ImageView image;
    public final ConstraintLayout root;

    /**
     * The binding component comes last here, unlike BalanceListBinding, whose constructor takes it
     * first.
     */
    public ImageCardBinding(View view, ImageView imageView, ConstraintLayout constraintLayout, Object obj) {
        super(0, view, obj);
        this.image = imageView;
        this.root = constraintLayout;
    }

    /** The whole row; tapping it opens or closes the section. */
    public View getActionButton() {
        return root;
    }
}
