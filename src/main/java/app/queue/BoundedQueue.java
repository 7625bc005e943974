/*
 * Queue of Object values that can also be disposed and sized.
 */
package app.queue;

import io.reactivex.disposables.Disposable;

public interface BoundedQueue<T> extends Disposable, Queue<Object> {

    int size();
}
