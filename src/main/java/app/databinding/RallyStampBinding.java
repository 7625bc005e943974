/*
 * Declares the views of the rally stamp detail layout, including name, date, count, point, reward
 * and progress texts, a stamp image, a RecyclerView list and two ConstraintLayout Groups, plus a
 * RallyStamp that subclasses bind through setStamp(). inflate() builds the layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.wallet.model.RallyStamp;

public abstract class RallyStampBinding extends ViewDataBinding {
    public static final int ZERO;
    public final TextView stampNameText;
    public final TextView stampDateText;
    public final Group emptyGroup;

    public final RecyclerView stampList;
    public final TextView stampPointText;
    public final ImageView stampImage;
    /**
     * This field is not final and not set by the constructor, so it is null until assigned;
     * setting it is left to setStamp() in a subclass.
     */
    public RallyStamp stamp;
    public final TextView stampCountText;
    /**
     * contentGroup and emptyGroup are Groups, and each one applies a visibility change to every
     * view it references at once.
     */
    public final Group contentGroup;
    public final TextView rewardText;
    public final TextView emptyText;
    public final TextView descriptionText;

    public final View dividerView;
    public final TextView progressText;
    public final TextView helpText;

    static {
        ZERO = 0;
    }

    public abstract void setStamp(RallyStamp stamp);

    public RallyStampBinding(Object obj, View view, TextView stampNameText, TextView stampDateText, TextView stampCountText, TextView stampPointText, TextView rewardText, TextView progressText, TextView descriptionText, View dividerView, TextView emptyText, Group contentGroup, TextView helpText, RecyclerView stampList, ImageView stampImage, Group emptyGroup) {
        super(0, view, obj);
        this.stampNameText = stampNameText;
        this.stampDateText = stampDateText;
        this.stampCountText = stampCountText;
        this.stampPointText = stampPointText;
        this.rewardText = rewardText;
        this.progressText = progressText;
        this.descriptionText = descriptionText;
        this.dividerView = dividerView;
        this.emptyText = emptyText;
        this.contentGroup = contentGroup;
        this.helpText = helpText;
        this.stampList = stampList;
        this.stampImage = stampImage;
        this.emptyGroup = emptyGroup;
    }

    public static RallyStampBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The binding the layout produces must be a RallyStampBinding, or the generic return fails
        // with a ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_rally_stamp_detail, root, attachToRoot);
    }
}
