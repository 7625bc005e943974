/*
 * Owns a TokenRefresher and the paused and retryCount state that ForegroundListener reads and
 * writes, and construction registers that listener with the app-wide b_2 tracker.
 */
package auth.internal;

import android.app.Application;
import android.content.Context;

import q7.c_2;
import app.task.b_2;

public final class TokenRefreshManager {
   public final TokenRefresher refresher;
   public volatile boolean paused = false;
   /**
    * Starting at 0 means a return to foreground restarts nothing until retryCount is raised.
    */
   public volatile int retryCount = 0;

   public TokenRefreshManager(c_2 firebaseApp) {
      firebaseApp.a();
      Context context = firebaseApp.a;
      TokenRefresher tokenRefresher = new TokenRefresher(firebaseApp);
      this.refresher = tokenRefresher;
      b_2.a((Application) context.getApplicationContext());
      b_2 appForegroundTracker = b_2.e;
      ForegroundListener listener = new ForegroundListener(this);
      synchronized(appForegroundTracker) {
         appForegroundTracker.c.add(listener);
      }
   }
}
