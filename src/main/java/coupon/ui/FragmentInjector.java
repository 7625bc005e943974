/*
 * Single-method injection hook. BaseHoldingCouponsFragment casts its generated component to this
 * type and calls inject during onAttach.
 */
package coupon.ui;

public interface FragmentInjector {
  void inject();
}
