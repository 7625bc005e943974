/*
 * Single-method injection hook. ActivityInjectListener casts the activity's generated component to
 * this type and calls inject.
 */
package coupon.ui;

public interface CouponsInjector {
  void inject();
}
