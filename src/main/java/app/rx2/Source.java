/*
 * Single-method contract that attaches an Observer to a producer of T values.
 */
package app.rx2;

public interface Source<T> {
  void subscribe(Observer<? super T> observer);
}
