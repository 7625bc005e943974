/*
 * Base binding for a list screen with a RecyclerView, a loading bar and an empty-list message.
 * inflate builds it from the club member list layout, and three getters expose the same views
 * under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListProgressBinding2 extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ConstraintLayout contentLayout;

  public final TextView emptyMessageView;

  public final RecyclerView listView;

  public final ProgressBar loadingBar;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The constructor's parameter order differs from the field order: list, content layout, empty
   * message, loading bar.
   */
  public ListProgressBinding2(Object _bindingComponent, View _root,
      RecyclerView listView, ConstraintLayout contentLayout,
      TextView emptyMessageView, ProgressBar loadingBar) {
    super(LOCAL_FIELD_COUNT, _root, _bindingComponent);
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.emptyMessageView = emptyMessageView;
    this.loadingBar = loadingBar;
  }

  public static ListProgressBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil creates the generated binding for this layout, and the return type is
    // inferred from this method's signature.
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_club_member_list, root, attachToRoot);
  }

  /**
   * Each of these three getters returns the same object as its public field, so callers may use
   * either form.
   */
  public ProgressBar getProgressbar() {
    return loadingBar;
  }

  public TextView getNoListHintText() {
    return emptyMessageView;
  }

  public RecyclerView getClubMemberListRecyclerView() {
    return listView;
  }
}
