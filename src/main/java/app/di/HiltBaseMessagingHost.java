package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import jp.elrirel.wallet.service.ElriRelFirebaseMessagingService;
import jp.elrirel.wallet.service.PushNotificationCallback;
import jp.elrirel.wallet.util.ElriRelGlideModule;

/**
 * Singleton Hilt component: injects the application, the messaging service and the Glide module.
 */
public abstract class HiltBaseMessagingHost
		implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
		GeneratedComponent,
		AppInjector,
		ElriRelFirebaseMessagingService.FirebaseEntryPoint,
		PushNotificationCallback.CallbackEntryPoint,
		ElriRelGlideModule.GlideEntryPoint {
}
