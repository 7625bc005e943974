/*
 * Declares injectStampDetailView, called once by HiltStampDetailFragment during attach.
 */
package app.rally;

public interface HiltStampDetailComponent {
    void injectStampDetailView();
}
