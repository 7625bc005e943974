/*
 * Abstract holder for a root ConstraintLayout plus a title and a message text view. The
 * constructor takes them in the order title, root, message and keeps them as public final fields;
 * the class declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintMessageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;


    public ConstraintMessageBinding(Object _bindingComponent, View _root
        , TextView titleText
        , ConstraintLayout rootLayout
        , TextView messageText
    
        ) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
