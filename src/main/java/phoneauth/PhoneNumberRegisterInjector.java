/*
 * Declares injectRegister, which RegisterFragmentBase calls on first attach.
 */
package phoneauth;

public interface PhoneNumberRegisterInjector {
  void injectRegister();
}
