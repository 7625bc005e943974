/*
 * Maps each throwable to its own list. The map keys are references registered with a queue, and
 * keys that the queue hands back are purged on the next lookup. kind picks which key class is
 * used, and every kind builds the same map and queue. listFor drains the queue, then returns the
 * existing list or installs a new one.
 */
package app.auth;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;

public final class WeakThrowableCache {
    public final int kind;
    public final ReferenceQueue referenceQueue;
    public final ConcurrentHashMap entries;

    public WeakThrowableCache(int n) {
        this.kind = n;
        switch (n) {
            default: {
                // Every branch uses initial capacity 16, load factor 0.75 and concurrency level
                // 10; kind 2 falls out of the switch into the identical setup below.
                this.entries = new ConcurrentHashMap(16, 0.75f, 10);
                this.referenceQueue = new ReferenceQueue();
                return;
            }
            case 1: {
                this.entries = new ConcurrentHashMap(16, 0.75f, 10);
                this.referenceQueue = new ReferenceQueue();
                return;
            }
            case 2: 
        }
        this.entries = new ConcurrentHashMap(16, 0.75f, 10);
        this.referenceQueue = new ReferenceQueue();
    }

    public final List listFor(Throwable throwable) {
        // Kind 0 uses WeakThrowableKey, kind 1 uses compat.WeakThrowableRef, and any other value,
        // such as 2, uses legacy.ThrowableWeakKey; the steps are otherwise the same.
        switch (this.kind) {
            default: {
                // Drop entries whose throwables have been collected.
                ReferenceQueue queue = this.referenceQueue;
                while (true) {
                    Reference reference = queue.poll();
                    if (reference == null) {
                        break;
                    }
                    // Only stored keys are registered with the queue, so every reference it
                    // returns is a map key, and it is removed here.
                    this.entries.remove(reference);
                    queue = this.referenceQueue;
                }
                // The probe key is built without a queue, so it is never enqueued; it finds a
                // match only through the key class's equals and hashCode.
                legacy.ThrowableWeakKey lookupKey = new legacy.ThrowableWeakKey(throwable, null);
                List list = (List) this.entries.get(lookupKey);
                if (list == null) {
                    // Two threads may both miss the get. putIfAbsent lets only the first list in,
                    // and the other thread adopts that list, so each throwable maps to a single
                    // list.
                    list = new Vector(2);
                    List existing = (List) this.entries.putIfAbsent(new legacy.ThrowableWeakKey(throwable, this.referenceQueue), list);
                    if (existing != null) {
                        list = existing;
                    }
                }
                return list;
            }
            case 1: {
                ReferenceQueue queue = this.referenceQueue;
                while (true) {
                    Reference reference = queue.poll();
                    if (reference == null) {
                        break;
                    }
                    this.entries.remove(reference);
                    queue = this.referenceQueue;
                }
                compat.WeakThrowableRef lookupKey = new compat.WeakThrowableRef(throwable, null);
                List list = (List) this.entries.get(lookupKey);
                if (list == null) {
                    list = new Vector(2);
                    List existing = (List) this.entries.putIfAbsent(new compat.WeakThrowableRef(throwable, this.referenceQueue), list);
                    if (existing != null) {
                        list = existing;
                    }
                }
                return list;
            }
            case 0: 
        }
        ReferenceQueue queue = this.referenceQueue;
        while (true) {
            Reference reference = queue.poll();
            if (reference == null) {
                break;
            }
            this.entries.remove(reference);
            queue = this.referenceQueue;
        }
        WeakThrowableKey lookupKey = new WeakThrowableKey(throwable, null);
        List list = (List) this.entries.get(lookupKey);
        if (list == null) {
            list = new Vector(2);
            List existing = (List) this.entries.putIfAbsent(new WeakThrowableKey(throwable, this.referenceQueue), list);
            if (existing != null) {
                list = existing;
            }
        }
        return list;
    }
}
