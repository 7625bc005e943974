/*
 * Declares injectRallyView, which HiltRallyFragment calls once on attach.
 */
package app.rally;

public interface HiltRallyComponent {
    void injectRallyView();
}
