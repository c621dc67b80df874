/*
 * Holds two untyped slots whose meaning is set by the constructor that fills them, and each method
 * casts those slots to the types it needs. A method therefore only works on an instance built by
 * the matching constructor. The WorkDatabase constructor backs the transaction and preference
 * query methods, and the kind 8 constructor's synchronized maps feed failPendingCalls. The Map
 * constructor builds clamped weights with a sorted key list, and the plain kind constructor builds
 * a locale-dependent letter table through updateLocales.
 */
package app.batch;

import android.animation.Animator;
import android.database.Cursor;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.RemoteException;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class AppStateHolder implements RemoteOperation, LogEventListener, ValueSupplier {
    /**
     * Fixed at construction; only toString reads it, and it delegates to the weight map only when
     * this is 4.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    public AppStateHolder() {
        this.kind = 6;
    }

    public AppStateHolder(int kind) {
        this.kind = kind;
        // Kinds 7, 13 and 14 leave both slots null, and kind 8 gets two synchronized weak maps.
        // Every other kind gets a LinkedHashMap in secondary before updateLocales runs, because
        // updateLocales clears and refills that map and replaces the empty list in primary.
        if (kind != 7) {
            if (kind != 8) {
                if (kind != 13) {
                    if (kind != 14) {
                        this.primary = Collections.emptyList();
                        this.secondary = new LinkedHashMap();
                        updateLocales();
                        return;
                    }
                    return;
                }
                return;
            }
            this.primary = Collections.synchronizedMap(new WeakHashMap());
            this.secondary = Collections.synchronizedMap(new WeakHashMap());
            return;
        }
    }

    public AppStateHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the value in primary and the uploader in secondary, which onLogEvent later calls
     * back.
     */
    public AppStateHolder(LogUploader uploader, String value) {
        this.kind = 11;
        this.primary = value;
        this.secondary = uploader;
    }

    /**
     * Ignores source and extras and always reports success to the uploader stored in secondary.
     */
    @Override
    public final void onLogEvent(String source, int code, Throwable error, byte[] data, Map extras) {
        ((LogUploader)this.secondary).onUploadResult(true, code, error, data);
    }

    /**
     * Non-positive weights are dropped and larger ones are capped at 1. For example, {a:0.5,
     * b:1.5, c:0} keeps a as 0.5 and b as 1.0. The surviving keys are then copied into the list
     * and sorted with a comparator that receives this holder.
     */
    public AppStateHolder(Map map) {
        this.kind = 4;
        this.primary = new WeightMap();
        this.secondary = new ArrayList();
        ((WeightMap)this.primary).ensureCapacity(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((Float)entry.getValue()).floatValue() <= 0.0f) continue;
            ((WeightMap)this.primary).put((String) entry.getKey(), Math.min(1.0f, ((Float)entry.getValue()).floatValue()));
        }
        ((ArrayList)this.secondary).clear();
        ((ArrayList)this.secondary).ensureCapacity(((WeightMap)this.primary).size);
        ((ArrayList)this.secondary).addAll(((WeightMap)this.primary).keySet());
        Collections.sort((ArrayList)this.secondary, new DispatchComparator(2, this));
    }

    public AppStateHolder(Animation animation) {
        this.kind = 2;
        this.primary = animation;
        this.secondary = null;
    }

    public AppStateHolder(Animator animator) {
        this.kind = 2;
        this.primary = null;
        this.secondary = animator;
    }

    public AppStateHolder(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = new LocalDatabase(workDatabase);
        this.secondary = new DatabaseAdapter(this, workDatabase, 1);
    }

    public AppStateHolder(TextView textView) {
        this.kind = 1;
        this.primary = textView;
    }

    public AppStateHolder(Registry registry) {
        this.kind = 15;
        this.primary = registry;
        this.secondary = Collections.synchronizedMap(new HashMap());
    }

    /**
     * Each map is copied while holding its own lock, so the failure calls below run on snapshots
     * without holding the lock. When all is false, only entries whose Boolean value is true are
     * failed. Pending results in primary are forced to fail with the status, and task sources in
     * secondary get an ApiException wrapping it.
     */
    public final void failPendingCalls(boolean all, Status status) {
        HashMap primarySnapshot;
        HashMap secondarySnapshot;
        Map map = (Map)this.primary;
        synchronized(map) {
            primarySnapshot = new HashMap((Map)this.primary);
        }
        Map map2 = (Map)this.secondary;
        synchronized(map2) {
            secondarySnapshot = new HashMap((Map)this.secondary);
        }
        Iterator iterator = primarySnapshot.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (!all && !((Boolean)entry.getValue())) continue;
            DebugTrace.trace(entry.getKey());
            ((BasePendingResult)entry.getKey()).forceFailureUnlessReady(status);
        }
        Iterator taskIterator = secondarySnapshot.entrySet().iterator();
        while (taskIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)taskIterator.next();
            if (!all && !((Boolean)entry.getValue())) continue;
            ((TaskSource)entry.getKey()).setException(new ApiException(status));
        }
    }

    /**
     * Sends the request in secondary through the service in primary with a new TaskSource.
     */
    @Override
    public final void execute() {
        RemoteService service = (RemoteService)this.primary;
        RemoteRequest request = (RemoteRequest)this.secondary;
        try {
            service.send(request, true, new TaskSource());
        } catch (RemoteException remoteException) {
            return;
        }
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped, but endTransaction still runs in the
     * finally block. The transaction is then closed without being marked successful.
     */
    public final void runInTransaction(PreferenceEntry preference) {
        ((LocalDatabase)this.primary).assertNotSuspending();
        ((LocalDatabase)this.primary).beginTransaction();
        try {
            ((InsertAdapter)this.secondary).insert(preference);
            ((LocalDatabase)this.primary).setTransactionSuccessful();
            return;
        } finally {
            ((LocalDatabase)this.primary).endTransaction();
        }
    }

    /**
     * Returns true when the bundle has no session id or the tracker doesn't know that session.
     * Returns false when the session's status is 6. Otherwise it needs at least one pack name and
     * returns true only if SessionStates.canTransition rejects moving from the session's status to
     * the first pack's status.
     */
    @Override
    public final Object get() {
        SessionTracker tracker = (SessionTracker)this.primary;
        Bundle bundle = (Bundle)this.secondary;
        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) {
            return true;
        }
        if (!tracker.sessions.containsKey(sessionId)) {
            return true;
        }
        SessionEntry entry = (SessionEntry) tracker.sessions.get(sessionId);
        if (entry.state.status == 6) {
            return false;
        }
        List<String> list = bundle.getStringArrayList("pack_names");
        if (list == null || list.isEmpty()) {
            throw new SessionException("Session without pack received.");
        }
        int packStatus = bundle.getInt(BundleKeys.packKey("status", list.get(0)));
        return !SessionStates.canTransition(entry.state.status, packStatus);
    }

    /**
     * Collects every missing part before failing. With both slots null, the message reads "Missing
     * required properties: key value".
     */
    public final KeyValuePair build() {
        String missing = (String)this.primary == null ? " key" : "";
        if ((String)this.secondary == null) {
            missing = missing.concat(" value");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new KeyValuePair((String)this.primary, (String)this.secondary);
    }

    /**
     * Returns null both when no row matches and when long_value is SQL NULL. The finally block
     * closes the cursor and releases the query even if reading throws.
     */
    public final Long getLongPreference(String key) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        ((LocalDatabase)this.primary).assertNotSuspending();
        Cursor cursor = QueryUtils.query((LocalDatabase)this.primary, query, false);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Events without a name are dropped. A missing params bundle is replaced by an empty one so
     * the origin check and the receiver never see null.
     */
    public final void onAnalyticsMessage(int id, Bundle bundle) {
        String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, bundle);
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
        String name = bundle.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        // Params whose "_o" entry is "clx" go to the receiver in primary, and all others go to the
        // one in secondary.
        boolean clxOrigin = "clx".equals(params.getString("_o"));
        AnalyticsEventReceiver receiver = clxOrigin ? (AnalyticsEventReceiver)this.primary : (AnalyticsEventReceiver)this.secondary;
        if (receiver == null) {
            return;
        }
        receiver.onEvent(params, name);
    }

    @Override
    public final String toString() {
        if (this.kind != 4) {
            return super.toString();
        }
        return ((WeightMap)this.primary).toString();
    }

    /**
     * Rebuilds the per-letter ordering table from the current default locales, storing the locale
     * list in primary.
     */
    public final void updateLocales() {
        List locales = PlatformFlags.hasLocaleList ? LocaleLists.toList(LocaleList.getDefault()) : Collections.singletonList(Locale.getDefault());
        this.primary = locales;
        ((Map)this.secondary).clear();
        if (locales.isEmpty()) {
            return;
        }
        // Walks from the least to the most preferred locale, so the first locale's entries are
        // written last and win on shared letters. With locales de then sv, sv marks two of its
        // letters DISTINCT, then de overwrites them as WITH_LETTER.
        for (int index = locales.size() - 1; index >= 0; index--) {
            String language = ((Locale) locales.get(index)).getLanguage();
            if (language != null) {
                switch (language) {
                    case "sv": 
                    case "fi": {
                        ((Map)this.secondary).put(Character.valueOf('\u00e5'), LetterOrder.DISTINCT);
                        ((Map)this.secondary).put(Character.valueOf('\u00e4'), LetterOrder.DISTINCT);
                        ((Map)this.secondary).put(Character.valueOf('\u00f6'), LetterOrder.DISTINCT);
                        break;
                    }
                    case "nb": 
                    case "nn": 
                    case "no": 
                    case "da": {
                        ((Map)this.secondary).put(Character.valueOf('\u00e6'), LetterOrder.DISTINCT);
                        ((Map)this.secondary).put(Character.valueOf('\u00f8'), LetterOrder.DISTINCT);
                        ((Map)this.secondary).put(Character.valueOf('\u00e5'), LetterOrder.DISTINCT);
                        break;
                    }
                    case "fil": {
                        ((Map)this.secondary).put(Character.valueOf('\u00f1'), LetterOrder.DISTINCT);
                        break;
                    }
                    case "de": {
                        ((Map)this.secondary).put(Character.valueOf('\u00e4'), LetterOrder.WITH_LETTER);
                        ((Map)this.secondary).put(Character.valueOf('\u00f6'), LetterOrder.WITH_LETTER);
                        ((Map)this.secondary).put(Character.valueOf('\u00fc'), LetterOrder.WITH_LETTER);
                        break;
                    }
                    case "es": {
                        ((Map)this.secondary).put(Character.valueOf('\u00f1'), LetterOrder.DISTINCT);
                    }
                }
            }
        }
    }
}
