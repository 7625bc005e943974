/*
 * Holds direct references to a balance list layout's views (header text and icon, divider, row
 * list and empty text) with no bound variables or rebind logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BalanceListBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final TextView headerText;
    public final ImageView icon;
    public final View divider;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    /**
     * The two TextView arguments go to different fields: the first becomes headerText and the last
     * becomes emptyText.
     */
    public BalanceListBinding(Object obj, View view, TextView textView, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView, View view2, TextView textView2) {
        super(obj, view, 0);
        this.headerText = textView;
        this.icon = imageView;
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.divider = view2;
        this.emptyText = textView2;
    }
}
