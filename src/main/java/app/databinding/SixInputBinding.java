package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for six single edit fields plus two buttons and two labels.
 */
public abstract class SixInputBinding extends ViewDataBinding {
    public final android.widget.Button firstButton;
    public final androidx.appcompat.widget.AppCompatEditText inputFive;
    public final androidx.appcompat.widget.AppCompatEditText inputFour;
    public final androidx.appcompat.widget.AppCompatEditText inputOne;
    public final androidx.appcompat.widget.AppCompatEditText inputSix;
    public final androidx.appcompat.widget.AppCompatEditText inputThree;
    public final androidx.appcompat.widget.AppCompatEditText inputTwo;
    public final android.widget.TextView labelA;
    public final android.widget.TextView labelB;
    public final android.widget.Button secondButton;

    /**
     * The inputs are taken in order one to six; a subclass passing them out of order would swap
     * which field each name refers to.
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
        // Zero observable fields.
        super(0, _root, _bindingComponent);
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.labelA = labelA;
        this.labelB = labelB;
    }
    public static final int ZERO_ID = 0;
}
