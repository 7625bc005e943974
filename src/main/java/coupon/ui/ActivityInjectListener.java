package coupon.ui;

import contextaware.ContextAvailableListener;

import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity;

/**
 * Injects the activity once, the first time this listener is called.
 */
public final class ActivityInjectListener implements ContextAvailableListener {

  public final BaseHoldingCouponsActivity activity;

  public ActivityInjectListener(BaseHoldingCouponsActivity activity) {
    this.activity = activity;
  }

  /**
   * The injected flag makes later calls do nothing, so injection runs at most once per activity.
   */
  @Override
  public final void onContextAvailable() {
    if (!this.activity.injected) {
      this.activity.injected = true;
      CouponsInjector injector = (CouponsInjector) this.activity.generatedComponent();
      // Fails fast when the base class is used by another activity.
      HoldingCouponsActivity target = (HoldingCouponsActivity) this.activity;
      injector.inject();
    }
  }
}
