/*
 * Abstract base that holds the chart screen's views as final fields, each set once by the
 * constructor, and binds no data itself. Four of the views are stored twice, under a descriptive
 * name and under their layout id name, so code written against either name reaches the same
 * object.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView cardView;
    public final PieChart chart;
    /**
     * Holds the binding of an included layout rather than a plain view; errorArea refers to the
     * same object.
     */
    public final ButtonLayoutBinding summaryView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;
    public final RecyclerView listView;

    /** The same views under their layout ids (fragment_transaction_history_chart). */
    public final CardView breakdownCardView;
    public final ButtonLayoutBinding errorArea;
    public final ProgressBar progressbar;
    public final RecyclerView transactionHistoryList;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChartScreenBinding(Object _bindingComponent, View _root, CardView cardView,
            PieChart chart, ButtonLayoutBinding summaryView, ProgressBar progressBar,
            SwipeRefreshLayout refreshLayout, TextView titleView, RecyclerView listView) {
        super(1, _root, _bindingComponent);
        this.cardView = cardView;
        this.chart = chart;
        this.summaryView = summaryView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.listView = listView;
        // The aliases are assigned from the same arguments, so each pair always refers to one
        // view, even when the argument is null.
        this.breakdownCardView = cardView;
        this.errorArea = summaryView;
        this.progressbar = progressBar;
        this.transactionHistoryList = listView;
    }
}
