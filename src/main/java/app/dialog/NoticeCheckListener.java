/*
 * View click listener for a notice dialog. When the agreement checkbox in the controller's binding
 * is ticked, it records the notice's version in shared-preferences storage under the notice key.
 * It then dismisses the dialog whether or not the box was ticked. The checkbox is read at click
 * time, so the state the user left it in is the one that counts.
 */
package app.dialog;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import app.databinding.WebViewCheckBinding;
import app.secure.AppConfig;
import jp.elrirel.wallet.model.LatestNotice;

public final class NoticeCheckListener implements View.OnClickListener {
    public final NoticeDialogController owner;
    public final LatestNotice notice;
    public final AlertDialog dialog;


    public NoticeCheckListener(NoticeDialogController noticeDialogController, LatestNotice latestNotice, AlertDialog dialog) {
        this.owner = noticeDialogController;
        this.notice = latestNotice;
        this.dialog = dialog;
    }

    //以下onClick
    @Override
    public final void onClick(View view) {
        NoticeDialogController owner = this.owner;
        LatestNotice latestNotice = this.notice;
        AlertDialog dialog = this.dialog;
        WebViewCheckBinding webViewCheckBinding = owner.binding;
        CompoundButton checkBox = webViewCheckBinding.agreeCheckBox;
        // チェックされていれば、このお知らせのバージョンを保存する
        if (checkBox.isChecked()) {
            // The storage is looked up through the controller on every click rather than held by
            // this listener.
            AppConfig appConfig = owner.getCallbacks().getServiceRepository().getSharedPrefsDataSource();
            int i = latestNotice.getVersion();
            appConfig.getRepository().saveVersion(i, appConfig.getNoticeKey());
        }
        dialog.dismiss();
    }
}
