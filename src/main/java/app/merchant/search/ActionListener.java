/*
 * Declares one callback, onAction, taking no arguments and returning nothing.
 */
package app.merchant.search;

public interface ActionListener {

    void onAction();
}
