/*
 * Keeps the view model's filtered coupon lists in step with the search query, and the id picks
 * which job is done. Id 0 and the default case react to a new query by refiltering the stored
 * available or expired source list. Id 1 reacts to a new used-coupon list by filtering it with the
 * current query. Each result is written with setValue into the matching MutableLiveData of the
 * view model.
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
public final class CouponsFilterObserver implements Observer {

  public CouponsFilterObserver(HoldingCouponsViewModel viewModel, int id) {
    super();
    // The id picks the switch branch in onChanged: 0 for available, 1 for used, and any other
    // value for expired.
    this.id = id;
    this.viewModel = viewModel;
  }

  @Override
  public final void onChanged(Object response) {
    switch (this.id) {
      case 0:
          HoldingCouponsViewModel viewModel = this.viewModel;
          String query = (String)response;
          sg.i_2.e("this$0", viewModel);
          // When the source holds no list, nothing is published and the output keeps its previous
          // value.
          List availableCoupons = (List)viewModel.availableSource.getValue();
          if (availableCoupons != null) {
              MutableLiveData target = viewModel.availableCoupons;
              ArrayList filtered = new ArrayList();
              Iterator iterator = availableCoupons.iterator();

              while(iterator.hasNext()) {
                  Object coupon = iterator.next();
                  // Keeps each coupon whose matches(query) returns true, in source order. An item
                  // that is not a ProductItem.Holding makes the cast throw ClassCastException.
                  if (((ProductItem.Holding)coupon).matches(query)) {
                      filtered.add(coupon);
                  }
              }
              target.setValue((List)filtered);
          }
          return;
      case 1:
          viewModel = this.viewModel;
          availableCoupons = (List)response;
          sg.i_2.e("this$0", viewModel);
          query = (String)viewModel.searchQuery.getValue();
          // With a query, only the matching coupons are published. With no query, the check below
          // publishes the whole list unfiltered.
          if (query != null) {
              MutableLiveData target = viewModel.usedCoupons;
              sg.i_2.d("coupons", availableCoupons);
              ArrayList filtered = new ArrayList();
              Iterator iterator = availableCoupons.iterator();

              while(iterator.hasNext()) {
                  Object coupon = iterator.next();
                  if (((ProductItem.Holding)coupon).matches(query)) {
                      filtered.add(coupon);
                  }
              }
              target.setValue((List)filtered);
          }
          // Runs only when the query is null, so it never overwrites the filtered result set
          // above.
          if (query==null) ((MutableLiveData)viewModel.usedCoupons).setValue(availableCoupons);
          return;
      default:
          viewModel = this.viewModel;
          query = (String)response;
          sg.i_2.e("this$0", viewModel);
          availableCoupons = (List)viewModel.expiredSource.getValue();
          if (availableCoupons != null) {
              MutableLiveData target = viewModel.expiredCoupons;
              ArrayList filtered = new ArrayList();
              Iterator iterator = availableCoupons.iterator();

              while(iterator.hasNext()) {
                  Object coupon = iterator.next();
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
