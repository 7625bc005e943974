/*
 * Adds no members to its superclass and only supplies a distinct type.
 */
package app.task;

public class ReloadAuthAction extends com.google.android.gms.common.api.c_2 {
}
