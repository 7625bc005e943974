/*
 * Holds, for a data-binding subclass, a card that starts QR reading and a history area made of a
 * recycler list, a progress bar and a label shown when the history is empty. There are no
 * variables, and the constructor stores the four views once.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the QR read card and its history list.
 */
public abstract class HistoryBindingBase extends ViewDataBinding {
    public final TextView historyNothingLabel;
    public final ProgressBar historyProgressbar;
    public final RecyclerView historyRecyclerView;
    public final CardView qrReadCard;

    public HistoryBindingBase(Object _bindingComponent, View _root, TextView historyNothingLabel, ProgressBar historyProgressbar, RecyclerView historyRecyclerView, CardView qrReadCard) {
        super(0, _root, _bindingComponent);
        this.historyNothingLabel = historyNothingLabel;
        this.historyProgressbar = historyProgressbar;
        this.historyRecyclerView = historyRecyclerView;
        this.qrReadCard = qrReadCard;
    }
}
