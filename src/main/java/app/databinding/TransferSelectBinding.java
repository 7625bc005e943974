/*
 * Holds four views of the transfer select layout as final fields: the empty label, the progress
 * bar, the history list and a CardView used as the action button. It also offers a static inflate
 * that builds the binding for R.layout.fragment_transfer_select through DataBindingUtil. The
 * constructor passes 0 observable local fields, so the class itself observes nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

/**
 * Base holder for the transfer select layout (fragment_transfer_select): the QR read card, the
 * history list, its progress bar and its empty label.
 */
public abstract class TransferSelectBinding extends ViewDataBinding {

  public final TextView historyNothingLabel;


  public final ProgressBar historyProgressbar;


  public final RecyclerView historyRecyclerView;


  public final CardView actionButton;


  /**
   * Arguments are stored as given, in parameter order. Every field is final, so a view passed here
   * cannot be replaced later.
   */
  public TransferSelectBinding(Object _bindingComponent, View root
      , TextView historyNothingLabel, ProgressBar historyProgressbar, RecyclerView historyRecyclerView
      , CardView actionButton) {
    super(_bindingComponent, root, 0);
    this.historyNothingLabel = historyNothingLabel;
    this.historyProgressbar = historyProgressbar;
    this.historyRecyclerView = historyRecyclerView;
    this.actionButton = actionButton;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters.
   */
  public static TransferSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the binding created for this layout id, and that result is returned
    // as a TransferSelectBinding.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_transfer_select, root, attachToRoot);
  }
}
