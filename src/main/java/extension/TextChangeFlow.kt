package extension

import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

/** The view's text, now and after each change. */
fun TextView.textChangeFlow(): Observable<CharSequence> = RxTextView.textChanges(this)
