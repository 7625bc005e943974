/*
 * The one injection method of the fragment component. It is called once per fragment instance,
 * guarded by the base's injected flag.
 */
package paymentflow;

import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment;

/**
 * Injects the payment amount input screen; its Hilt base casts the fragment component to it.
 */
public interface PaymentInputFragmentInjector {
    void injectPaymentInputFragment(PaymentInputFragment fragment);
}
