/*
 * Abstract holder for a summary screen: two buttons, a constraint group, an image and seven text
 * views as public final fields. The class declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    @NonNull
    public final Button callButton;

    @NonNull
    public final Button confirmButton;

    /**
     * A ConstraintLayout Group applies visibility changes to all the views it references.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView phoneNumberText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView noteText;


    /**
     * Three views take different names here than as fields: leftButton becomes callButton,
     * rightButton becomes confirmButton and footerText becomes phoneNumberText. The image comes
     * first, so positional callers must follow this list.
     */
    public SummaryBinding(Object _bindingComponent, View _root
        , ImageView logoImage
        , Button leftButton
        , Button rightButton
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , TextView noteText
        , TextView dateText
        , TextView statusText
        , Group contentGroup
        , TextView footerText
    
        ) {
        super(_bindingComponent, _root, 0);
        this.callButton = leftButton;
        this.confirmButton = rightButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.contentGroup = contentGroup;
        this.phoneNumberText = footerText;
        this.logoImage = logoImage;
    }

}
