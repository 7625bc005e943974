/*
 * Declares the call through which a component injects a given health care activity.
 */
package app.healthcare;

import jp.elrirel.wallet.presentation.view.health.HealthCareActivity;

/**
 * Entry point used to inject the health care activity.
 */
public interface HealthCareActivityInjector {
    void injectHealthCareActivity(HealthCareActivity healthCareActivity);
}
