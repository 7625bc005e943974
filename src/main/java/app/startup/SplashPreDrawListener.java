package app.startup;

import android.view.ViewTreeObserver;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    // Cancels every draw pass until this listener is removed
    @Override
    public final boolean onPreDraw() {
        // Returning false holds back drawing, keeping the splash visible until removal.
        return false;
    }
}
