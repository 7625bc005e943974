/*
 * Binds the balance detail screen's layout to named view fields. It has no data variables, so a
 * bind pass does nothing but clear its dirty flag. The public constructor has mapBindings collect
 * the views into a 27-slot array: the root ConstraintLayout sits at slot 0 and each id in the
 * static table fills the slot it is paired with. The private constructor then casts the needed
 * slots into the superclass fields. Rebinds are requested through invalidateAll and carried out by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import jp.elrirel.toyamakankou.R;

public final class BalanceDetailBinding extends ChartSummaryBinding {

  /**
   * Maps each view id to its slot in the array built by mapBindings. For example, the toolbar id
   * maps to slot 2, which the private constructor casts to Toolbar. It is filled once in the
   * static block, before any constructor runs.
   */
  public static final SparseIntArray viewIdIndex;

  /**
   * Dirty bits, guarded by this object's lock. The starting value -1 sets every bit, so the
   * binding reports pending work until a bind pass clears it; 0 means the views are current.
   */
  public long pendingFlags = -1;

  public BalanceDetailBinding(View root, DataBindingComponent bindingComponent) {
    // The slot count 27 must exceed the largest index in viewIdIndex, which is 26, or that view
    // could not be stored in the array.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIdIndex));
  }

  private BalanceDetailBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[11], (TextView) bindings[5],
        (RecyclerView) bindings[6], (TextView) bindings[19], (LinearLayout) bindings[15],
        (TextView) bindings[17], (TextView) bindings[26], (ImageView) bindings[22],
        (TextView) bindings[20], (TextView) bindings[24], (TextView) bindings[9],
        (Group) bindings[7], (Toolbar) bindings[2], (PieChart) bindings[14]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so it can be looked up again from the view.
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Replaces the flags rather than ORing into them, because bit 0x1 is the only bit this
          // layout uses and it means rebind everything.
          pendingFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (pendingFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With no variables to push into views, a bind pass only resets the flags, so
      // hasPendingBindings returns false afterwards.
      pendingFlags = 0;
    }
  }

  static {
      viewIdIndex = new SparseIntArray();
      viewIdIndex.put(R.id.app_bar, 1);
      viewIdIndex.put(R.id.tool_bar, 2);
      viewIdIndex.put(R.id.balance_detail_card, 3);
      viewIdIndex.put(R.id.balance_detail_label, 4);
      viewIdIndex.put(R.id.balance_amount, 5);
      viewIdIndex.put(R.id.balance_detail_list, 6);
      viewIdIndex.put(R.id.premium_reload_available_amount_area, 7);
      viewIdIndex.put(R.id.premium_reload_available_amount_label, 8);
      viewIdIndex.put(R.id.premium_reload_available_amount, 9);
      viewIdIndex.put(R.id.border, 10);
      viewIdIndex.put(R.id.available_balance_card, 11);
      viewIdIndex.put(R.id.available_balance_label, 12);
      viewIdIndex.put(R.id.today_status_label, 13);
      viewIdIndex.put(R.id.usage_limit_pie_chart, 14);
      viewIdIndex.put(R.id.chart_text_layout, 15);
      viewIdIndex.put(R.id.chart_usage_label, 16);
      viewIdIndex.put(R.id.chart_usage, 17);
      viewIdIndex.put(R.id.chart_available_balance_label, 18);
      viewIdIndex.put(R.id.chart_available_balance, 19);
      viewIdIndex.put(R.id.no_data_label, 20);
      viewIdIndex.put(R.id.limit_detail_label, 21);
      viewIdIndex.put(R.id.more_icon, 22);
      viewIdIndex.put(R.id.once_limit_amount_label, 23);
      viewIdIndex.put(R.id.once_limit_amount, 24);
      viewIdIndex.put(R.id.day_limit_amount_label, 25);
      viewIdIndex.put(R.id.day_limit_amount, 26);
  }
}
