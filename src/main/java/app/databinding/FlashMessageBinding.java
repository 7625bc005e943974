/*
 * Holds the views of a flash message dialog for subclasses to bind. A card holds a title, a
 * scrolling message, close and confirm buttons and a FlashAnimationTextView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;

public abstract class FlashMessageBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final Button closeButton;
    public final Button confirmButton;
    public final TextView titleText;
    public final CardView cardView;
    public final ScrollView scrollView;
    public final TextView messageText;
    public final FlashAnimationTextView flashText;

    /**
     * Same-typed arguments are order-sensitive: the first Button becomes closeButton and the
     * second confirmButton, the first TextView titleText and the second messageText.
     */
    public FlashMessageBinding(Object obj, View view, Button button, Button button2, TextView textView, CardView cardView, ScrollView scrollView, TextView textView2, FlashAnimationTextView flashAnimationTextView) {
        super(NO_ID, view, obj);
        this.closeButton = button;
        this.confirmButton = button2;
        this.titleText = textView;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.messageText = textView2;
        this.flashText = flashAnimationTextView;

    }
}
