package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

/**
 * This is a base binding for form views. Its fields are final and are set once in the constructor.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {
    /**********
     * フィールド
     **********/
    public static final int layoutId;
    public final CardView cardView;
    public final TextView errorText;
    public final TextView headerText;
    public final ExAppCompatEditText inputField;
    public final TextView hintText;
    public final RecyclerView itemList;
    public final TextView labelText;
    public final NestedScrollView scrollView;
    public final TextView statusText;
    public final Button submitButton;
    public final SwitchMaterial toggleSwitch;
    public final TextView valueText;

    /**********
     * 固定値
     **********/
    static {
        layoutId = 0;
    }

    /**********
     * コンストラクタ
     **********/
    public SettingsFormBinding(final Object bindingComponent,
            final View root, final TextView headerText,
            final RecyclerView itemList, final Button submitButton,
            final ExAppCompatEditText inputField, final TextView hintText, final TextView errorText,
            final TextView labelText, final CardView cardView,
            final TextView valueText, final NestedScrollView scrollView, final TextView statusText,
            final SwitchMaterial toggleSwitch) {
        // layoutId is always 0 and is passed as the first argument to the superclass.
        super(layoutId, root, bindingComponent);
        this.cardView = cardView;
        this.headerText = headerText;
        this.inputField = inputField;
        this.hintText = hintText;
        this.itemList = itemList;
        this.labelText = labelText;
        this.errorText = errorText;
        this.scrollView = scrollView;
        this.statusText = statusText;
        this.submitButton = submitButton;
        this.toggleSwitch = toggleSwitch;
        this.valueText = valueText;
    }
}
