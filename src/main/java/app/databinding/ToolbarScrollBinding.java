/*
 * Holds the views of a screen for subclasses to bind. It has a toolbar with a back button, a title
 * and a progress bar, plus a next button and a NestedScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScrollBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final Button nextButton;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final NestedScrollView tutorialScrollView;

    /**
     * Each argument is stored in the field of the same position, and all six fields are final, so
     * the views are fixed once the binding is built.
     */
    public ToolbarScrollBinding(Object obj, View view, ImageButton imageButton, Button button, TextView textView, ProgressBar progressBar, Toolbar toolbar, NestedScrollView nestedScrollView) {
        super(0, view, obj);
        this.backButton = imageButton;
        this.nextButton = button;
        this.titleText = textView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tutorialScrollView = nestedScrollView;
    }
}
