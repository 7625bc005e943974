/*
 * Contract the balance-detail fragment base casts its component to before calling inject() once on
 * first attach.
 */
package app.coupon.acquisition;

public interface FragmentComponent {
    void inject();
}
