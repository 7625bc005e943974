package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a list, its title and a progress bar.
 */
public abstract class ListWithProgressBinding2 extends ViewDataBinding {
    public static final int emptyIncludeId;
    public final RecyclerView list;
    public final ProgressBar progressBar;
    public final TextView title;
    /** The history list (list) under the name the achievement history callbacks read. */
    public final RecyclerView historiesRecyclerView;
    /** The progress bar (progressBar) under the name the achievement history callbacks read. */
    public final ProgressBar progressbar;
    /** The no-data label (title) under the name the achievement history callbacks read. */
    public final TextView nonDataLabel;

    static {
        emptyIncludeId = 0;
    }

    public ListWithProgressBinding2(Object obj, View view, RecyclerView recyclerView, TextView textView, ProgressBar progressBar) {
        // Passes zero local field observers, so only explicit rebinds refresh this binding.
        super(0, view, obj);
        this.list = recyclerView;
        this.title = textView;
        this.progressBar = progressBar;
        this.historiesRecyclerView = recyclerView;
        this.progressbar = progressBar;
        this.nonDataLabel = textView;
    }
}
