package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding with two lists, a title and an image button.
 */
public abstract class ListActionBinding extends ViewDataBinding {
    public final ImageButton button;
    public static final int emptyIncludeId;
    public final RecyclerView list2;
    public final RecyclerView list;
    public final TextView title;
    /** The default label header (title) under the name the label selection callbacks read. */
    public final TextView defaultLabelHeader;
    /** The default label list (list2) under the name the label selection callbacks read. */
    public final RecyclerView defaultLabelList;

    static {
        emptyIncludeId = 0;
    }

    /**
     * The first RecyclerView argument is list and the last is list2; swapping them silently swaps
     * the lists.
     */
    public ListActionBinding(Object obj, View view, RecyclerView list, ImageButton button, TextView title, RecyclerView recyclerView2) {
        super(0, view, obj);
        this.list = list;
        this.button = button;
        this.title = title;
        this.list2 = recyclerView2;
        this.defaultLabelHeader = title;
        this.defaultLabelList = recyclerView2;
    }
}
