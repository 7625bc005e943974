/*
 * Holds the views of a loading screen for subclasses to bind. It has a card with close and action
 * buttons, an image, title and message texts, two progress bars and the CoordinatorLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingScreenBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final Button actionButton;
    public final ImageView imageView;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final CardView cardView;
    public final ProgressBar loadingBar;
    public final CoordinatorLayout coordinatorLayout;


    /**
     * The first TextView becomes messageText and the second titleText, the reverse of the field
     * order. The first ProgressBar becomes progressBar and the second loadingBar.
     */
    public LoadingScreenBinding(Object obj, View view, ImageButton imageButton, Button button, ImageView imageView, TextView textView, ProgressBar progressBar, TextView textView2, CardView cardView, ProgressBar progressBar2, CoordinatorLayout coordinatorLayout) {
        super(0, view, obj);
        this.closeButton = imageButton;
        this.actionButton = button;
        this.imageView = imageView;
        this.messageText = textView;
        this.progressBar = progressBar;
        this.titleText = textView2;
        this.cardView = cardView;
        this.loadingBar = progressBar2;
        this.coordinatorLayout = coordinatorLayout;
    }
}
