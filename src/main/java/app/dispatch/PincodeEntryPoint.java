/*
 * Single injection hook that PincodeInjectionListener calls on the activity's component.
 */
package app.dispatch;

public interface PincodeEntryPoint { void injectPincodeActivity(); }
