package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Activity-retained Hilt component.
 */
public abstract class HiltBaseViewHolder
		implements ActivityRetainedComponent,
		ActivityComponentManager.ActivityComponentBuilderEntryPoint,
		HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
		GeneratedComponent {
}
