package app.auth.ui;

/**
 * Hilt entry point for LoginActivity.
 */
public interface LoginInjector {

    // Injects the login activity.
    void inject();
}
