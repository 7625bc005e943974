/*
 * Binds a gift result screen. The image and subtitle views are filled from the GiftResultDefine
 * given to setGift, and the other views are found by id and handed to GiftResultBinding. setGift
 * stores the gift, sets bit 1 of dirtyFlags and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, loads the
 * image from getImageUrl and sets the subtitle text from getMessage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.GiftResultDefine;
import textbinding.TextBindingAdapter;

/**********
 * 詳細表示
 **********/
public final class GiftResultDetailBinding extends GiftResultBinding {
    /*********
     * フィールド
     **********/
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    /**********
     * 固定値
     **********/
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.btn_close, 5);
        viewIds.put(R.id.wallet_card_view, 6);
        viewIds.put(R.id.hold_balances_label, 7);
        viewIds.put(R.id.view, 8);
        viewIds.put(R.id.balance_detail, 9);
        viewIds.put(R.id.btn_top, 10);
        viewIds.put(R.id.progress_bar, 11);
    }

    /**********
     * コンストラクタ
     **********/
    public GiftResultDetailBinding(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    /**********
     * コンストラクタ（ビュー配列から生成）
     **********/
    private GiftResultDetailBinding(final View root, final DataBindingComponent bindingComponent,
            final Object[] views) {
        // Slots 1 and 2 (image and subtitle) have no entry in viewIds and are the only views this
        // class writes data to; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, (TextView) views[9], (ImageButton) views[5],
                (Button) views[10], (ImageView) views[1], (TextView) views[2],
                (ProgressBar) views[11], (Toolbar) views[4], (CardView) views[6]);
        // Clears the tags that mapBindings read, so each view's plain tag is free for other use.
        this.image.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.subtitle.setTag(null);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**********
     * 継承
     **********/
    @Override public void executeBindings() {
        long dirtyFlags;
        GiftResultDefine _gift;
        String _giftName;
        String _subtitle;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and then zeroed under the lock, so a setGift that lands during
            // this pass sets a fresh bit and is handled by the next pass.
            this.dirtyFlags = 0;
        }
        _gift = mGift;
        // Mask 3 covers both bits: it is 1 after setGift alone, 2 after the constructor and 3
        // after both. With 0, nothing is written and the earlier image and text stay.
        if ((dirtyFlags & 3) != 0) {
            if (_gift != null) {
                _giftName = _gift.getMessage();
                _subtitle = _gift.getImageUrl();
            } else {
                // A null gift still passes null to both adapters below rather than skipping them.
                _giftName = null;
                _subtitle = null;
            }
        } else {
            _giftName = null;
            _subtitle = null;
        }
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(image, _subtitle, R.drawable.white_cover,
                    R.drawable.noimage, true);
            TextBindingAdapter.setText(subtitle, _giftName);
        }
    }

    /**********
     * 継承
     **********/
    @Override public void setGift(final GiftResultDefine gift) {
        this.mGift = gift;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // notifyChange tells this binding's observers that its properties changed, and
        // requestRebind schedules executeBindings instead of running it at once.
        notifyChange();
        requestRebind();
    }
}
