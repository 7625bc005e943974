/*
 * Renders financial histories as a pie chart, one slice per label. Histories without a label are
 * first given the label of the first history with the unselected label id. The histories are then
 * grouped by label and sorted. Each slice is sized as the group's absolute sum over the absolute
 * net sum of all amounts. Slices above 10 percent can carry an icon, and each slice is coloured by
 * its label. styleChart separately strips the description, legend and touch handling from a chart.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.model.Label;

import androidx.core.content.ContextCompat;

import app.listeners.DistanceComparator;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class PieChartHelper {
    public static final PieChartHelper INSTANCE = new PieChartHelper();

    /**
     * A null hole radius or padding keeps the chart's default. The padding is applied to all four
     * sides, so 8f gives offsets of 8, 8, 8, 8.
     */
    public static void styleChart(PieChart $this$styleChart, Float holeRadius, Float padding) {
        Description description = $this$styleChart.getDescription();
        description.setEnabled(false);

        Legend legend = $this$styleChart.getLegend();
        legend.setEnabled(false);

        $this$styleChart.setFocusableInTouchMode(false);

        $this$styleChart.setTouchEnabled(false);

        if (holeRadius != null) {
            float radius = holeRadius.floatValue();
            $this$styleChart.setHoleRadius(radius);
        }
        if (padding != null) {
            float radius = padding.floatValue();
            $this$styleChart.setExtraOffsets(radius, radius, radius, radius);
        }
    }

    /**
     * This changes the caller's History objects, because histories with a null label are relabeled
     * before grouping.
     */
    public static void populatePieChart(PieChart chart, Context context, boolean showIcon,
                                        List<History> histories) {
        // Amounts are summed with their signs, so +300 and -100 give a net total of 200.
        long amountSum = 0;
        Iterator amountIterator = histories.iterator();
        while (amountIterator.hasNext()) {
            amountSum += ((History) amountIterator.next()).getAmount();
        }
        // The absolute net sum is the base for every slice percentage; if it is zero, every
        // percentage is zero.
        float value = Math.abs(amountSum);

        // Find the first history that carries the unselected label
        Iterator labelIterator = histories.iterator();
        History unselectedHistory = null;
        while (labelIterator.hasNext()) {
            History candidate = (History) labelIterator.next();
            Label label = candidate.getLabel();
            String labelId;
            if (label == null) {
                labelId = null;
            } else {
                labelId = label.getId();
            }
            // Labels are matched by id, so a newly created unselected label still matches an
            // existing one.
            if (Intrinsics.areEqual(labelId, Label.Companion.createUnselected().getId())) {
                unselectedHistory = candidate;
                break;
            }
        }
        Label prevLabel = null;
        if (unselectedHistory != null) {
            prevLabel = unselectedHistory.getLabel();
        }

        ArrayList nullLabels = new ArrayList();
        Iterator historyIterator = histories.iterator();
        while (historyIterator.hasNext()) {
            History history = (History) historyIterator.next();
            if (history.getLabel() == null) {
                nullLabels.add(history);
            }
        }

        for (History history : (ArrayList<History>) nullLabels) {
            // If no history carries the unselected label, prevLabel is null, so these histories
            // stay unlabeled and form a null-keyed group.
            history.setLabel(prevLabel);
        }

        // The LinkedHashMap keeps groups in first-seen order until the sort below reorders them.
        LinkedHashMap groups = new LinkedHashMap();
        Iterator groupIterator = histories.iterator();
        while (groupIterator.hasNext()) {
            History history = (History) groupIterator.next();
            Label label = history.getLabel();
            Object group = groups.get(label);
            if (group == null) {
                group = new ArrayList();
                groups.put(label, group);
            }
            ((List) group).add(history);
        }
        ArrayList<Pair<?, ?>> entries = new ArrayList<>();
        for (Object groupEntry : groups.entrySet()) {
            java.util.Map.Entry mapEntry = (java.util.Map.Entry) groupEntry;
            entries.add(new Pair(mapEntry.getKey(), mapEntry.getValue()));
        }
        java.util.Collections.sort(entries, new DistanceComparator<Object>(value));

        ArrayList<PieEntry> sliceValues = new ArrayList<>();
        ArrayList<Integer> sliceColors = new ArrayList<>();

        for (Pair group : entries) {
            List groupHistories = (List) group.getSecond();
            // With a total of 200, a group summing to -50 gets 25 percent. Because of the absolute
            // values, mixed signs can push the sum of all slices past 100: +300 and -100 give 150
            // plus 50 percent.
            float percentage = computePercent(value, groupHistories);

            PieEntry entry;
            // The icon needs strictly more than 10 percent. A null label uses the "not set" icon.
            if (showIcon && percentage > 10.0f) {
                Label lbl = (Label) group.getFirst();
                int iconRes = lbl == null ? R.drawable.ic_history_chart_notset : lbl.chartIconRes();
                Drawable drawable = ContextCompat.getDrawable(context, iconRes);
                entry = new PieEntry(percentage, drawable);
            } else {
                entry = new PieEntry(percentage);
            }

            sliceValues.add(entry);
            // The colour comes from the group's first history; every group has one, since a group
            // is created only when a history is added to it.
            Label groupLabel = ((History) groupHistories.get(0)).getLabel();
            sliceColors.add(Integer.valueOf(context.getColor(groupLabel == null ? R.color.transaction_history_label_un_selected : groupLabel.iconColor())));
        }

        PieDataSet set = new PieDataSet(sliceValues, "");
        set.setColors(sliceColors);
        set.setDrawValues(false);
        // Slice values are not drawn, and slices are separated by a gap of 1.
        set.setSliceSpace(1.0f);

        if (showIcon) {
            // The icon offset is set only when icons can be shown.
            MPPointF offset = new MPPointF(5f, 10f);
            set.setIconsOffset(offset);
        }

        PieData data = new PieData(set);
        chart.setData(data);
        // Redraws the chart so the new data appears.
        chart.invalidate();
    }

    /**
     * Sums the group's amounts with their signs and returns the absolute value as a percentage of
     * total. A zero total returns 0 rather than dividing by zero.
     */
    public static final float computePercent(float total, List<History> values) {
        long sum = 0;
        Iterator histIterator = values.iterator();
        while (histIterator.hasNext()) {
            sum += ((History) histIterator.next()).getAmount();
        }
        if (total == 0f) {
            return 0f;
        }
        return (Math.abs(sum) / total) * 100;
    }

    /**
     * The same reference, including two nulls, gives 0. Otherwise null sorts before any non-null
     * value, and two non-null values use compareTo.
     */
    public static final int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        return comparable == null ? -1 : comparable2 == null ? 1 : comparable.compareTo(comparable2);
    }
}
