package qr.transfer;

/**
 * Member injector for {@link jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity}, obtained from the activity's generated component.
 */
public interface TransferSelectActivityInjector {
  /**
   * Called once per activity instance by TransferSelectActivityInjectionListener.
   */
  void injectSelectActivity();
}
