/*
 * Packs many unrelated small helpers into one class: each constructor sets kind and decides what
 * the two untyped slots, primary and secondary, hold. Each method casts those slots to the types
 * its own task needs, so a method only works on a holder built with matching contents. The
 * ModulusField constructor and the polynomial methods do polynomial arithmetic modulo 929, with
 * coefficients stored highest degree first. Kind 15 caches a BitMatrix lazily, kind 1 adds emoji
 * support to an EditText, and the shared GServices reader registers a content observer until
 * clearInstance.
 */
package app.tagged;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.elrirel.toyamakankou.R;

import org.json.JSONException;
import org.json.JSONObject;

import settings.BaseFragment;

import app.auth.CompiledPattern;
import app.auth.DefaultMatcher;
import app.auth.DefaultTokenIterator;
import app.auth.JsonSerializable;
import app.auth.MatcherHolder;
import app.auth.PatternSupport;
import app.auth.RegexPattern;
import app.auth.RegexTokenIterator;
import app.auth.TokenIterator;

import app.messaging.BinderMessenger;
import app.messaging.MessengerRpc;

import app.util.AppUtils;
import app.util.Checks;
import app.util.collections.CollectionExt;
import app.util.collections.TaskContinuations;
import app.util.map.ArrayMap;

import app.repository.NavigationUtils;
import app.repository.Styleables;

import app.core.AppCore;
import app.core.FeatureFlags;
import app.core.ResultContinuations;
import app.core.ScheduledTask;
import app.core.SessionTracker;

import app.reflect.descriptors.ClassLikeDescriptor;
import app.reflect.descriptors.ClassifierDescriptor;

import barcode.ModulusField;
import callbacks.CursorHandler;
import checks.Preconditions;
import common.MultiHandler;
import components.ComponentRuntime;
import deferred.Deferred;
import deferred.EventBatch;
import delivery.IntentDispatcher;
import emoji.EmojiEditTextHelper;
import emoji.EmojiInputConnection;
import emoji.EmojiKeyListener;
import emoji.EmojiTextWatcher;
import encoding.Encoding;
import fragments.PackageFragmentProvider;
import gservices.GservicesCall;
import imaging.Binarizer;
import incremental.LookupLocation;
import inject.InstanceProvider;
import inject.ListenerSet;
import lazy.JavaPackageScope;
import lazy.PackageFragment;
import listeners.Listener;
import listeners.RemovalCallback;
import listeners.RemovalEvent;
import matrix.BitMatrix;
import names.FqName;
import persistence.EventStore;
import persistence.PersistedEvent;
import persistence.StoredEvent;
import platform.SdkCheck;
import reflection.ReflectJavaClass;
import runtime.Intrinsics;
import scopes.MemberScope;
import session.ContextProvider;
import session.SessionConfig;
import session.SessionHelper;
import sqlite.SqlProgram;
import sqlite.SqlQuery;
import structure.JavaClass;
import tasks.Task;
import tasks.TaskContinuation;
import transport.EventInternal;
import transport.TransportContext;

public final class TaggedHolder implements GservicesReader, SqlQuery, EventStore.Query, TaskContinuation, JsonSerializable, InstanceProvider, RemovalCallback, Deferred.Handler {

    /**
     * Selects the case in toString and handleResult; every other method ignores it and relies on
     * the caller to use a holder whose slots have the right types.
     */
    public int kind;
    /**
     * First slot; its type depends on the constructor, e.g. the ModulusField for polynomials, the
     * Binarizer for kind 15, or the Context for the GServices reader.
     */
    public Object primary;
    /**
     * Second slot; e.g. the coefficient array for polynomials, the cached BitMatrix for kind 15,
     * or the content observer for the GServices reader.
     */
    public Object secondary;
    /**
     * Shared GServices reader, created lazily by getInstance and reset by clearInstance; both take
     * the class lock before touching it.
     */
    public static TaggedHolder instance;

    /**
     * Only kind 3 gets an AtomicReference in primary and an ArrayMap in secondary; any other kind
     * leaves both null, and a null primary makes readGservicesValue return null.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        if (i != 3) {
            primary = null;
            secondary = null;
            return;
        }
        primary = new AtomicReference<>();
        secondary = new ArrayMap<>();
    }

    /**
     * Stores both slots as given, with no checks; the caller must pick values whose types match
     * what the methods used on this holder cast to.
     */
    public TaggedHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 15 leaves secondary null, so getLazyResult computes the matrix the first time it is
     * asked for.
     */
    public TaggedHolder(Binarizer binarizer) {
        this.kind = 15;
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.primary = binarizer;
    }

    /**
     * Kind 17: resolveClassDescriptor reads the provider from primary to find package fragments.
     */
    public TaggedHolder(PackageFragmentProvider fragmentProvider) {
        BaseFragment.Default defaults = BaseFragment.DEFAULT;
        this.kind = 17;
        this.primary = fragmentProvider;
        this.secondary = defaults;
    }

    /**
     * On the first call, a permission check result of 0 gives a holder that keeps the context and
     * registers a content observer. Any other result gives a kind 0 holder with no context, whose
     * lookups all return null. Later calls ignore their context until clearInstance clears the
     * field.
     */
    public static TaggedHolder getInstance(Context context) {
        synchronized (TaggedHolder.class) {
            if (instance == null) {
                instance = (AppUtils.checkPermissionAndOp(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0 ? new TaggedHolder(context, 0) : new TaggedHolder(0));
            }
            return instance;
        }
    }

    /**
     * A top-level class is looked up by name in the scope of the first package fragment for its
     * FqName's parent. A nested class recurses to its outer class first, then asks that
     * descriptor's inner-classes scope for the name. Returns null when a top-level class has no
     * FqName, when no fragment exists, or when the outer descriptor, the scope or a class-like
     * classifier is missing.
     */
    public final ClassLikeDescriptor resolveClassDescriptor(JavaClass javaClass) {
        FqName fqName = javaClass.getFqName();
        if (fqName != null) {
            javaClass.checkOrigin();
        }
        ReflectJavaClass outerClass = javaClass.getOuterClass();
        ClassLikeDescriptor descriptor = null;
        if (outerClass == null) {
            if (fqName == null) {
                return null;
            }
            FqName parent = fqName.parent();
            Intrinsics.checkValueNotNull("fqName.parent()", parent);
            // Only the first fragment is searched; an empty result leaves descriptor null.
            PackageFragment fragment = CollectionExt.firstOrNull(((PackageFragmentProvider) this.primary).getPackageFragments(parent));
            if (fragment != null) {
                JavaPackageScope packageScope = fragment.scope.javaScope;
                descriptor = packageScope.findClass(javaClass.getName(), javaClass);
            }
            return descriptor;
        }
        ClassLikeDescriptor outerDescriptor = resolveClassDescriptor(outerClass);
        MemberScope unsubstitutedInnerClassesScope = outerDescriptor == null ? null : outerDescriptor.getUnsubstitutedInnerClassesScope();
        ClassifierDescriptor classifier = unsubstitutedInnerClassesScope == null ? null : unsubstitutedInnerClassesScope.getContributedClassifier(javaClass.getName(), LookupLocation.FROM_JAVA_LOADER);
        // descriptor is still null on this path, so a classifier that is not class-like yields
        // null.
        return classifier instanceof ClassLikeDescriptor ? (ClassLikeDescriptor) classifier : descriptor;
    }

    /**
     * Forwards the same batch to both handlers, primary first and then secondary; both slots must
     * be Deferred.Handler instances.
     */
    @Override
    public final void onEventBatch(EventBatch batch) {
        int marker = ComponentRuntime.MARKER;
        ((Deferred.Handler) this.primary).onEventBatch(batch);
        ((Deferred.Handler) this.secondary).onEventBatch(batch);
    }

    @Override
    public final void removeListener(RemovalEvent event) {
        // Removes the listener held in secondary from the set held in primary while holding the
        // set's lock. This keeps the removal in step with any other code that synchronizes on that
        // lock.
        ListenerSet listenerSet = (ListenerSet) this.primary;
        Listener listener = (Listener) this.secondary;
        synchronized (listenerSet.lock) {
            listenerSet.listeners.remove(listener);
        }
    }

    @Override
    public final String toJson() throws JSONException {
        // Both slots must be Strings, as stored by the two-String constructor, which passes each
        // through checkNotEmpty.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("idToken", (String) this.primary);
        jSONObject.put("mfaEnrollmentId", (String) this.secondary);
        return jSONObject.toString();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 15:
                // Kind 15 prints the lazily computed matrix, or an empty string when the binarizer
                // throws NotFoundException.
                try {
                    return getLazyResult().toString();
                } catch (NotFoundException unused) {
                    return "";
                }
            case 16:
                // Kind 16 prints terms from the highest degree down and skips zero coefficients. A
                // coefficient of 1 is written without its number except in the constant term, e.g.
                // {3, 0, 1, 2} gives "3x^3 + x + 2".
                StringBuilder sb = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            sb.append(" - ");
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            sb.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            } else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Wraps the connection in an EmojiInputConnection bound to the helper's EditText. A connection
     * that is already wrapped is returned unchanged so repeated calls do not nest wrappers, and a
     * null connection yields null.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditTextHelper helper = (EmojiEditTextHelper) this.secondary;
        if (inputConnection == null) {
            Objects.requireNonNull(helper);
            return null;
        }
        Objects.requireNonNull(helper.impl);
        if (inputConnection instanceof EmojiInputConnection) {
            return inputConnection;
        }
        return new EmojiInputConnection(helper.impl.editText, inputConnection, editorInfo);
    }

    /**
     * Loads the events stored for one transport context inside the given database. It reads at
     * most the configured batch size of event rows through a CursorHandler that fills the list. It
     * then reads the matching event_metadata rows in one IN query and rebuilds each event that has
     * metadata with those entries added.
     */
    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.primary;
        TransportContext transportContext = (TransportContext) this.secondary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.defaultEncoding;
        Objects.requireNonNull(eventStore);
        ArrayList arrayList = new ArrayList();
        Long contextId = EventStore.getContextId(sQLiteDatabase, transportContext);
        // Without a context id the list stays empty and no event rows are read.
        if (contextId != null) {
            EventStore.withCursor(sQLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(eventStore.config.getLoadBatchSize())), new CursorHandler(2, eventStore, arrayList, transportContext));
        }
        HashMap hashMap = new HashMap();
        // The ids are written into the clause directly, e.g. ids 4, 7 and 9 give "event_id IN
        // (4,7,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            sb.append(((PersistedEvent) arrayList.get(i2)).getId());
            if (i2 < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The kind 4 handler fills hashMap with sets of Metadata keyed by event id, which is the
        // shape the loop below reads.
        EventStore.withCursor(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new MultiHandler(4, hashMap));
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(Long.valueOf(persistedEvent.getId()))) {
                EventInternal.Builder builder = persistedEvent.getEvent().toBuilder();
                for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) hashMap.get(Long.valueOf(persistedEvent.getId()))) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                // ListIterator.set replaces the entry in place, so the order from the first query
                // is kept; events with no metadata stay as loaded.
                listIterator.set(new StoredEvent(persistedEvent.getId(), persistedEvent.getTransportContext(), builder.build()));
            }
        }
        return arrayList;
    }

    @Override
    public final Object handleResult(Task task) {
        boolean z = true;
        switch (this.kind) {
            case 6:
                MessengerRpc rpc = (MessengerRpc) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                if (task.isSuccessful()) {
                    Bundle bundle2 = (Bundle) task.getResult();
                    if (bundle2 == null || !bundle2.containsKey("google.messenger")) {
                        z = false;
                    }
                    if (z) {
                        // Runnable::run as the executor runs the continuation directly on the
                        // thread that completes the task.
                        return rpc.sendRequest(bundle).onSuccessTask(Runnable::run, TaskContinuations.IDENTITY);
                    }
                }
                return task;
            default:
                Context context = (Context) this.primary;
                Intent intent = (Intent) this.secondary;
                Object lock = IntentDispatcher.LOCK;
                if (!SdkCheck.isSupported() || ((Integer) task.getResult()).intValue() != 402) {
                    return task;
                }
                return IntentDispatcher.sendViaBinding(context, intent).continueWithTask(Runnable::run, ResultContinuations.IDENTITY);
        }
    }

    @Override
    public final Object newSessionHelper() {
        // Asks both providers again on each call: the context comes from primary and the
        // SessionConfig from the provider in secondary.
        return new SessionHelper((Context) ((ContextProvider) this.primary).getContext(), (SessionConfig) ((InstanceProvider) this.secondary).newSessionHelper());
    }

    @Override
    public final String readGservicesValue(String str) {
        if (((Context) this.primary) == null) {
            return null;
        }
        try {
            GservicesCall call = new GservicesCall(3, this, str);
            try {
                return (String) call.execute();
            } catch (SecurityException unused) {
                // Clearing the identity makes the call run as this process rather than as the
                // incoming IPC caller; finally restores it even when the retry throws.
                long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    return (String) call.execute();
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }
        } catch (IllegalStateException | SecurityException e) {
            String valueOf = String.valueOf(str);
            Log.e("GservicesLoader", valueOf.length() != 0 ? "Unable to read GServices for: ".concat(valueOf) : new String("Unable to read GServices for: "), e);
            return null;
        }
    }

    /**
     * A strategy of kind 7 yields tokens by iterating matches of its compiled regex, and any other
     * kind uses the default iterator. A null input throws before any work. The result is an
     * unmodifiable list, so callers cannot add to it.
     */
    public final List splitToList(CharSequence charSequence) {
        TokenIterator<String> tokens;
        Objects.requireNonNull(charSequence);
        MultiHandler strategy = (MultiHandler) this.secondary;
        switch (strategy.kind) {
            case 7:
                tokens = new RegexTokenIterator(this, charSequence, new MatcherHolder(((RegexPattern) ((CompiledPattern) strategy.target)).pattern.matcher(charSequence)));
                break;
            default:
                tokens = new DefaultTokenIterator(this, charSequence);
                break;
        }
        ArrayList arrayList = new ArrayList();
        while (tokens.hasNext()) {
            arrayList.add((String) tokens.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Does nothing when the flag is unchanged. Otherwise it first removes the watcher's init
     * callback from EmojiCompat under its write lock, then stores the flag. When enabling, it
     * refreshes the EditText with the current load state.
     */
    public final void setEmojiEnabled(boolean z) {
        EmojiTextWatcher watcher = ((EmojiEditTextHelper) this.secondary).impl.textWatcher;
        if (watcher.enabled != z) {
            if (watcher.initCallback != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                EmojiTextWatcher.InitCallbackImpl initCallback = watcher.initCallback;
                Checks.checkNotNull(initCallback, "initCallback cannot be null");
                ((ReadWriteLock) emojiCompat.mInitLock).writeLock().lock();
                try {
                    emojiCompat.mInitCallbacks.remove(initCallback);
                } finally {
                    ((ReadWriteLock) emojiCompat.mInitLock).writeLock().unlock();
                }
            }
            watcher.enabled = z;
            if (z) {
                EmojiTextWatcher.refresh(watcher.editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    /**
     * NumberKeyListener and EmojiKeyListener instances are returned unchanged, and null stays
     * null; any other listener is wrapped in a new EmojiKeyListener.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            Objects.requireNonNull(((EmojiEditTextHelper) this.secondary).impl);
            if (!(keyListener instanceof EmojiKeyListener)) {
                if (keyListener == null) {
                    return null;
                }
                return new EmojiKeyListener(keyListener);
            }
        }
        return keyListener;
    }

    /**
     * Adds coefficient-wise after aligning the lowest-degree ends of the two arrays. A zero
     * operand makes the method return the other polynomial object itself, not a copy. Throws when
     * the two fields differ.
     */
    public final TaggedHolder addPoly(TaggedHolder other) {
        if (((ModulusField) this.primary).equals(other.primary)) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] iArr = (int[]) this.secondary;
            int[] iArr2 = (int[]) other.secondary;
            // After the swap iArr is the longer array (on equal length it takes other's), so its
            // extra high-degree coefficients are copied unchanged.
            if (iArr.length <= iArr2.length) {
                int[] iArr3 = iArr;
                iArr = iArr2;
                iArr2 = iArr3;
            }
            int[] iArr4 = new int[iArr.length];
            int length = iArr.length - iArr2.length;
            // E.g. {1, 2, 3} + {928, 5}: length is 1, so 1 is copied, then (2 + 928) % 929 = 1 and
            // 3 + 5 = 8, giving {1, 1, 8}.
            System.arraycopy(iArr, 0, iArr4, 0, length);
            for (int i = length; i < iArr.length; i++) {
                // coefficients live in the field modulo 929
                iArr4[i] = (iArr2[i - length] + iArr[i]) % 929;
            }
            // The constructor drops any leading zeros the sum produces, e.g. when the top
            // coefficients cancel.
            return new TaggedHolder((ModulusField) this.primary, iArr4);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    public final void applyAttributes(AttributeSet attributeSet, int i) {
        // Reads the boolean at index 14 of the emoji attributes, defaulting to true when it is
        // absent. The TypedArray is recycled even if reading fails, and the value is applied
        // through setEmojiEnabled.
        TypedArray obtainStyledAttributes = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, Styleables.EMOJI_ATTRS, i, 0);
        boolean z = true;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        setEmojiEnabled(z);
    }

    /**
     * At 0 this returns the constant term, and at 1 the sum of all coefficients modulo 929, e.g.
     * {2, 3, 928} gives 2, then 5, then 933 % 929 = 4. Any other point is evaluated with Horner's
     * rule, starting from the highest coefficient and using field multiplication.
     */
    public final int evaluateAt(int i) {
        if (i == 0) {
            return getCoefficient(0);
        }
        if (i == 1) {
            int i2 = 0;
            for (int i3 : (int[]) this.secondary) {
                i2 = (i2 + i3) % 929;
            }
            return i2;
        }
        int i4 = ((int[]) this.secondary)[0];
        int length = ((int[]) this.secondary).length;
        for (int i5 = 1; i5 < length; i5++) {
            i4 = (((ModulusField) this.primary).multiply(i, i4) + ((int[]) this.secondary)[i5]) % 929;
        }
        return i4;
    }

    /**
     * Caches the result in secondary. A NotFoundException leaves the cache empty, so the next call
     * tries again.
     */
    public final BitMatrix getLazyResult() throws NotFoundException {
        if (((BitMatrix) this.secondary) == null) {
            this.secondary = ((Binarizer) this.primary).computeMatrix();
        }
        return (BitMatrix) this.secondary;
    }

    /**
     * Coefficients are stored highest degree first, so degree i sits at index length - 1 - i; e.g.
     * for {3, 0, 1, 2}, degree 0 is 2 and degree 3 is 3. A negative i, or one above the degree,
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int getCoefficient(int i) {
        return ((int[]) this.secondary)[(((int[]) this.secondary).length - 1) - i];
    }

    /**
     * The zero polynomial {0} has degree 0.
     */
    public final int getDegree() {
        return ((int[]) this.secondary).length - 1;
    }

    /**
     * Looks up the name in the package stored in secondary; getIdentifier returns 0 when no such
     * string exists, and that maps to null.
     */
    public final String getStringByName(String str) {
        int identifier = ((Resources) this.primary).getIdentifier(str, "string", (String) this.secondary);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    /**
     * Checking only the first coefficient is enough because the ModulusField constructor leaves a
     * leading zero only in the one-element array {0}.
     */
    public final boolean isZero() {
        return ((int[]) this.secondary)[0] == 0;
    }

    /**
     * Each pair of coefficients at indices i and j adds its field product into result index i + j,
     * modulo 929. Two arrays of lengths n and m give length n + m - 1, e.g. lengths 3 and 2 give
     * length 4, which is degree 3. A zero operand returns the field's zero, and different fields
     * throw.
     */
    public final TaggedHolder multiplyPoly(TaggedHolder other) {
        if (((ModulusField) this.primary).equals((ModulusField) other.primary)) {
            if (!isZero()) {
                if (!other.isZero()) {
                    int[] iArr = (int[]) this.secondary;
                    int length = iArr.length;
                    int[] iArr2 = (int[]) other.secondary;
                    int length2 = iArr2.length;
                    int[] iArr3 = new int[(length + length2) - 1];
                    for (int i = 0; i < length; i++) {
                        int i2 = iArr[i];
                        for (int i3 = 0; i3 < length2; i3++) {
                            iArr3[i + i3] = (((ModulusField) this.primary).multiply(i2, iArr2[i3]) + iArr3[i + i3]) % 929;
                        }
                    }
                    return new TaggedHolder((ModulusField) this.primary, iArr3);
                }
            }
            return ((ModulusField) this.primary).zero;
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    public final TaggedHolder negatePoly() {
        int[] iArr = new int[((int[]) this.secondary).length];
        for (int i = 0; i < iArr.length; i++) {
            // The final % keeps 0 as 0 instead of 929, while e.g. 5 becomes 924; the degree is
            // unchanged.
            iArr[i] = (929 - ((int[]) this.secondary)[i]) % 929;
        }
        return new TaggedHolder((ModulusField) this.primary, iArr);
    }

    /**
     * Scaling by 0 returns the field's shared zero, and by 1 returns this same holder, so callers
     * cannot rely on getting a new object.
     */
    public final TaggedHolder scaleBy(int i) {
        if (i == 0) {
            return ((ModulusField) this.primary).zero;
        }
        if (i == 1) {
            return this;
        }
        int length = ((int[]) this.secondary).length;
        int[] iArr = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr[i2] = ((ModulusField) this.primary).multiply(((int[]) this.secondary)[i2], i);
        }
        return new TaggedHolder((ModulusField) this.primary, iArr);
    }

    /**
     * Subtracting zero returns this same holder; any other operand is negated and added.
     */
    public final TaggedHolder subtractPoly(TaggedHolder other) {
        if (((ModulusField) this.primary).equals((ModulusField) other.primary)) {
            if (other.isZero()) {
                return this;
            }
            return addPoly(other.negatePoly());
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    /**
     * Removes the pending scheduled task in primary from the tracker's handler when one is set.
     * The store's active flag is cleared only when the tracking feature flag is enabled.
     */
    public final void cancelPending() {
        ((SessionTracker) this.secondary).ensureInitialized();
        ScheduledTask scheduledTask = (ScheduledTask) this.primary;
        if (scheduledTask != null) {
            ((SessionTracker) this.secondary).handler.removeCallbacks(scheduledTask);
        }
        if (((AppCore) ((SessionTracker) this.secondary).core).config.isEnabled(null, FeatureFlags.TRACKING_FLAG)) {
            ((AppCore) ((SessionTracker) this.secondary).core).store().activeFlag.set(false);
        }
    }

    /**
     * Binds by runtime type: Float and Double as doubles; Long, Integer, Short, Byte and Boolean
     * (1 or 0) as longs; byte[] as a blob; String as text; null as NULL. A null array binds
     * nothing. Any other type throws IllegalArgumentException naming the value and index, and the
     * earlier arguments stay bound.
     */
    @Override
    public final void bindArguments(SqlProgram program) {
        Object[] objArr = (Object[]) this.secondary;
        if (objArr != null) {
            int length = objArr.length;
            int i = 0;
            int i2 = 0;
            while (i < length) {
                Object obj = objArr[i];
                // Incrementing first gives 1-based SQLite parameter indexes, so the first element
                // binds at 1; note that bindDouble takes the value before the index, unlike
                // bindLong.
                i2++;
                if (obj == null) {
                    program.bindNull(i2);
                } else if (obj instanceof byte[]) {
                    program.bindBlob(i2, (byte[]) obj);
                } else if (obj instanceof Float) {
                    program.bindDouble((double) ((Float) obj).floatValue(), i2);
                } else if (obj instanceof Double) {
                    program.bindDouble(((Double) obj).doubleValue(), i2);
                } else if (obj instanceof Long) {
                    program.bindLong((long) i2, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    program.bindLong((long) i2, (long) ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    program.bindLong((long) i2, (long) ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    program.bindLong((long) i2, (long) ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    program.bindString(i2, (String) obj);
                } else if (obj instanceof Boolean) {
                    program.bindLong((long) i2, ((Boolean) obj).booleanValue() ? 1 : 0);
                } else {
                    StringBuilder sb = new StringBuilder("Cannot bind ");
                    sb.append(obj);
                    sb.append(" at index ");
                    sb.append(i2);
                    sb.append(" Supported types: null, byte[], float, double,");
                    sb.append(" long, int, short, byte, string");
                    throw new IllegalArgumentException(sb.toString());
                }
                i++;
            }
        }
    }

    /**
     * Valid only on holders whose primary is a String, such as those built by the two-String
     * constructor.
     */
    public final String getIdToken() {
        return (String) this.primary;
    }

    /**
     * Kind 1: wrapInputConnection, wrapKeyListener and setEmojiEnabled all use the helper created
     * here, which is shared with this EditText.
     */
    public TaggedHolder(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        this.secondary = new EmojiEditTextHelper(editText);
    }

    /**
     * Kind 5 picks the wrapper from the binder's interface descriptor: a platform Messenger goes
     * in primary or a BinderMessenger in secondary, and the other slot is set to null. Any other
     * descriptor is logged and rejected with RemoteException.
     */
    public TaggedHolder(IBinder iBinder) throws RemoteException {
        this.kind = 5;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new BinderMessenger(iBinder);
            this.primary = null;
        } else {
            String valueOf = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    /**
     * Kind 16 polynomial with coefficients highest degree first; an empty array throws. Leading
     * zeros are dropped, e.g. {0, 0, 5, 1} becomes {5, 1} and an all-zero array becomes {0}. An
     * array that has no leading zero is stored as given, not copied.
     */
    public TaggedHolder(ModulusField field, int[] iArr) {
        this.kind = 16;
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = field;
        int length = iArr.length;
        if (length <= 1 || iArr[0] != 0) {
            this.secondary = iArr;
            return;
        }
        // strip leading zero coefficients
        int i = 1;
        while (i < length && iArr[i] == 0) {
            i++;
        }
        if (i == length) {
            this.secondary = new int[]{0};
            return;
        }
        int[] iArr2 = new int[(length - i)];
        this.secondary = iArr2;
        System.arraycopy(iArr, i, iArr2, 0, iArr2.length);
    }

    /**
     * Kind 9 holds an id token and an enrollment id, which toJson and getIdToken read back.
     */
    public TaggedHolder(String str, String str2) {
        this.kind = 9;
        Preconditions.checkNotEmpty(str);
        this.primary = str;
        Preconditions.checkNotEmpty(str2);
        this.secondary = str2;
    }

    /**
     * For any i other than 7, this keeps the context and registers a CancelableSource as a content
     * observer on the GServices URI, descendants included; clearInstance later unregisters it for
     * the shared instance. Kind 7 instead keeps the Resources and the package name of a known
     * string resource, which getStringByName uses.
     */
    public TaggedHolder(Context context, int i) {
        this.kind = i;
        if (i != 7) {
            this.primary = context;
            this.secondary = new CancelableSource();
            context.getContentResolver().registerContentObserver(GservicesContract.CONTENT_URI, true, (ContentObserver) this.secondary);
            return;
        }
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Unregisters the observer only when the shared holder has both a context and an observer. It
     * then drops the shared holder so the next getInstance builds a new one.
     */
    public static synchronized void clearInstance() {
        synchronized (TaggedHolder.class) {
            TaggedHolder taggedHolder = instance;
            if (!(taggedHolder == null || ((Context) taggedHolder.primary) == null || ((ContentObserver) taggedHolder.secondary) == null)) {
                ((Context) taggedHolder.primary).getContentResolver().unregisterContentObserver((ContentObserver) taggedHolder.secondary);
            }
            instance = null;
        }
    }

    /**
     * Kind 8 splitter: splitToList reads its strategy from secondary.
     */
    public TaggedHolder(MultiHandler strategy) {
        this.kind = 8;
        DefaultMatcher defaultMatcher = DefaultMatcher.INSTANCE;
        this.secondary = strategy;
        this.primary = defaultMatcher;
    }

    /**
     * Kind 2 keeps the string in primary and leaves secondary null.
     */
    public TaggedHolder(String str) {
        this(2, str, null);
    }

    /**
     * Uses the pattern [.-] through a kind 7 strategy. The pattern is checked once against the
     * empty string here, so a pattern that could match zero characters is rejected before any
     * splitting happens.
     */
    public static TaggedHolder createDelimiterSplitter() {
        int i = PatternSupport.MARKER;
        RegexPattern regexPattern = new RegexPattern(Pattern.compile("[.-]"));
        Matcher matcher = regexPattern.pattern.matcher("");
        Objects.requireNonNull(matcher);
        boolean matches = matcher.matches();
        if (!matches) {
            return new TaggedHolder(new MultiHandler(7, regexPattern));
        }
        throw new IllegalArgumentException(NavigationUtils.lenientFormat("The pattern may not match the empty string: %s", regexPattern));
    }

    /**
     * Kind 10 leaves primary null, and in that case cancelPending skips removing a callback.
     */
    public TaggedHolder(SessionTracker tracker) {
        this.kind = 10;
        this.secondary = tracker;
    }
}
