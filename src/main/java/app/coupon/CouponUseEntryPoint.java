/*
 * Entry point that CouponUseInjector casts the generated component to, then calls once.
 */
package app.coupon;

public interface CouponUseEntryPoint {
    public void injectCoupon();
}
