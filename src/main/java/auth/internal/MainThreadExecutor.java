/*
 * Executor that runs each Runnable on the Android main thread by posting it to a Handler on the
 * main Looper, with INSTANCE shared.
 */
package auth.internal;

import android.os.Looper;

import java.util.concurrent.Executor;

import android.os.Handler;

public final class MainThreadExecutor implements Executor {
   public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
   public final Handler handler = new Handler(Looper.getMainLooper());

   @Override
   public final void execute(Runnable command) {
      this.handler.post(command);
   }
}
