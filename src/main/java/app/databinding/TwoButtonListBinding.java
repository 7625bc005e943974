/*
 * Abstract base that holds a list screen's two buttons, title, subtitle and list as final fields,
 * each set once by the constructor; it binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoButtonListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button leftButton;
    public final Button rightButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView listView;
    /** The list under the name the ticket list click handler reads. */
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoButtonListBinding(Object _bindingComponent, View _root, Button leftButton,
            Button rightButton, TextView titleView, TextView subtitleView,
            RecyclerView listView) {
        super(0, _root, _bindingComponent);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        // Both list fields are assigned the same argument, so listView and recyclerView always
        // name one RecyclerView.
        this.recyclerView = listView;
    }
}
