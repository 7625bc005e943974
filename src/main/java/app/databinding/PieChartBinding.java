/*
 * Abstract base for a layout with a pie chart, a summary text and one action button, all passed in
 * once and kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PieChartBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final Button actionButton;

  public final PieChart chartView;

  public final TextView summaryView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameter order: button, chart, summary text.
   */
  public PieChartBinding(Object _bindingComponent, View _root,
      Button actionButton, PieChart chartView, TextView summaryView) {
    super(LOCAL_FIELD_COUNT, _root, _bindingComponent);
    this.actionButton = actionButton;
    this.chartView = chartView;
    this.summaryView = summaryView;
  }
}
