/*
 * Holds the views of a list screen (a close button, a title, a progress bar and a RecyclerView),
 * each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListProgressBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ImageButton closeButton;
    public final TextView titleView;
    public final RecyclerView listView;
    public final ProgressBar progressBar;

    static {
        ZERO = 0;
    }

    public ListProgressBinding(final Object _bindingComponent, final View _root
        , final ImageButton closeButton
        , final TextView titleText
        , final RecyclerView listView
        , final ProgressBar progressBar
        ) {
        super(0, _root, _bindingComponent);
        this.closeButton = closeButton;
        // The titleText parameter is stored in the field named titleView, so the name used at the
        // call site and the name used by readers differ.
        this.titleView = titleText;
        this.listView = listView;
        this.progressBar = progressBar;
    }
}
