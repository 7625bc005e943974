/*
 * Pauses the owning TokenRefreshManager and cancels its refresher's posted runnable when the app
 * goes to background, and clears the pause when the app returns.
 */
package auth.internal;

import app.task.b_2;

public final class ForegroundListener implements b_2.a_2 {
   public final TokenRefreshManager owner;

   public ForegroundListener(TokenRefreshManager owner) {
      this.owner = owner;
   }

   @Override
   public final void a(boolean inBackground) {
      if (inBackground) {
         this.owner.paused = true;
         TokenRefresher refresher = this.owner.refresher;
         refresher.handler.removeCallbacks(refresher.refreshRunnable);
      } else {
         this.owner.paused = false;
         TokenRefreshManager manager = this.owner;
         // paused was just cleared, so only a positive retryCount restarts refresh.
         if (manager.retryCount > 0 && !manager.paused) {
            manager.refresher.start();
         }
      }
   }
}
