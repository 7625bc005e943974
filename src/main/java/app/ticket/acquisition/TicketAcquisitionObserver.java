/*
 * Serves two activity observations with one class, chosen by kind. Kind 0 takes a byte array and
 * stores on the activity a new PaymentSound built from it. Every other kind takes a Boolean that,
 * when true, logs a timeout and shows an ErrorDialog with the operation time-out message.
 */
package app.ticket.acquisition;

import androidx.lifecycle.Observer;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity;
import app.dialog.ErrorDialog.ErrorDialogBuilder;
import app.util.Logger2;

public final class TicketAcquisitionObserver implements Observer {
    public final int kind;
    public final TicketAcquisitionActivity activity;

    public TicketAcquisitionObserver(TicketAcquisitionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object param) {
        switch (kind)
        {
            case 0:
            {
                TicketAcquisitionActivity self = activity;
                // The cast throws ClassCastException if the observed value is not a byte array.
                byte[] it = (byte[]) param;
                int i = TicketAcquisitionActivity.DEFAULT_TAB_INDEX;
                sg.i_2.e("this$0", self);
                self.paymentSound = new PaymentSound(self, it);
                return;
            }
            default:
            {
                TicketAcquisitionActivity self = activity;
                Boolean it = (Boolean) param;
                int i = TicketAcquisitionActivity.DEFAULT_TAB_INDEX;
                sg.i_2.e("this$0", self);
                // Null and false both skip the dialog; only a true value shows it.
                if (it != null && it) {
                    Logger2.log("一定時間経過したのでチケット一覧画面に戻ります。");
                    ErrorDialogBuilder builder = new ErrorDialogBuilder(self);
                    builder.setFormattedMessage(R.string.ticket_acquisition_operation_time_out);
                    // The dialog's positive button gets a FinishActivityAction built for this
                    // activity.
                    builder.positiveAction = new FinishActivityAction(self);
                    builder.show();
                }
                return;
            }

        }
    }
}
