/*
 * Binds one club member row: a card, an image and a name text, plus a public clubMember field.
 * setClubMember is abstract, so a subclass decides how a member reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.model.ClubMember;

public abstract class ClubMemberItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView nameText;
    public ClubMember clubMember;

    /**
     * The parameter order differs from the field order: the root comes first and the binding
     * component last.
     */
    public ClubMemberItemBinding(final View _root, final ImageView imageView, final TextView nameText, final CardView cardView, final Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.nameText = nameText;
    }

    public abstract void setClubMember(ClubMember member);
}
