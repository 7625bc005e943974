package app.auth.ui;

/**
 * Hilt entry point for LoginFragment.
 */
public interface ScreenInjector {

    // Injects the login fragment.
    void inject();
}
