/*
 * Component-side hook that injects the coupon detail activity when called.
 */
package app.coupondetail;

public interface CouponDetailEntryPoint {

    void injectCouponDetailActivity();
}
