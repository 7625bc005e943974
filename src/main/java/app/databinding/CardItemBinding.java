/*
 * Declares the card list item binding: it holds the name, thumbnail and card views and leaves
 * setting the bound product to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ProductItem;

public abstract class CardItemBinding extends ViewDataBinding {
  public ProductItem cardItem;

  public final TextView name;

  public final CardView rootLayout;

  public final ImageView thumbnail;

  public CardItemBinding(View root, ImageView thumbnail, TextView name, CardView rootLayout,
      Object bindings) {
    // The trailing 0 is the number of observable fields this binding tracks.
    super(bindings, root, 0);
    this.rootLayout = rootLayout;
    this.name = name;
    this.thumbnail = thumbnail;
  }

  public abstract void setCardItem(ProductItem cardItem);
}
