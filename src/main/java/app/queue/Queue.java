/*
 * Minimal queue contract of T values for offering, polling, checking and clearing.
 */
package app.queue;

public interface Queue<T> {

    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}
