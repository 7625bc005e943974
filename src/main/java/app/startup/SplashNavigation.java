package app.startup;

/**
 * Moves on from the splash screen.
 */
public interface SplashNavigation {
    void navigateNext();
}
