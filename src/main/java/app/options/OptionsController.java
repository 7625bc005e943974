package app.options;

import android.content.Context;

import app.model.ScheduledItem;

/**
 * The refund coin rows: each row is one coin the user can enter an amount to refund for.
 */
public final class OptionsController {

    /** One coin row; its edit button opens the amount dialog for the coin. */
    public static final class Row {
        public final Context context;
        public final OptionsController controller;
        public final ScheduledItem item;

        public Row(Context context, OptionsController controller, ScheduledItem item) {
            this.context = context;
            this.controller = controller;
            this.item = item;
        }
    }
}
