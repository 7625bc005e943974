/*
 * Executor that posts each runnable to a Handler. The no-argument constructor uses a handler on
 * the main looper, and the other constructor uses the handler it is given.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;



/** Executor that posts tasks to a handler, the main thread's by default. */
public final class MainThreadExecutor implements Executor {
  /**
   * Set to 1 by the main-looper constructor and to 0 by the handler constructor.
   */
  public final int kind;
  public final Handler handler;

  public MainThreadExecutor() {
    this.kind = 1;
    this.handler = new Handler(Looper.getMainLooper());
  }

  public MainThreadExecutor(Handler handler) {
    this.kind = 0;
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable r) {
    switch (kind) {
      case 0:
        handler.post(r);
        return;
      default:
        handler.post(r);
        return;
    }
  }
}
