/*
 * Declares injectCall, which CallFragmentBase calls on first attach.
 */
package phoneauth;

public interface PhoneCallInjector {
  void injectCall();
}
