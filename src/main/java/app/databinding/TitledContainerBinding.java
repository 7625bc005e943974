/*
 * Binds a layout whose ConstraintLayout root holds an app bar, toolbar, title, close button and
 * container, all found by id, and passes the close button, title and toolbar to
 * ToolbarTitleBinding; no data is bound. invalidateAll, run once by the constructor, sets
 * dirtyFlags to 1 and requests a rebind. executeBindings only clears the flag, and that flag is
 * what hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TitledContainerBinding extends ToolbarTitleBinding {
    /**********
     * フィールド
     **********/
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    /**********
     * 定数
     **********/
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.btn_close, 4);
        viewIds.put(R.id.container, 5);
    }

    /**********
     * コンストラクタ
     **********/
    public TitledContainerBinding(final View root, final DataBindingComponent bindingComponent) {
        // Six slots: 0 for the root and 1 to 5 for the ids in viewIds.
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    /**********
     * コンストラクタ（ビュー配列から生成）
     **********/
    private TitledContainerBinding(final View root, final DataBindingComponent bindingComponent,
            final Object[] views) {
        // app_bar (slot 1) and container (slot 5) are mapped but not passed to the superclass.
        super(bindingComponent, root, (ImageButton) views[4], (TextView) views[3],
                (Toolbar) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Registering under R.id.dataBinding lets DataBindingUtil find this binding from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**********
     * 継承
     **********/
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**********
     * 継承
     **********/
    @Override public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**********
     * 継承
     **********/
    @Override public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
