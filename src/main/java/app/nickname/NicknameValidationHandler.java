/*
 * Handles two events of the nickname screen for NicknameSettingActivity. apply checks the typed
 * text, sets the input's error message and marks the field valid or invalid, reaching the views
 * through the activity's binding, which must be set first. onChanged reacts to an API error by
 * dismissing the loading dialog and showing an error dialog.
 */
package app.nickname;

import androidx.lifecycle.Observer;

import app.databinding.InputFormBinding6;
import app.dialog.ErrorDialog;
import app.listeners.LoadingDialog;
import app.model.ApiErrorHandler;
import app.util.Exceptions;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameSettingActivity;

import sg.Intrinsics;

public final class NicknameValidationHandler implements Observer, bd.i_2 {
   public final NicknameSettingActivity activity;

   public NicknameValidationHandler(NicknameSettingActivity activity) {
      this.activity = activity;
   }

   /**
    * Returns false for empty text or text containing a comma, and true otherwise. For example, ""
    * shows the empty-text message, "a,b" shows the invalid-character message, and "abc" clears the
    * error and marks the field valid.
    */
   @Override
   public final Object apply(Object obj) {
      NicknameSettingActivity activity = this.activity;
      CharSequence text = (CharSequence) obj;
      int DEFAULT_VALUE = NicknameSettingActivity.DEFAULT_VALUE;
      Intrinsics.e("this$0", activity);
      Intrinsics.e("text", text);
      boolean isStop = true;
      InputFormBinding6 binding;
      if (text.length() == 0) {
         binding = activity.binding;
         if (binding != null) {
            binding.inputLayout.setError((CharSequence)activity.getString(jp.elrirel.toyamakankou.R.string.nickname_attention_empty));
            binding = activity.binding;
            if (binding != null) {
               ExAppCompatEditText editNickname = binding.inputText;
               Intrinsics.d("binding.inputText", editNickname);
               Exceptions.markInvalid(editNickname);
               return false;
            } else {
               Intrinsics.k("binding");
               throw null;
            }
         } else {
            Intrinsics.k("binding");
            throw null;
         }
      } else if (kotlin.text.StringsKt.contains(text, ",", false)) {
         // A comma anywhere in the text fails the check, so ",abc" and "abc," are both rejected.
         binding = activity.binding;
         if (binding != null) {
            binding.inputLayout.setError((CharSequence)activity.getString(jp.elrirel.toyamakankou.R.string.nickname_attention_invalid_char));
            binding = activity.binding;
            if (binding != null) {
               ExAppCompatEditText editNickname = binding.inputText;
               Intrinsics.d("binding.inputText", editNickname);
               Exceptions.markInvalid(editNickname);
               return false;
            } else {
               Intrinsics.k("binding");
               throw null;
            }
         } else {
            Intrinsics.k("binding");
            throw null;
         }
      } else {
         // Setting the error to null removes a message left by an earlier failed check before the
         // field is marked valid.
         binding = activity.binding;
         if (binding != null) {
            binding.inputLayout.setError((CharSequence)null);
            binding = activity.binding;
            if (binding != null) {
               ExAppCompatEditText editNickname = binding.inputText;
               Intrinsics.d("binding.inputText", editNickname);
               Exceptions.markValid(editNickname);
               return isStop;
            } else {
               Intrinsics.k("binding");
               throw null;
            }
         } else {
            Intrinsics.k("binding");
            throw null;
         }
      }
   }

   /**
    * Dismisses the LoadingDialog held in lazyTextWatcherFactory before building the ErrorDialog,
    * then shows that dialog with the ApiErrorHandler value as its message.
    */
   @Override
   public final void onChanged(Object data) {
      NicknameSettingActivity activity = this.activity;
      ApiErrorHandler error = (ApiErrorHandler)data;
      int DEFAULT_VALUE = NicknameSettingActivity.DEFAULT_VALUE;
      Intrinsics.e("this$0", activity);
      ((LoadingDialog)activity.lazyTextWatcherFactory.getValue()).dismiss();
      ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
      Intrinsics.d("it", error);
      builder.setErrorMessage(error);
      builder.show2();
   }
}
