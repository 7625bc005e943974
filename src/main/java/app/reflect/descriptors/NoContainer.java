/*
 * SourceContainer implementation with no members; SourceContainer.NO_CONTAINER holds a shared
 * instance of it.
 */
package app.reflect.descriptors;

public final class NoContainer implements SourceContainer {
}
