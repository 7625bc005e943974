/*
 * Declares one no-argument injectScreen method for a component to implement.
 */
package app.ticket.hold;

public interface ScreenEntryPoint {
    void injectScreen();
}
