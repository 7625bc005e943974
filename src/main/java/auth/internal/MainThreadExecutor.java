package auth.internal;

import android.os.Looper;

import java.util.concurrent.Executor;

import app.auth.o5_2;

/**
 * Runs each command on the main thread by posting it to the main looper.
 */
public final class MainThreadExecutor implements Executor {
   public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
   public final o5_2 handler = new o5_2(Looper.getMainLooper());

   @Override
   public final void execute(Runnable command) {
      this.handler.post(command);
   }
}
