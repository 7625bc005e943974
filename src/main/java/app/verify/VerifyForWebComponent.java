package app.verify;

/** Injects the dependencies of VerifyForWebFragment. */
public interface VerifyForWebComponent {
  /**
   * Runs the injection for a fragment and takes no argument, so the fragment is not passed in.
   */
  void injectVerifyForWebFragment();
}
