/*
 * Abstract binding for the rally stamp list layout. It holds two labels, a divider, a RecyclerView
 * and another label, and exposes four of them a second time under other field names. Both names of
 * a pair refer to the same view object, so a change made through either one shows on screen.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class RecordListBaseBinding extends ViewDataBinding {

    public static final int dividerFlag = 0;

    public final android.widget.TextView labelStart;

    public final android.widget.TextView labelEnd;

    public final android.view.View divider;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView emptyLabel;

    /** The views under the names the stamp list observer reads: acquired count, total, list, empty hint. */
    public final android.widget.TextView acquireCount;

    public final android.widget.TextView totalCount;

    public final androidx.recyclerview.widget.RecyclerView stampsRecyclerView;

    public final android.widget.TextView noListHintText;

    public RecordListBaseBinding(Object _bindingComponent, View root
        , android.widget.TextView labelStart
        , android.widget.TextView labelEnd
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView emptyLabel
    ) {
        super(0, root, _bindingComponent);
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.emptyLabel = emptyLabel;
        // Alias pairs: acquireCount is labelStart, totalCount is emptyLabel, stampsRecyclerView is
        // recyclerView and noListHintText is labelEnd; no extra view is created.
        this.acquireCount = labelStart;
        this.totalCount = emptyLabel;
        this.stampsRecyclerView = recyclerView;
        this.noListHintText = labelEnd;
    }

    public static RecordListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_rally_stamp_list and returns its binding, typed by the generic return
        // as this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_list, root, attachToRoot);
    }
}
