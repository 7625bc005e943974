package app.observers;

/**
 * Implemented by the generated component; the URL payment fragment base calls inject() once, on
 * its first attach.
 */
public interface CompleteFragmentComponent {
    void inject();
}
