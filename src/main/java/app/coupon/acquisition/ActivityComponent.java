/*
 * Contract for an activity component whose inject() is called once per activity.
 */
package app.coupon.acquisition;

public interface ActivityComponent {
    void inject();
}
