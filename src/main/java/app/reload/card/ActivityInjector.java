/*
 * Declares inject6, which InjectionCallback calls on the activity's generated component.
 */
package app.reload.card;

public interface ActivityInjector {
    void inject6();
}
