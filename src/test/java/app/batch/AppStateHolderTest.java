/*
 * Robolectric tests for AppStateHolder, where each constructor sets the holder up for one job:
 * weighting a map, tracking letters of the default locales, forwarding log events, failing pending
 * tasks, making a remote call, storing long preferences, checking a session bundle, building a
 * key-value pair or routing analytics events. Several jobs report through the shared primary and
 * secondary fields, whose content depends on the constructor, so the tests cast them as needed.
 * Callbacks record their arguments in seen so that order and identity can be checked. The static
 * helpers at the end build locales, bundles and trackers and read results back.
 */
package app.batch;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Looper;
import android.os.RemoteException;

import androidx.work.SystemClock;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStateHolderTest {
    /**
     * Filled by callbacks in arrival order; JUnit creates a new test instance per method, so each
     * test starts with it empty.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void weights() {
        // The insertion order c, b, d, a lets the test tell toString, which keeps that order,
        // apart from secondary, which reorders the keys.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("c", 0.3f);
        map.put("b", 0f);
        map.put("d", 1.5f);
        map.put("a", 1f);
        AppStateHolder holder = new AppStateHolder(map);
        // The zero weight b is dropped and the rest are listed by falling weight: a and d both
        // count as 1.0, so they come before c at 0.3.
        assertEquals(Arrays.asList("a", "d", "c"), holder.secondary);
        // Weights above 1 are capped, so d's 1.5 prints as 1.0, and the entries that are kept stay
        // in insertion order.
        assertEquals("{c=0.3, d=1.0, a=1.0}", holder.toString());
        map.put("x", 0.5d);
        // The 0.5d entry is a Double, and that one value is enough to make the whole map fail.
        assertThrows(ClassCastException.class, () -> new AppStateHolder(map));
    }

    @Test
    public void letterOrder() {
        AppStateHolder holder = new AppStateHolder(3);
        // Here ä and ö are WITH_LETTER, while under fil,fi they come out DISTINCT, so which
        // locales are active changes a letter's kind.
        assertEquals("{å=DISTINCT, ä=WITH_LETTER, ö=WITH_LETTER, ü=WITH_LETTER}", letters(holder, "de,sv"));
        // primary holds the active language tags in list priority order.
        assertEquals("[de, sv]", holder.primary.toString());
        assertEquals("{æ=DISTINCT, ø=DISTINCT, å=DISTINCT, ñ=DISTINCT}", letters(holder, "es,nb"));
        assertEquals("{å=DISTINCT, ä=DISTINCT, ö=DISTINCT, ñ=DISTINCT}", letters(holder, "fil,fi"));
        // English gives an empty map even after the earlier lists, so each updateLocales call
        // replaces the earlier letters instead of adding to them.
        assertEquals("{}", letters(holder, "en"));
    }

    @Test
    public void logEvent() {
        Throwable error = new Throwable();
        byte[] data = {1};
        new AppStateHolder((ok, code, e, d) -> seen.addAll(Arrays.asList(ok, code, e, d)), "v").onLogEvent("s", 7, error, data, null);
        // The listener gets true, the code 7 and the very same Throwable and array, because list
        // equality compares arrays by identity; the tag s and the trailing null are not passed on.
        assertEquals(Arrays.asList(true, 7, error, data), seen);
    }

    @Test
    public void failPendingTasks() {
        AppStateHolder holder = new AppStateHolder(8);
        TaskSource chosen = new TaskSource();
        TaskSource other = new TaskSource();
        // For this constructor secondary holds a map from task source to a flag, read here as a
        // raw Map.
        Map tasks = (Map) holder.secondary;
        // A true flag means the source is failed by either call; a false flag means it fails only
        // when failPendingCalls is passed true, as the two calls below show.
        tasks.put(chosen, true);
        tasks.put(other, false);
        // createFailedResult is the hook a BasePendingResult uses to build its failure, so every
        // status it receives lands in seen.
        BasePendingResult<Result> pending = new BasePendingResult<Result>(Looper.getMainLooper()) {
            @Override
            protected Result createFailedResult(Status status) {
                seen.add(status.getStatusCode());
                return () -> status;
            }
        };
        ((Map) holder.primary).put(pending, true);
        // primary, also a raw map, now holds the pending result; with false, seen gets code 8 once
        // and, of the two sources, only the true-flagged chosen fails.
        holder.failPendingCalls(false, new Status(8));
        assertEquals(Arrays.asList(8), seen);
        assertEquals(8, status(chosen));
        assertFalse(other.getTask().isComplete());
        holder.failPendingCalls(true, new Status(17));
        assertEquals(17, status(other));
        // chosen keeps its first status 8; only other picks up 17.
        assertEquals(8, status(chosen));
    }

    @Test
    public void remoteOperation() {
        RemoteRequest request = new RemoteRequest();
        RemoteService service = (r, oneWay, t) -> seen.addAll(Arrays.asList(r, oneWay, t.getClass()));
        new AppStateHolder(service, 5, request).execute();
        // execute hands the service the request, true for the middle flag and a TaskSource.
        assertEquals(Arrays.asList(request, true, TaskSource.class), seen);
        service = (r, oneWay, t) -> {
            throw new RemoteException();
        };
        // A RemoteException from the service must not escape execute, since this test expects no
        // exception.
        new AppStateHolder(service, 5, request).execute();
    }

    @Test
    public void preferences() {
        // Runnable::run is a direct executor: any work handed to it runs on the calling thread.
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, new SystemClock(), true);
        AppStateHolder holder = new AppStateHolder(db);
        holder.runInTransaction(new PreferenceEntry("k", 5L));
        // A null value is stored without error and reads back as null, the same as a key that was
        // never written.
        holder.runInTransaction(new PreferenceEntry("n", null));
        assertEquals((Long) 5L, holder.getLongPreference("k"));
        assertNull(holder.getLongPreference("n"));
        assertNull(holder.getLongPreference("unknown"));
        // The failing insert marks no success, so the outer transaction rolls back.
        db.beginTransaction();
        holder.runInTransaction(new PreferenceEntry("j", 1L));
        // A null key violates a constraint, and the exception reaches the caller.
        assertThrows(SQLiteConstraintException.class, () -> holder.runInTransaction(new PreferenceEntry(null, 6L)));
        db.setTransactionSuccessful();
        db.endTransaction();
        // One endTransaction leaves no transaction open, so the holder closed its own nested
        // transaction even on the failing insert.
        assertFalse(db.inTransaction());
        assertNull(holder.getLongPreference("j"));
        db.close();
    }

    @Test
    public void sessionCheck() {
        // Untracked ids 0 and 9 give true without pack data; for the tracked ids, pack status 3
        // gives false for both 6 and 2, and status 1 gives true for 2.
        assertEquals(Arrays.asList(true, true, false, false, true), Arrays.asList(session(0, null), session(9, null), session(6, 3), session(2, 3), session(2, 1)));
        // A tracked id whose bundle names no packs is an error, not a false result.
        assertEquals("Session without pack received.", assertThrows(SessionException.class, () -> session(2, null)).getMessage());
    }

    @Test
    public void statusesOnlyMoveOn() {
        // next[from] lists the allowed target states as digits, with index 0 unused: 2 may go to 2
        // through 7, 3 to itself and higher, 4 to 4 through 6 and 7 back to 2 through 6, while 1,
        // 5 and 6 may go nowhere.
        String[] next = {"", "234567", "34567", "456", "", "", "", "23456"};
        for (int from = 1; from <= 7; from++) {
            for (int to = 1; to <= 7; to++) {
                // All 49 pairs are checked, so any pair that is not listed, such as 3 to 2 or 4 to
                // 7, must be refused.
                assertEquals(next[from].contains("" + to), SessionStates.canTransition(from, to));
            }
        }
    }

    @Test
    public void keyValueBuild() {
        AppStateHolder holder = new AppStateHolder(7);
        // Both missing names are reported, key first and separated by a space, and the check runs
        // again on every build call.
        assertEquals("Missing required properties: key value", missing(holder));
        holder.secondary = "v";
        assertEquals("Missing required properties: key", missing(holder));
        // With this constructor primary carries the key and secondary the value, as the shrinking
        // message shows.
        holder.primary = "k";
        KeyValuePair pair = holder.build();
        assertEquals("k=v", pair.key + "=" + pair.value);
    }

    @Test
    public void analyticsRouting() {
        AnalyticsEventReceiver clx = (p, n) -> seen.add("clx:" + n);
        // rest records the name plus the size of its params bundle, which shows whether params
        // arrived.
        AnalyticsEventReceiver rest = (p, n) -> seen.add("rest:" + n + p.size());
        AppStateHolder holder = new AppStateHolder(clx, 13, rest);
        // Origin clx goes only to the clx receiver.
        holder.onAnalyticsMessage(1, event("a", "clx"));
        holder.onAnalyticsMessage(2, event("b", "app"));
        // With no params bundle at all, rest still gets a non-null, empty one, hence c0.
        holder.onAnalyticsMessage(3, event("c", null));
        // A bundle with no name reaches neither receiver.
        holder.onAnalyticsMessage(4, new Bundle());
        // Without a clx receiver, a clx-origin event is dropped rather than passed to rest.
        new AppStateHolder(null, 13, rest).onAnalyticsMessage(5, event("d", "clx"));
        assertEquals(Arrays.asList("clx:a", "rest:b1", "rest:c0"), seen);
    }

    /**
     * Replaces the process-wide default LocaleList before updating, so the holder reads exactly
     * the tags given here.
     */
    private static String letters(AppStateHolder holder, String tags) {
        LocaleList.setDefault(LocaleList.forLanguageTags(tags));
        holder.updateLocales();
        return holder.secondary.toString();
    }

    /**
     * Reads the status code of the ApiException that the task failed with.
     */
    private static int status(TaskSource task) {
        return ((ApiException) task.getTask().getException()).getStatusCode();
    }

    private static String missing(AppStateHolder holder) {
        return assertThrows(IllegalStateException.class, holder::build).getMessage();
    }

    /**
     * Builds a tracker with sessions under keys 2 and 6 and a bundle for the given id; a non-null
     * packStatus adds pack p, with that status stored under the key that BundleKeys.packKey
     * builds.
     */
    private static Object session(int id, Integer packStatus) {
        SessionTracker tracker = new SessionTracker();
        tracker.sessions.put(2, new SessionEntry(new SessionState(2)));
        tracker.sessions.put(6, new SessionEntry(new SessionState(6)));
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", id);
        if (packStatus != null) {
            bundle.putStringArrayList("pack_names", new ArrayList<>(List.of("p")));
            bundle.putInt(BundleKeys.packKey("status", "p"), packStatus);
        }
        return new AppStateHolder(tracker, 0, bundle).get();
    }

    /**
     * Builds an analytics bundle with the event name and, only when an origin is given, a params
     * bundle that holds it under _o.
     */
    private static Bundle event(String name, String origin) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        if (origin != null) {
            Bundle params = new Bundle();
            params.putString("_o", origin);
            bundle.putBundle("params", params);
        }
        return bundle;
    }
}
