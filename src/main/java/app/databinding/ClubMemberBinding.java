/*
 * Holds one image and four text views for a club member layout, plus the member that subclasses
 * store in setMember. Three getters return the first, second and fourth text views under purpose
 * names. inflate creates the binding from the fragment_club_member_detail layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.ClubMember;

public abstract class ClubMemberBinding extends ViewDataBinding {
  public ClubMember mMember;
  @androidx.annotation.NonNull
  public final TextView firstText;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final TextView secondText;

  @androidx.annotation.NonNull
  public final TextView thirdText;

  @androidx.annotation.NonNull
  public final TextView fourthText;

  public ClubMemberBinding(Object _bindingComponent, View _root,
      TextView firstText,
      ImageView imageView,
      TextView secondText,
      TextView thirdText,
      TextView fourthText) {
    super(0, _root, _bindingComponent);
    this.firstText = firstText;
    this.imageView = imageView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setMember(ClubMember member);

  public static final int DEFAULT_STATE = 0;

  /**
   * Returns firstText. getMemberNo and getClubRewards likewise return secondText and fourthText;
   * thirdText has no getter.
   */
  public TextView getClubDesc() {
    return firstText;
  }

  public TextView getMemberNo() {
    return secondText;
  }

  public TextView getClubRewards() {
    return fourthText;
  }

  /**
   * DataBindingUtil inflates the layout and returns the binding registered for it, attaching the
   * result to root only when attachToRoot is true.
   */
  public static ClubMemberBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_club_member_detail, root, attachToRoot);
  }
}
