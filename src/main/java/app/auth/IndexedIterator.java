/*
 * A read-only iterator base whose next walks a list by position, between an index and an end bound
 * held by its IndexedListIterator subclass. Removal is refused, and both Consumer flavors of
 * forEachRemaining hand off to the shared default loop.
 */
package app.auth;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator implements Iterator, j$.util.Iterator {
    @Override
    public final void forEachRemaining(Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public final Object next() {
        // The cast means next works only on IndexedListIterator instances. With index 2 and end 3
        // it returns element 2 and moves index to 3, so the following call throws
        // NoSuchElementException.
        IndexedListIterator iterator = (IndexedListIterator) this;
        int index = iterator.index;
        if (index >= iterator.end) {
            throw new NoSuchElementException();
        }
        iterator.index = index + 1;
        return iterator.list.getAt(index);
    }
}
