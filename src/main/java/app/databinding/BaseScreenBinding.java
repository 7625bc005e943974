/*
 * Abstract base that holds four views of a screen: a next button, an amount edit field, a message
 * text and a list. They are public final fields, assigned once in the constructor from views that
 * subclasses have already resolved, so callers read them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class BaseScreenBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    // views
    public final Button nextButton;
    public final ExAppCompatEditText amountEditText;
    public final TextView messageText;
    public final RecyclerView itemList;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public BaseScreenBinding(Object bindingComponent, View root
        , Button nextButton
        , ExAppCompatEditText amountEditText
        , TextView messageText
        , RecyclerView itemList
    ) {
        super(0, root, bindingComponent);
        this.nextButton = nextButton;
        this.amountEditText = amountEditText;
        this.messageText = messageText;
        this.itemList = itemList;
    }
}
