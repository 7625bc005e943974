// Stand-in for the mapper that the data-binding compiler generates in the app module
// (androidx.databinding.DataBinderMapperImpl): it joins the app's own mapper,
// jp.elrirel.wallet.DataBinderMapperImpl, with the mappers that one depends on. The app's mapper is
// found by name, so this runtime builds on its own while the app's bindings come in one by one.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    private static final String APP_MAPPER = "jp.elrirel.wallet.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            // The app's mapper is looked up by name, and a missing class throws
            // IllegalStateException once DataBindingUtil loads its mapper. The class the
            // data-binding compiler generates in this place constructs the app's mapper directly
            // instead.
            add((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binder mapper " + APP_MAPPER, e);
        }
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }
}
