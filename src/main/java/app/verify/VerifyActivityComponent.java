package app.verify;

/** Injects the dependencies of VerifyActivity. */
public interface VerifyActivityComponent {
  /**
   * Runs the injection for the activity and takes no argument, so the activity is not passed in.
   */
  void injectVerifyActivity();
}
