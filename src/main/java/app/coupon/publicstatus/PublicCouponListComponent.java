/*
 * Declares the single injection call that PublicCouponListInjector makes on the generated
 * component.
 */
package app.coupon.publicstatus;

public interface PublicCouponListComponent {
    void injectPublicCouponListActivity();
}
