/*
 * Declares the single injection call the generated component must offer to
 * NicknameSettingInjector.
 */
package app.nickname;

public interface NicknameSettingEntryPoint {
   void injectNicknameSetting();
}
