package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A screen that owns its Hilt component manager and hands out the component it creates.
 */
public interface ComponentManagerOwner extends GeneratedComponentManager<Object> {
}
