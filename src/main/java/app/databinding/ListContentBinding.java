/*
 * Holds a list screen's title and subtitle texts, an icon, a RecyclerView and the root
 * ConstraintLayout for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final RecyclerView listView;
    public final ConstraintLayout rootLayout;


    /**
     * Same-typed arguments are order-sensitive: the first TextView becomes titleText and the
     * second subtitleText.
     */
    public ListContentBinding(Object obj, View view, TextView textView, TextView textView2, ImageView imageView, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconView = imageView;
        this.listView = recyclerView;
        this.rootLayout = constraintLayout;
    }
}
