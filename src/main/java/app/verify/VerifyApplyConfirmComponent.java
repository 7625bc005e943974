package app.verify;

/** Injects the dependencies of VerifyApplyConfirmFragment. */
public interface VerifyApplyConfirmComponent {
  /**
   * Runs the injection for a fragment and takes no argument, so the fragment is not passed in.
   */
  void injectVerifyApplyConfirmFragment();
}
