package app.account.modify;

/**
 * Injects the e-mail modification fragment.
 */
public interface ModifyEmailFragmentInjector {
  /**
   * Called once when the fragment is first attached.
   */
  void inject();
}
