package qr.transfer;

/**
 * Member injector for {@link TransferConfirmFragment}, obtained from the fragment's generated component.
 */
public interface TransferConfirmFragmentInjector {
  /**
   * Called once per fragment instance from TransferInputFragmentBase's onAttach.
   */
  void injectConfirmFragment();
}
