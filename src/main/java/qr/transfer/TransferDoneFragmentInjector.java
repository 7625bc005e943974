package qr.transfer;

/**
 * Member injector for {@link TransferDoneFragment}, obtained from the fragment's generated component.
 */
public interface TransferDoneFragmentInjector {
  /**
   * Called once per fragment instance, after the fragment base has checked the component type by
   * cast.
   */
  void injectDoneFragment();
}
