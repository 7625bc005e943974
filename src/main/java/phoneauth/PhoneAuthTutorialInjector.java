/*
 * Declares injectTutorial, which TutorialFragmentBase calls on first attach.
 */
package phoneauth;

public interface PhoneAuthTutorialInjector {
  void injectTutorial();
}
