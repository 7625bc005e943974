package app.dialog;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.WebViewCheckBinding;
import app.secure.AppConfig;
import jp.elrirel.wallet.model.LatestNotice;

public final class NoticeCheckListener implements View.OnClickListener {
    public final NoticeDialogController owner;
    public final LatestNotice notice;
    public final androidx.appcompat.app.b_2 dialog;


    public NoticeCheckListener(NoticeDialogController noticeDialogController, LatestNotice latestNotice, androidx.appcompat.app.b_2 dialog) {
        this.owner = noticeDialogController;
        this.notice = latestNotice;
        this.dialog = dialog;
    }

    //以下onClick
    @Override
    public final void onClick(View view) {
        NoticeDialogController owner = this.owner;
        LatestNotice latestNotice = this.notice;
        androidx.appcompat.app.b_2 dialog = this.dialog;
        WebViewCheckBinding webViewCheckBinding = owner.binding;
        CompoundButton checkBox = webViewCheckBinding.dialogNoticeChkBox;
        // チェックされていれば、このお知らせのバージョンを保存する
        if (checkBox.isChecked()) {
            AppConfig appConfig = owner.callbacks.serviceRepository.config;
            int i = latestNotice.version;
            appConfig.repository.saveVersion(i, appConfig.noticeKey);
        }
        dialog.dismiss();
    }
}
