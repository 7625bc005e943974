/*
 * One method, no arguments, no result: the whole injection contract here.
 */
package app.verify;

/** Injects the dependencies of VerifyCompleteActivity. */
public interface VerifyCompleteComponent {
  void injectVerifyCompleteActivity();
}
