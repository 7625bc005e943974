/*
 * Declares no members, so it carries only its type.
 */
package app.task;

public final class EmptyHolder {
}
