package app.auth.ui;

/**
 * Hilt entry point for LoginAuthenticationFragment.
 */
public interface FragmentInjector {

    // Injects the login authentication fragment.
    void inject();
}
