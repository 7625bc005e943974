package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for a selection layout with a title, progress bar, list and card.
 */
public abstract class TransferSelectBinding extends ViewDataBinding {

  public final TextView titleText;


  public final ProgressBar progressBar;


  public final RecyclerView recyclerView;


  public final CardView cardView;


  public TransferSelectBinding(Object _bindingComponent, View root
      , TextView titleText, ProgressBar progressBar, RecyclerView recyclerView
      , CardView cardView) {
    // No observable fields are tracked, hence the 0.
    super(_bindingComponent, root, 0);
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
  }
}
