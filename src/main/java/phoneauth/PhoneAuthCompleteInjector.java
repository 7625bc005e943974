/*
 * Declares injectComplete, which CompleteFragmentBase calls on first attach.
 */
package phoneauth;

public interface PhoneAuthCompleteInjector {
  void injectComplete();
}
