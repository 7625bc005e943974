/*
 * Abstract holder for the bank reload input screen: an edit field, three buttons and a list, kept
 * as public final fields. Three of them can also be reached under the screen's id-based names.
 * inflate() asks DataBindingUtil to build that layout and returns the result typed as this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class EditButtonsBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ExAppCompatEditText editText;

    @NonNull
    public final Button extraButton;

    @NonNull
    public final RecyclerView recyclerView;


    public EditButtonsBinding(Object _bindingComponent, View _root
        , ExAppCompatEditText editText
        , Button cancelButton
        , Button confirmButton
        , Button extraButton
        , RecyclerView recyclerView
    
        ) {
        super(0, _root, _bindingComponent);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.editText = editText;
        this.extraButton = extraButton;
        this.recyclerView = recyclerView;
        // The alias fields are declared below the constructor, which Java allows, but as finals
        // they must be assigned here. They share the same objects as their sources: editPrice is
        // editText, inputNextBtn is confirmButton and inputLoginLink is cancelButton.
        this.editPrice = editText;
        this.inputNextBtn = confirmButton;
        this.inputLoginLink = cancelButton;
    }

    /** The same views under the names the bank reload input screen reads (ids edit_price, input_next_btn, input_login_link). */
    public final ExAppCompatEditText editPrice;
    public final Button inputNextBtn;
    public final Button inputLoginLink;

    public static EditButtonsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_banking_reload_input, root, attachToRoot);
    }

}
