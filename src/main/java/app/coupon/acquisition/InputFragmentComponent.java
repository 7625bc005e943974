/*
 * Injection hook with one inject() method that takes no arguments.
 */
package app.coupon.acquisition;

/**
 * Input fragment component; InputFragmentBase calls its inject() once, on the first attach.
 */
public interface InputFragmentComponent {
    void inject();
}
