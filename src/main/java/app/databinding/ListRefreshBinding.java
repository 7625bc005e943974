/*
 * Abstract base for a refreshable list layout that stores eight views, among them an included
 * ButtonLayoutBinding, a SwipeRefreshLayout and a RecyclerView. Five of the views can also be
 * reached through a second field name, so calling code can use either name for the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final CardView cardView;
    public final TextView emptyText;
    public final TextView footerText;
    public final ButtonLayoutBinding includedLayout;
    public final RecyclerView listView;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;

    /** The same views under their layout ids (fragment_transaction_history_label). */
    public final ButtonLayoutBinding errorArea;
    public final CardView labelTotalCardView;
    public final TextView noHistoryLabel;
    public final ProgressBar progressbar;
    public final RecyclerView transactionHistoryList;

    public ListRefreshBinding(Object bindingComponent, View view, ButtonLayoutBinding includedLayout2, CardView cardView2, TextView emptyText2, ProgressBar progressBar2, SwipeRefreshLayout refreshLayout2, TextView messageText2, RecyclerView listView2, TextView footerText2) {
        super(1, view, bindingComponent);
        // Each parameter is stored once here and once more in its alias below.
        this.includedLayout = includedLayout2;
        this.cardView = cardView2;
        this.emptyText = emptyText2;
        this.progressBar = progressBar2;
        this.refreshLayout = refreshLayout2;
        this.messageText = messageText2;
        this.listView = listView2;
        this.footerText = footerText2;
        // Aliases are assigned from the same parameters, so each pair always names one object;
        // footerText, messageText and refreshLayout have no alias.
        this.errorArea = includedLayout2;
        this.labelTotalCardView = cardView2;
        this.noHistoryLabel = emptyText2;
        this.progressbar = progressBar2;
        this.transactionHistoryList = listView2;
    }
}
