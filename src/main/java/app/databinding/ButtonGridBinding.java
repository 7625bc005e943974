/*
 * Holds the nine buttons of a bottom-sheet grid and exposes them under numbered key names and
 * under the sheet's own names. inflate() builds the sheet's layout and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonGridBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageButton backspace;
    public final Button key1;
    public final Button key2;
    public final Button key3;
    public final Button key4;
    public final Button key5;
    public final Button key6;
    public final Button key7;
    public final Button key8;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The first argument becomes key1 and the second becomes the close button; the remaining seven
     * fill key2 to key8 in order.
     */
    public ButtonGridBinding(Object obj, View view, Button button, ImageButton imageButton, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8) {
        super(0, view, obj);
        this.key1 = button;
        this.backspace = imageButton;
        this.key2 = button2;
        this.key3 = button3;
        this.key4 = button4;
        this.key5 = button5;
        this.key6 = button6;
        this.key7 = button7;
        this.key8 = button8;
    }

    // The buttons of the home screen's other-selection sheet (bottom_sheet_other_selection,
    // MenuButtonsBinding) under the names the sheet uses.
    public Button getFirstButton() { return key1; }
    /**
     * The named getters do not follow key order: the second button is key6, the third is key7 and
     * the fourth is key4.
     */
    public Button getSecondButton() { return key6; }
    public Button getThirdButton() { return key7; }
    public Button getFourthButton() { return key4; }
    public Button getTicketButton() { return key8; }
    public Button getRallyButton() { return key5; }
    public Button getDummyButton() { return key2; }
    public Button getDummyButton2() { return key3; }
    public ImageButton getCloseButton() { return backspace; }

    public static ButtonGridBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned binding's root is in no view
        // group, so the caller must place it, for example as a bottom sheet's content.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.bottom_sheet_other_selection, null, false);
    }
}
