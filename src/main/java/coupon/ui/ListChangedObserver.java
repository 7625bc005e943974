/*
 * Forwards each list update unchanged to the fragment's showCoupons method. Both ids behave the
 * same way, so the id only tells instances apart.
 */
package coupon.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListChangedObserver implements Observer {
  public ListChangedObserver(HoldingCouponsFragment fragment, int id) {
    super();
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    // Both branches are identical, so any id value acts like 0.
    switch (this.id) {
      case 0:
        HoldingCouponsFragment target = this.fragment;
        List it = (List)value;
        sg.i_2.e("this$0", target);
        sg.i_2.d("it", it);
        target.showCoupons(it);
        return;
      default:
        target = this.fragment;
        it = (List)value;
        sg.i_2.e("this$0", target);
        sg.i_2.d("it", it);
        target.showCoupons(it);
        return;
    }
  }

  public final int id;
  public final HoldingCouponsFragment fragment;
}
