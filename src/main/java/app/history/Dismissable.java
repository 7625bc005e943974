/*
 * Callback contract with one no-argument method signalling a dismissal.
 */
package app.history;

public interface Dismissable {

    public void onDismiss();
}
