/*
 * A single call with no arguments and no result, made through this component.
 */
package app.observers;

/**
 * Implemented by the generated component; the URL payment fragment base calls refresh() once, on
 * its first attach.
 */
public interface CompleteFragmentComponent {
    void refresh();
}
