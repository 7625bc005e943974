/*
 * Static helpers for navigation. One looks up the navigation controller for a view, and the other
 * forwards an empty-argument navigation to KeyUtils. The private constructor keeps the class from
 * being instantiated.
 */
package navigation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Finds the navigation controller of the screen a view belongs to.
 */
public final class NavControllerUtil {

    private NavControllerUtil() {
    }

    /** The view must sit inside a navigation host, or this throws. */
    public static NavController findNavController(View view) {
        // Walks up from the view to the controller set on its nearest navigation host.
        return Navigation.findNavController(view);
    }

    /** Navigates with an empty argument bundle, as {@link app.common.KeyUtils#navigateWithEmptyArgs} does. */
    public static void navigateWithEmptyArgs(NavController controller, int destinationId) {
        app.common.KeyUtils.navigateWithEmptyArgs(controller, destinationId);
    }
}
