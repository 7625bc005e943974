/*
 * Callback for a coin row's amount dialog. It writes the formatted amount into the row's refund
 * field and checks the row's radio button. It then hands the coin and the amount to
 * OptionsController.select, which passes them on to the refund view model.
 */
package app.options;

import app.databinding.RadioOptionBinding;
import app.format.AmountFormatter;
import app.model.ScheduledItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the amount confirmed in a coin row's amount dialog (as a decimal string) and shows it
 * in the row, which becomes the selected one.
 */
public final class AmountConfirmListener implements Function1<String, Unit> {
    public final OptionsController controller;
    public final ScheduledItem item;
    public final OptionsController.Row row;
    public final RadioOptionBinding binding;

    public AmountConfirmListener(OptionsController controller, ScheduledItem item, OptionsController.Row row, RadioOptionBinding binding) {
        this.controller = controller;
        this.item = item;
        this.row = row;
        this.binding = binding;
    }

    @Override
    public Unit invoke(String amount) {
        // The string is parsed as a base-10 long. For example, "1500" becomes 1500 before
        // formatting, and text that is not a whole number throws NumberFormatException.
        binding.refundCoin.setText(AmountFormatter.format(Long.parseLong(amount)));
        binding.radio.setChecked(true);
        controller.select(item, Long.parseLong(amount));
        // A Function1 implemented in Java must still return Kotlin's Unit, so the singleton is
        // returned.
        return Unit.INSTANCE;
    }
}
