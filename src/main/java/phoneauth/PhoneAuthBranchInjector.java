/*
 * Declares injectBranch, which BranchFragmentBase calls on first attach.
 */
package phoneauth;

public interface PhoneAuthBranchInjector {
  void injectBranch();
}
