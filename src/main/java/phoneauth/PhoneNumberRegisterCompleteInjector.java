/*
 * Declares injectRegisterComplete, which RegisterCompleteFragmentBase calls on first attach.
 */
package phoneauth;

public interface PhoneNumberRegisterCompleteInjector {
  void injectRegisterComplete();
}
