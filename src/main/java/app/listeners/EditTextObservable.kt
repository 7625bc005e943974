/*
 * Turns an edit text's content into an RxJava stream of strings: RxBinding's
 * InitialValueObservable hands out the current text through getInitialValue, and each subscription
 * attaches its own TextChangeListener, which emits the whole text after every change and detaches
 * itself when disposed.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jakewharton.rxbinding2.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

class EditTextObservable(view: ExAppCompatEditText) : InitialValueObservable<String>() {

  private val view: TextView = view

  override fun subscribeListener(observer: Observer<in String>?) {
    if (observer != null) {
      val listener = TextChangeListener(view, observer)
      // onSubscribe comes before attaching, so the observer holds the disposable before any change
      // can reach it.
      observer.onSubscribe(listener)
      view.addTextChangedListener(listener)
    }
  }

  override fun getInitialValue(): String {
    return view.text.toString()
  }

  internal class TextChangeListener(
      private val view: TextView,
      private val observer: Observer<in String>?
  ) : MainThreadDisposable(), TextWatcher {

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Typing "a" then "b" emits "a" then "ab"; a null editable or a disposed listener emits
     * nothing.
     */
    override fun afterTextChanged(editable: Editable?) {
      if (editable == null) return
      if (observer != null && !isDisposed) {
        // Detach while emitting so the observer may change the text without re-entering
        view.removeTextChangedListener(this)
        observer.onNext(editable.toString())
        view.addTextChangedListener(this)
      }
    }

    override fun onDispose() {
      view.removeTextChangedListener(this)
    }
  }
}
