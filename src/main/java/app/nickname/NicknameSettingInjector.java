/*
 * Injects a NicknameSettingBaseActivity when its context becomes available. It casts the
 * activity's generated component to NicknameSettingEntryPoint and calls injectNicknameSetting.
 */
package app.nickname;

import jp.elrirel.wallet.presentation.view.account.nickname.NicknameSettingActivity;

public final class NicknameSettingInjector implements contextaware.ContextAvailableListener {
   public final NicknameSettingBaseActivity component;

   public NicknameSettingInjector(NicknameSettingBaseActivity component) {
      this.component = component;
   }

   @Override
   public final void onContextAvailable() {
      NicknameSettingBaseActivity base = this.component;
      // The flag is set before injecting, so a second context callback on the same activity does
      // nothing.
      if (!base.injected) {
         base.injected = true;
         NicknameSettingEntryPoint entryPoint = (NicknameSettingEntryPoint) base.generatedComponent();
         NicknameSettingActivity activity = (NicknameSettingActivity) base;
         entryPoint.injectNicknameSetting();
      }

   }
}
