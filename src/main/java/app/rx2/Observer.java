/*
 * Receives a Disposable on subscription, each item, an error, or completion.
 */
package app.rx2;

import io.reactivex.disposables.Disposable;

public interface Observer<T> {
  void onSubscribe(Disposable d);

  void onNext(T t);

  void onError(Throwable e);

  void onComplete();
}
