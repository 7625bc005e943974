/*
 * Draws the dashboard step bar chart from chart data, or opens one day's detail, depending on the
 * caseIndex set at construction. For chart data it sorts each item into a normal or an achieved
 * bar set by comparing steps against a threshold taken from resources. It then labels the x axis
 * by period type and may draw the threshold as a dashed limit line. Finally it swaps the progress
 * bar for the chart. Both sets use each item's list position as its x value, so bars and labels
 * line up by index.
 */
package app.healthcare;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.databinding.MerchantFilterBinding;

import app.listeners.IntegerValueFormatter;

import app.model.HealthCareChartData;
import app.model.HealthCareData;
import app.model.HealthCareHistory;


import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import kotlin.collections.CollectionsKt;


import app.mapper.ErrorTypeMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.health.HealthCareDashboardFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class StepChartObserver implements Observer {
    /**
     * 0 draws the chart; any other value treats the update as a single day's record.
     */
    public final int caseIndex;
    public final HealthCareDashboardFragment fragment;

    public StepChartObserver(HealthCareDashboardFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.caseIndex) {
            case 0:
                {
                    HealthCareDashboardFragment fragment = this.fragment;
                    HealthCareChartData chartData = (HealthCareChartData) o;
                    HealthCareDashboardFragment.Companion companion = HealthCareDashboardFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(chartData, "it");
                    boolean showPointLine = fragment.getResources().getBoolean(R.bool.show_health_care_condition_point_line);
                    Context context = fragment.requireContext();
                    MerchantFilterBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BarChart chart = binding.compareChart;
                    Intrinsics.checkNotNullExpressionValue(chart, "binding.barChart");
                    // The integer resource is widened to float so it compares directly with bar
                    // values and can also position the limit line.
                    float threshold = context.getResources().getInteger(R.integer.health_care_acquisition_point_step_count);
                    ArrayList<BarEntry> normalEntries = new ArrayList<>();
                    ArrayList<BarEntry> achievedEntries = new ArrayList<>();
                    Iterator iterator = chartData.getChartItems().iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object o1 = iterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only after wrapping past Integer.MAX_VALUE items,
                        // which the Kotlin helper reports as an overflow.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        HealthCareHistory history = (HealthCareHistory) o1;
                        List<HealthCareHistory> itemsForYear = history.getItemsForYear();
                        // With sub-items, a bar counts as achieved when any of them reaches the threshold
                        Boolean achieved;
                        // With no sub-items achieved stays null, and the bar's own value decides
                        // below.
                        if (itemsForYear == null) {
                            achieved = null;
                        } else {
                            boolean anyAchieved;
                            found: {
                                scan: {
                                    // An empty sub-item list yields false, so that bar counts as
                                    // normal even if its own value reaches the threshold.
                                    if (!itemsForYear.isEmpty()) {
                                        Iterator<HealthCareHistory> iterator1 = itemsForYear.iterator();
                                        do {
                                            if (!iterator1.hasNext()) {
                                                break scan;
                                            }
                                        } while ((iterator1.next().getData() >= threshold ? 1 : 0) == 0);
                                        anyAchieved = true;
                                        break found;
                                    }
                                }
                                anyAchieved = false;
                            }
                            achieved = anyAchieved;
                        }
                        // Example with threshold 8000 and no sub-items: values [3000, 9000, 12000]
                        // give the normal entry (0, 3000) and the achieved entries (1, 9000) and
                        // (2, 12000), keeping x positions from the full list.
                        if (achieved == null ? history.getData() >= threshold : achieved.booleanValue()) {
                            float stepValue = history.getData();
                            achievedEntries.add(new BarEntry(index, stepValue));
                        } else {
                            float stepValue = history.getData();
                            normalEntries.add(new BarEntry(index, stepValue));
                        }
                        index = nextIndex;
                    }
                    String normalLabel = context.getString(R.string.health_care_dashboard_graph_step_count_label);
                    Intrinsics.checkNotNullExpressionValue(normalLabel, "context.getString(R.stri\u2026d_graph_step_count_label)");
                    BarDataSet normalSet = new BarDataSet(normalEntries, normalLabel);
                    normalSet.setValueFormatter(new IntegerValueFormatter());
                    normalSet.setColor(ContextCompat.getColor(context, R.color.bit_light_gray));
                    // The normal set goes in first and the achieved set is added second, each with
                    // its own color and legend label.
                    IBarDataSet[] dataSets = {normalSet};
                    BarData barData = new BarData(dataSets);
                    String achievedLabel = context.getString(R.string.health_care_dashboard_graph_step_count_achieved_label);
                    Intrinsics.checkNotNullExpressionValue(achievedLabel, "context.getString(R.stri\u2026tep_count_achieved_label)");
                    BarDataSet achievedSet = new BarDataSet(achievedEntries, achievedLabel);
                    achievedSet.setValueFormatter(new IntegerValueFormatter());
                    achievedSet.setColor(ContextCompat.getColor(context, R.color.theme_color));
                    barData.addDataSet(achievedSet);
                    chart.setData(barData);
                    XAxis xAxis = chart.getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setDrawLabels(true);
                    xAxis.setDrawGridLines(false);
                    xAxis.setDrawAxisLine(true);
                    // x-axis labels depend on the chart's period
                    int filterIndex = ErrorTypeMapper.INSTANCE.ordinalOf(chartData.getFilterType());
                    ArrayList<String> labels;
                    if (filterIndex != 0) {
                        if (filterIndex != 1) {
                            if (filterIndex != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            Iterable items = chartData.getChartItems();
                            // Pre-sizes the label list to the item count when the items form a
                            // Collection, and to 10 otherwise.
                            int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                            labels = new ArrayList<>(capacity);
                            Iterator labelIterator = items.iterator();
                            while (labelIterator.hasNext()) {
                                String label = context.getString(R.string.health_care_dashboard_graph_x_axis_month,
                                        Integer.valueOf(((HealthCareHistory) labelIterator.next()).getDate().getMonthValue()));
                                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026xis_month, it.getMonth())");
                                labels.add(label);
                            }
                        } else {
                            Iterable items = chartData.getChartItems();
                            int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                            labels = new ArrayList<>(capacity);
                            Iterator labelIterator = items.iterator();
                            while (labelIterator.hasNext()) {
                                String label = context.getString(R.string.health_care_dashboard_graph_x_axis_day,
                                        Integer.valueOf(((HealthCareHistory) labelIterator.next()).getDate().getDayOfMonth()));
                                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026_x_axis_day, it.getDay())");
                                labels.add(label);
                            }
                        }
                    } else {
                        Iterable items = chartData.getChartItems();
                        int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                        labels = new ArrayList<>(capacity);
                        for (HealthCareHistory history2 : (Iterable<HealthCareHistory>) items) {
                            labels.add(history2.getDate().format(HealthCareChartData.Companion.getDAY_OF_WEEK_FORMAT()));
                        }
                    }
                    // Labels are built in item order, so the formatter maps x value i to the label
                    // of item i.
                    xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
                    chart.invalidate();
                    chart.setFitBars(true);
                    chart.setDrawValueAboveBar(true);
                    chart.getDescription().setEnabled(false);
                    chart.setScaleEnabled(false);
                    // 300 ms linear vertical animation of the bars.
                    chart.animateY(300, Easing.Linear);
                    // When the boolean resource is false, no limit line is added.
                    if (showPointLine) {
                        // The line sits at the same threshold used to split the two sets, drawn
                        // dashed with 10-unit dashes and gaps.
                        LimitLine limitLine = new LimitLine(threshold);
                        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
                        limitLine.enableDashedLine(10.0F, 10.0F, 0.0F);
                        chart.getAxisLeft().addLimitLine(limitLine);
                    }
                    MerchantFilterBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View loadingBarView = binding2.compareProgressBar;
                    Intrinsics.checkNotNullExpressionValue(loadingBarView, "binding.barChartProgressBar");
                    // The progress bar is removed and the chart shown only after data, labels and
                    // styling are all set.
                    loadingBarView.setVisibility(8);
                    MerchantFilterBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View chartView = binding3.compareChart;
                    Intrinsics.checkNotNullExpressionValue(chartView, "binding.barChart");
                    chartView.setVisibility(0);
                    return;
                }
            default:
                {
                    HealthCareDashboardFragment fragment = this.fragment;
                    HealthCareData data = (HealthCareData) o;
                    HealthCareDashboardFragment.Companion companion = HealthCareDashboardFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(data, "it");
                    // The non-null record is passed straight to the fragment's day-detail display.
                    fragment.showDayDetail(data);
                    return;
                }
        }
    }
}
