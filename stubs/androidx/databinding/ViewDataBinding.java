// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding is not served
// here), written from the callers in app/databinding.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/** A binding: the views of one inflated layout, and the rebind of its variables into them. */
public abstract class ViewDataBinding implements ViewBinding, Observable {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());

    /** The root view of the layout. */
    public final View mRoot;

    /** The binding of the layout that includes this one, or null; rebinds go through it. */
    private ViewDataBinding mContainingBinding;

    private final Object mBindingComponent;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private List<OnPropertyChangedCallback> mCallbacks;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * The stub never uses localFieldCount and never checks the thread. The library sizes its
     * field-observer array from that count and throws IllegalStateException when a binding is made
     * on a thread that has no Looper.
     */
    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.mRoot = root;
        this.mBindingComponent = bindingComponent;
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(localFieldCount, root, bindingComponent);
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Writes the current variables into the views. */
    protected abstract void executeBindings();

    /** True while a change has not been written into the views. */
    public abstract boolean hasPendingBindings();

    /** Marks every expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Schedules executePendingBindings on the main thread; an included binding asks its parent. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The stub posts to a main-looper Handler and rebinds even while the root is detached. The
        // library posts through Choreographer where it can, and waits for the root to be attached
        // before it rebinds.
        sUiHandler.post(mRebindRunnable);
    }

    /** Makes this binding the containing binding of an included one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Writes pending changes into the views now. */
    public void executePendingBindings() {
        // The stub runs this binding's own executeBindings even when the binding is included. The
        // library hands the call to the containing binding and runs OnRebindCallbacks first, and
        // this stub has no such callbacks.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new ArrayList<>();
            }
            mCallbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks != null) {
                mCallbacks.remove(callback);
            }
        }
    }

    /** Tells the registered callbacks that every property of this binding may have changed. */
    public void notifyChange() {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, 0);
        }
    }

    /** Inflates a layout through the mapper, as DataBindingUtil.inflate does. */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // This stub turns a component that is not a DataBindingComponent into null. The library
        // throws IllegalArgumentException for it.
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null);
    }

    /**
     * Walks the layout and returns its views by slot: the root (tag "layout/<name>_0") in slot 0,
     * a view tagged "binding_N" in slot N, a view whose id viewsWithIds holds in that slot, and
     * in each include's slot the binding of the included layout.
     */
    public static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(Object bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            int underscore = tag.lastIndexOf('_');
            int index = underscore > 0 ? parseIndex(tag, underscore + 1) : -1;
            if (index >= 0) {
                put(bindings, index, view);
                indexInIncludes = index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseIndex(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0) {
                put(bindings, index, view);
                indexInIncludes = index;
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0) {
                    put(bindings, index, view);
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            // The stub binds an include only when a single root carries the layout tag. The
            // library also binds an included merge layout, whose several roots sit side by side,
            // as one binding over all of them.
            if (includes != null && indexInIncludes >= 0 && includes.bindInclude(bindingComponent,
                    indexInIncludes, child, bindings)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static void put(Object[] bindings, int index, Object value) {
        if (index < bindings.length && bindings[index] == null) {
            bindings[index] = value;
        }
    }

    private static int parseIndex(String tag, int start) {
        if (start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char ch = tag.charAt(i);
            if (ch < '0' || ch > '9') {
                return -1;
            }
            value = value * 10 + (ch - '0');
        }
        return value;
    }

    /** The layouts that are included (&lt;include&gt;) under the views of a binding, by slot. */
    public static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * Under the view in slot {@code index}: the include whose root is tagged
         * "layout/{layouts[k]}_0" gets its binding (of layout {@code layoutIds[k]}) in slot
         * {@code indexes[k]}.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        boolean bindInclude(Object bindingComponent, int parentIndex, View child, Object[] bindings) {
            String[] names = layouts[parentIndex];
            Object tag = child.getTag();
            if (names == null || !(tag instanceof String)) {
                return false;
            }
            for (int k = 0; k < names.length; k++) {
                if (("layout/" + names[k] + "_0").equals(tag)) {
                    int slot = indexes[parentIndex][k];
                    if (slot < bindings.length && bindings[slot] == null) {
                        bindings[slot] = DataBindingUtil.bind(
                                bindingComponent instanceof DataBindingComponent
                                        ? (DataBindingComponent) bindingComponent : null,
                                child, layoutIds[parentIndex][k]);
                    }
                    return true;
                }
            }
            return false;
        }
    }
}
