/*
 * Declares injectActivity4, which ActivityContextListener calls once per activity.
 */
package phoneauth;

public interface PhoneAuthActivityInjector {
  void injectActivity4();
}
