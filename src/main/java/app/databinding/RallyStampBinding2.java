/*
 * Holds the views of a stamp layout plus a RallyStamp field: a container, a group, title and
 * subtitle texts, and a shaped image. setStamp() is left for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.elrirel.wallet.model.RallyStamp;

public abstract class RallyStampBinding2 extends ViewDataBinding {
  public final ConstraintLayout container;

  public final Group stampGroup;

  public final TextView stampTitle;

  public final TextView stampSubtitle;

  public final ShapeableImageView stampImage;

  public RallyStamp mStamp;

  /**
   * The arguments arrive in a different order from the field declarations, so call sites must
   * follow the parameter list, not the field list.
   */
  public RallyStampBinding2(Object bindingComponent, View root_, Group stampGroup,
      TextView stampTitle, TextView stampSubtitle, ConstraintLayout container, ShapeableImageView stampImage) {
    super(0, root_, bindingComponent);
    this.stampGroup = stampGroup;
    this.stampTitle = stampTitle;
    this.stampSubtitle = stampSubtitle;
    this.container = container;
    this.stampImage = stampImage;
  }
  public abstract void setStamp(RallyStamp stamp);
}
