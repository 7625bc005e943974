/*
 * Handles two coupon lists, selected by id. Id 0 takes a new not-yet-available list and filters it
 * by the current search query, or publishes it whole when the query is null. Any other id takes a
 * new query and refilters the stored used-coupon source. Together with CouponsObserver and
 * CouponsFilterObserver, each of the four output lists has one branch for a list change and one
 * for a query change.
 */
package coupon.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.model.ProductItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsViewModel;

/** Filters coupon lists by the current search query. */
public final class CouponsSelectObserver implements Observer {

  public CouponsSelectObserver(HoldingCouponsViewModel viewModel, int id) {
    super();
    this.id = id;
    this.viewModel = viewModel;
  }

  @Override
  public final void onChanged(Object response) {
    switch (this.id) {
      case 0:
          HoldingCouponsViewModel viewModel = this.viewModel;
          List coupons = (List)response;
          sg.i_2.e("this$0", viewModel);
          String query = (String)viewModel.searchQuery.getValue();
          // unit stays null only when there is no query, and that triggers the unfiltered publish
          // below.
          kotlin.Unit unit;
          if (query != null) {
              MutableLiveData notYetAvailableCoupons = viewModel.notYetAvailableCoupons;
              sg.i_2.d("coupons", coupons);
              ArrayList filtered = new ArrayList();
              Iterator iterator = coupons.iterator();

              while(iterator.hasNext()) {
                  Object coupon = iterator.next();
                  if (((ProductItem.Holding)coupon).matches(query)) {
                      filtered.add(coupon);
                  }
              }

              notYetAvailableCoupons.setValue((List)filtered);
              unit = kotlin.Unit.INSTANCE;
          } else unit = null;
          if (unit == null) ((MutableLiveData)viewModel.notYetAvailableCoupons).setValue(coupons);
          return;
      default:
          viewModel = this.viewModel;
          query = (String)response;
          sg.i_2.e("this$0", viewModel);
          List usedCoupons = (List<ProductItem.Holding>)viewModel.usedSource.getValue();
          // When the used source is missing, usedCoupons keeps its previous value.
          if (usedCoupons != null) {
              MutableLiveData target = viewModel.usedCoupons;
              ArrayList filtered = new ArrayList();
              Iterator iterator = usedCoupons.iterator();

              while(iterator.hasNext()) {
                  Object coupon = iterator.next();
                  // Each coupon must be a ProductItem.Holding, or the cast throws.
                  if (((ProductItem.Holding)coupon).matches(query)) {
                      filtered.add(coupon);
                  }
              }
              target.setValue((List)filtered);
          }
      }
  }

  public final HoldingCouponsViewModel viewModel;
  public final int id;
}
