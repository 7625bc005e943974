package qr.transfer;

/**
 * Member injector for {@link TransferInputFragment}, obtained from the fragment's generated component.
 */
public interface TransferSubFragmentInjector {
  /**
   * Called once per fragment instance from TransferConfirmFragmentBase's onAttach.
   */
  void injectSubFragment();
}
