/*
 * Exposes the views of a summary screen built around a pie chart: a card with title, amount,
 * count, icon, label, value and footer texts, plus a list, a toolbar and a constraint Group. The
 * constructor takes each inflated view in parameter order and stores it in a final field. Two of
 * the views are stored twice, under a second field name, so code reading either name gets the same
 * object. Nothing in this class draws or updates the chart.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartSummaryBinding extends ViewDataBinding {
    public final CardView summaryCard;
    public final TextView titleText;
    public final RecyclerView listView;
    public final TextView headerText;
    public final LinearLayout contentLayout;
    public final TextView amountText;
    public final TextView countText;
    public final ImageView iconView;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView footerText;
    /**
     * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
     * references, so one call can show or hide all of them.
     */
    public final Group chartGroup;
    public final Toolbar toolbar;
    public final PieChart pieChart;
    /** The available balance card (summaryCard) under the name the balance screen callbacks read. */
    public final CardView availableBalanceCard;
    /** The chart text layout (contentLayout) under the name the balance screen callbacks read. */
    public final LinearLayout chartTextLayout;

    public ChartSummaryBinding(final Object _bindingComponent, final View _root
        , final CardView summaryCard
        , final TextView titleText
        , final RecyclerView listView
        , final TextView headerText
        , final LinearLayout contentLayout
        , final TextView amountText
        , final TextView countText
        , final ImageView iconView
        , final TextView labelText
        , final TextView valueText
        , final TextView footerText
        , final Group chartGroup
        , final Toolbar toolbar
        , final PieChart pieChart
        ) {
        super(0, _root, _bindingComponent);
        this.summaryCard = summaryCard;
        // Both names get the same reference, so a change made through availableBalanceCard, such
        // as a visibility change, also shows through summaryCard.
        this.availableBalanceCard = summaryCard;
        this.titleText = titleText;
        this.listView = listView;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        // This is the same aliasing as for the card: contentLayout and chartTextLayout are one
        // object, so there is no second layout to keep in sync.
        this.chartTextLayout = contentLayout;
        this.amountText = amountText;
        this.countText = countText;
        this.iconView = iconView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.chartGroup = chartGroup;
        this.toolbar = toolbar;
        this.pieChart = pieChart;
    }
}
