/*
 * A single no-argument, no-result hook for the activity's generated component.
 */
package app.rally;

/**
 * Implemented by the generated component of the rally activity; called once when the activity's
 * context first becomes available.
 */
public interface RallyActivityComponent {
    void inject();
}
