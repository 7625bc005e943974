/*
 * Holds the views of the receive screen's card layout as final fields. A static inflate builds the
 * concrete binding from the fragment_receive layout through DataBindingUtil. Three request fields
 * are set to the same objects as titleView, subtitleView and button, so code reading either name
 * reaches one view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardScrollBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CardView cardView;

  public final ProgressBar progressBar;

  public final ImageView imageView;

  public final TextView titleView;

  public final Button button;

  public final TextView subtitleView;

  public final TextView bodyView;

  public final ScrollView scrollView;

  public final CardView footerCardView;

  /** The request views under the names the receive observer reads. */
  public final TextView requestAmountLabel;

  public final TextView requestMessage;

  public final Button requestButton;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Each view is stored exactly as passed, with no checks, and the three request fields are filled
   * from these same parameters.
   */
  public CardScrollBinding(Object _bindingComponent, View _root, CardView cardView,
      ProgressBar progressBar, ImageView imageView, TextView titleView, Button button,
      TextView subtitleView, TextView bodyView, ScrollView scrollView, CardView footerCardView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.titleView = titleView;
    this.button = button;
    this.subtitleView = subtitleView;
    this.bodyView = bodyView;
    this.scrollView = scrollView;
    this.footerCardView = footerCardView;
    // These assignments make requestAmountLabel, requestMessage and requestButton aliases: text
    // set through requestAmountLabel appears in titleView. Moving a view to another constructor
    // parameter changes both names at once.
    this.requestAmountLabel = titleView;
    this.requestMessage = subtitleView;
    this.requestButton = button;
  }

  /**
   * DataBindingUtil.inflate's generic return is inferred as this type. With attachToRoot false,
   * the inflated view is not added to root, though root still supplies layout params.
   */
  public static CardScrollBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_receive, root, attachToRoot);
  }
}
