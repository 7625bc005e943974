/*
 * Binds the agreement page: mapBindings fills six slots indexed by viewsWithIds, with the root
 * ConstraintLayout at 0. The web view, progress bar, check box and Next button go to the
 * superclass, while next_operation_area is mapped but not kept. A long of dirty flags under this
 * object's lock is set by the constructor and invalidateAll and cleared by executeBindings, which
 * sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.WebViewWithScrollListener;

public final class WebAgreementBindingImpl extends WebAgreementBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.web_view, 1);
        viewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 2);
        viewsWithIds.put(R.id.next_operation_area, 3);
        viewsWithIds.put(R.id.check_agree, 4);
        viewsWithIds.put(R.id.btn_next, 5);
    }

    public WebAgreementBindingImpl(View view, DataBindingComponent component) {
        // 6 is the largest index, 5, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewsWithIds));
    }

    private WebAgreementBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // Superclass order is button, check box, progress bar, web view, so views[5] comes first.
        super(component, view, (Button) views[5], (CheckBox) views[4], (ProgressBar) views[2], (WebViewWithScrollListener) views[1]);
        // Fully dirty until invalidateAll() below narrows the flags.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
