package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base binding for a map screen: text rows, an action button, a map fragment host and a group
 * toggled with a hint.
 */
public abstract class MerchantMapBinding2 extends ViewDataBinding {

  public static final int defaultIndex = 0;

  public final Button actionButton;

  public final FragmentContainerView mapContainer;

  public final Group mapGroup;

  public final TextView hintText;

  public final TextView primaryText;

  public final TextView secondaryText;

  /** The address (primaryText) under the name the merchant map callbacks read. */
  public final TextView address;

  /** The address label (secondaryText) under the name the merchant map callbacks read. */
  public final TextView addressLabel;

  /** The map group (mapGroup) under the name the merchant map callbacks read. */
  public final Group merchantMapGroup;

  /** The no-location hint (hintText) under the name the merchant map callbacks read. */
  public final TextView noLocationHint;

  public MerchantMapBinding2(Object _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText, Button actionButton,
      FragmentContainerView mapContainer, Group mapGroup, TextView hintText) {
    // Zero observed local fields, so only explicit setters mark this binding dirty.
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionButton = actionButton;
    this.mapContainer = mapContainer;
    this.mapGroup = mapGroup;
    this.hintText = hintText;
    this.address = primaryText;
    this.addressLabel = secondaryText;
    this.merchantMapGroup = mapGroup;
    this.noLocationHint = hintText;
  }

    public static MerchantMapBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_merchant_detail_access, root, attachToRoot);
    }
}
