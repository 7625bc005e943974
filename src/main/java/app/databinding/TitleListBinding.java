package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a title over a RecyclerView; the constructor takes the root first and the
 * binding component last.
 */
public abstract class TitleListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView titleText;
    /** The list under the name the rally list click handler reads. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** The list and the text under the names the rally list observer reads (the text shows the no-list hint). */
    public final androidx.recyclerview.widget.RecyclerView ralliesRecyclerView;
    public final android.widget.TextView noListHintText;

    public TitleListBinding(View _root
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView list
        , Object _bindingComponent
    ) {
        // Zero observable fields.
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.list = list;
        this.recyclerView = list;
        this.ralliesRecyclerView = list;
        this.noListHintText = titleText;
    }
    public static final int ZERO_ID = 0;

    public static TitleListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_rally_list, root, attachToRoot);
    }
}
