/*
 * Exposes one parameterless injection call and nothing else.
 */
package app.verify;

/** Injects the dependencies of VerifyBranchFragment. */
public interface VerifyBranchComponent {
  void injectVerifyBranchFragment();
}
