package qr.transfer;

/**
 * Member injector for {@link TransferSelectFragment}, obtained from the fragment's generated component.
 */
public interface TransferInputFragmentInjector {
  /**
   * Called once per fragment instance from TransferSubFragmentBase's onAttach.
   */
  void injectInputFragment();
}
