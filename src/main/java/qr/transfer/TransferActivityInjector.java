package qr.transfer;

/**
 * Member injector for {@link jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity}, obtained from the activity's generated component.
 */
public interface TransferActivityInjector {
  /**
   * Called once per activity by TransferActivityInjectionListener after the type casts.
   */
  void injectActivity();
}
