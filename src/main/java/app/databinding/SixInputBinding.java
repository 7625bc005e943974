/*
 * Holds references to the six code-entry fields, two buttons and two text views of the login
 * authentication layout. inflate obtains the concrete binding the library registers for that
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SixInputBinding extends ViewDataBinding {
    public final android.widget.Button btnNext;
    public final androidx.appcompat.widget.AppCompatEditText authCode5;
    public final androidx.appcompat.widget.AppCompatEditText authCode4;
    public final androidx.appcompat.widget.AppCompatEditText authCode1;
    public final androidx.appcompat.widget.AppCompatEditText authCode6;
    public final androidx.appcompat.widget.AppCompatEditText authCode3;
    public final androidx.appcompat.widget.AppCompatEditText authCode2;
    public final android.widget.TextView description;
    public final android.widget.TextView actionLink;
    public final android.widget.Button secondaryLink;

    /**
     * Parameters are renamed when stored. inputOne to inputSix fill authCode1 to authCode6 in
     * order, firstButton becomes btnNext, secondButton becomes secondaryLink, labelA becomes
     * description, and labelB becomes actionLink. Callers follow this parameter order, which
     * differs from the order the fields are declared in.
     */
    public SixInputBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatEditText inputOne
        , androidx.appcompat.widget.AppCompatEditText inputTwo
        , androidx.appcompat.widget.AppCompatEditText inputThree
        , androidx.appcompat.widget.AppCompatEditText inputFour
        , androidx.appcompat.widget.AppCompatEditText inputFive
        , androidx.appcompat.widget.AppCompatEditText inputSix
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , android.widget.TextView labelA
        , android.widget.TextView labelB
    ) {
        // The fields are final, so each must be assigned exactly once here.
        super(0, _root, _bindingComponent);
        this.authCode1 = inputOne;
        this.authCode2 = inputTwo;
        this.authCode3 = inputThree;
        this.authCode4 = inputFour;
        this.authCode5 = inputFive;
        this.authCode6 = inputSix;
        this.btnNext = firstButton;
        this.secondaryLink = secondButton;
        this.description = labelA;
        this.actionLink = labelB;
    }
    public static final int ZERO_ID = 0;

    /**
     * DataBindingUtil.inflate picks the concrete class for this layout. attachToRoot follows the
     * usual LayoutInflater rules.
     */
    public static SixInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_login_authentication, root, attachToRoot);
    }
}
