/*
 * Republishes coupon lists filtered by the view model's search query, and the id chooses the
 * branch. Id 0 and the default case receive a fresh available or expired list and filter it by the
 * current query; when no query is set they publish the list unchanged. Id 1 receives a new query
 * and refilters the stored not-yet-available source. Results go out through setValue on the view
 * model's matching MutableLiveData.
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
public final class CouponsObserver implements Observer {

  public CouponsObserver(HoldingCouponsViewModel viewModel, int id) {
    super();
    this.id = id;
    this.viewModel = viewModel;
  }

  @Override
  public final void onChanged(Object value) {
    // unit is set only after filtering has run. A null unit at the end therefore means no query
    // existed, and the raw list is published instead.
    kotlin.Unit unit = null;
    switch (this.id) {
      case 0:
        HoldingCouponsViewModel viewModel = this.viewModel;
        List coupons = (List)value;
        sg.i_2.e("this$0", viewModel);
        String searchQuery = (String)viewModel.searchQuery.getValue();
        if (searchQuery != null) {
          MutableLiveData availableCoupons = viewModel.availableCoupons;
          sg.i_2.d("coupons", coupons);
          ArrayList filtered = new ArrayList();
          Iterator iterator = coupons.iterator();

          while(iterator.hasNext()) {
            Object coupon = iterator.next();
            // If no coupon matches the query, filtered stays empty and an empty list is published,
            // not the raw one.
            if (((ProductItem.Holding)coupon).matches(searchQuery)) {
              filtered.add(coupon);
            }
          }
          availableCoupons.setValue((List)filtered);
          unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) ((MutableLiveData)viewModel.availableCoupons).setValue(coupons);
        return;
      case 1:
        viewModel = this.viewModel;
        searchQuery = (String)value;
        sg.i_2.e("this$0", viewModel);
        coupons = (List<ProductItem.Holding>)viewModel.notYetAvailableSource.getValue();
        // When there is no stored source list, nothing is published and notYetAvailableCoupons
        // keeps its previous value.
        if (coupons != null) {
          MutableLiveData notYetAvailableCoupons = viewModel.notYetAvailableCoupons;
          ArrayList filtered = new ArrayList();
          Iterator iterator = coupons.iterator();

          while(iterator.hasNext()) {
            Object coupon = iterator.next();
            if (((ProductItem.Holding)coupon).matches(searchQuery)) {
              filtered.add(coupon);
            }
          }
          notYetAvailableCoupons.setValue((List)filtered);
        }
        return;
      default:
        viewModel = this.viewModel;
        coupons = (List)value;
        sg.i_2.e("this$0", viewModel);
        searchQuery = (String)viewModel.searchQuery.getValue();
        if (searchQuery != null) {
          MutableLiveData expiredCoupons = viewModel.expiredCoupons;
          sg.i_2.d("coupons", coupons);
          ArrayList filtered = new ArrayList();
          Iterator iterator = coupons.iterator();

          while(iterator.hasNext()) {
            Object coupon = iterator.next();
            if (((ProductItem.Holding)coupon).matches(searchQuery)) {
              filtered.add(coupon);
            }
          }
          expiredCoupons.setValue((List)filtered);
          // Marks that the filtered list was published, which stops the unfiltered fallback on the
          // next line.
          unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) ((MutableLiveData)viewModel.expiredCoupons).setValue(coupons);
        return;
    }
  }

  public final HoldingCouponsViewModel viewModel;
  public final int id;
}
