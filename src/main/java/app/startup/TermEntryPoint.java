/*
 * Declares the hook through which the dependency component injects a TermActivity.
 */
package app.startup;

import jp.elrirel.wallet.presentation.view.start.TermActivity;

public interface TermEntryPoint{
    void injectTerm(TermActivity arg0);
}
