// Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding is not served
// here), written from the callers: jp.elrirel.wallet.DataBinderMapperImpl overrides these members.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns an inflated layout into its binding; one mapper per module. */
public abstract class DataBinderMapper {

    /** The binding for a single-root layout, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding for a layout with several roots (a merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/xxx_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the libraries this module depends on. */
    public List<DataBinderMapper> collectDependencies() {
        // Unlike the library's class, this stub declares no abstract convertBrIdToString(int).
        return Collections.emptyList();
    }
}
