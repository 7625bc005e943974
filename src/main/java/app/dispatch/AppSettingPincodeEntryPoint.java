/*
 * Single injection hook that AppSettingPincodeInjectionListener calls on the activity's component.
 */
package app.dispatch;

public interface AppSettingPincodeEntryPoint { void injectAppSettingPincodeActivity(); }
