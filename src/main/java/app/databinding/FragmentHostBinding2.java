/*
 * Abstract holder for a screen that hosts fragments: the container view, a progress bar, a toolbar
 * and a title text, passed in that order and kept as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding2 extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;


    /**
     * Takes the four views in the same order as the fields are declared.
     */
    public FragmentHostBinding2(Object _bindingComponent, View _root
        , FragmentContainerView fragmentContainer
        , ProgressBar progressBar
        , Toolbar toolbar
        , TextView titleText
    
        ) {
        super(0, _root, _bindingComponent);
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
