/*
 * Marker contract with no methods; NO_CONTAINER is a shared NoContainer constant.
 */
package app.reflect.descriptors;

public interface SourceContainer {
    NoContainer NO_CONTAINER = new NoContainer();
}
