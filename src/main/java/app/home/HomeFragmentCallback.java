/*
 * Callback contract whose one method hands over the HomeFragment to bind.
 */
package app.home;

import jp.elrirel.wallet.presentation.view.home.HomeFragment;

public interface HomeFragmentCallback {

    public abstract void bindHome(HomeFragment viewBinding);
}
