package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

/**
 * Holds the views of an edit form; subclasses pass them in the constructor's parameter order,
 * which differs from field order.
 */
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
        // 0 observable local fields; the buttons and list are plain references.
        super(0, _root, _bindingComponent);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.editText = editText;
        this.extraButton = extraButton;
        this.recyclerView = recyclerView;
    }

}
