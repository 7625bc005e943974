/*
 * Thin wrapper over one CompositeDisposable that also serves as a DisposableContainer for the
 * addTo helper.
 */
package disposable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Holds the subscriptions of a screen so they can be released together: [clear] releases those
 * added so far and keeps the bag usable, [dispose] releases them and every one added later.
 */
class DisposableBag() : Disposable, DisposableContainer {

    /** The form the compiled callers use (default-argument constructor); the value is not used. */
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : this()

    private val disposables = CompositeDisposable()

    /**
     * Once the bag is disposed, an added disposable is disposed at once and false is returned.
     */
    override fun add(d: Disposable): Boolean = disposables.add(d)

    /**
     * remove disposes what it takes out; delete takes it out without disposing it.
     */
    override fun remove(d: Disposable): Boolean = disposables.remove(d)

    override fun delete(d: Disposable): Boolean = disposables.delete(d)

    fun clear() = disposables.clear()

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
