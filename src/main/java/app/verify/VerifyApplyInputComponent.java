/*
 * Declares one no-argument method, the only injection entry this interface exposes.
 */
package app.verify;

/** Injects the dependencies of VerifyApplyInputFragment. */
public interface VerifyApplyInputComponent {
  void injectVerifyApplyInputFragment();
}
