/*
 * Abstract holder for a manual card's card view and image view. It also holds a bindable Manual,
 * passed in through the abstract setManual(), which must accept null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.Manual;

public abstract class ManualCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    /**
     * Nothing in this class assigns this field, so it is null until other code sets it.
     */
    @Bindable
    public Manual manual;

    public ManualCardBinding(Object _bindingComponent, View _root
        , CardView cardView
        , ImageView imageView
    
        ) {
        super(0, _root, _bindingComponent);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public abstract void setManual(@Nullable Manual manual);

}
