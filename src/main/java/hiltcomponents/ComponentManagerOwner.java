/*
 * Lets an implementer supply only componentManager(); the default generatedComponent returns that
 * same object, so both names give one component.
 */
package hiltcomponents;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity that creates its Hilt component lazily: componentManager() returns the component,
 * which Hilt reads as generatedComponent() (entry points, view-model factories).
 */
public interface ComponentManagerOwner extends GeneratedComponentManager<Object> {

    Object componentManager();

    @Override
    default Object generatedComponent() {
        return componentManager();
    }
}
