/*
 * Robolectric tests for SesameIntegration, driven through a real LifecycleRegistry, an EventBus
 * and a shared-preferences file. Helpers install or remove the package PKG in the shadow package
 * manager, write the SEEN preference and cycle the lifecycle, then read connection flags, Tracer
 * log messages and prompt decisions. A connection needs both the installed package and SEEN set to
 * true, and it is made in work the main looper runs, not during the lifecycle call itself. Other
 * tests cover which preference keys invalidate cached shortcut items and what the prompt cards
 * show and launch.
 */
package app.batch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import bitpit.launcher.R;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SesameIntegrationTest implements LifecycleOwner {
    /**
     * PKG is the package the integration looks for, and SEEN is the preference key that gates
     * connection and the permission prompt.
     */
    static final String PKG = "ninja.sesame.app.edge", SEEN = "bitpit.launcher.key.SESAME_PERMISSION_SEEN";
    static final PromptType PERMISSION = PromptType.SESAME_PERMISSION_PROMPT, PRO = PromptType.SESAME_PRO_PROMOTION;
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    final EventBus bus = new EventBus();
    /**
     * Built during field initialization, before any test body runs, while the lifecycle is still
     * INITIALIZED; the constructor alone registers it on the bus.
     */
    final SesameIntegration si = new SesameIntegration(lifecycle, bus, null, null, null, null, app,
            (LauncherHost) SesameSettings::new, null, prefs, new ShortcutFactory("loader", "renderer"));

    /**
     * Needed because the LifecycleRegistry is created with this test as its owner.
     */
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Installs PKG in the shadow package manager; calling it again replaces the entry, which is
     * how a test flips the enabled flag.
     */
    void install(boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.enabled = enabled;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Commits SEEN synchronously, then moves the lifecycle to STARTED and RESUMED; from RESUMED,
     * the STARTED step drops back first, so every call is a pause followed by a resume. Idling the
     * main looper then runs whatever the resume posted.
     */
    void resume(boolean seen) {
        prefs.edit().putBoolean(SEEN, seen).commit();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Messages logged under the Tracer tag, oldest first, used to count connects and disconnects.
     */
    List<String> logs() {
        return ShadowLog.getLogsForTag("Tracer").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static SesameShortcut shortcut(String id) {
        SesameShortcut s = new SesameShortcut();
        s.id = id;
        return s;
    }

    void assertStatus(boolean integrated, boolean enabled, boolean ready) {
        assertEquals(integrated, si.isSesameIntegrated());
        assertEquals(enabled, si.isSesameEnabled());
        assertEquals(ready, si.isSesameReady());
    }

    @Test
    public void startPutsBothPromptObserversOnTheBus() {
        // The constructor alone makes si the only observer for both prompt types.
        assertEquals(Collections.singleton(si), bus.observers.get(PERMISSION));
        assertEquals(Collections.singleton(si), bus.observers.get(PRO));
    }

    @Test
    public void resumeConnectsOnlyWithAppAndSeenPref() {
        resume(true);
        // SEEN alone is not enough; without the package nothing becomes active.
        assertFalse(si.sesameActive);
        install(true);
        resume(true);
        // The package and SEEN together connect once the looper has run.
        assertTrue(si.sesameActive && si.sesameConnected);
        resume(true);
        // Another pause and resume while connected logs no second onConnect.
        assertEquals(List.of("onConnect"), logs());
        resume(false);
        // Clearing SEEN disconnects on the next resume.
        assertFalse(si.sesameActive || si.sesameConnected);
        resume(true);
        shadowOf(app.getPackageManager()).removePackage(PKG);
        resume(true);
        // Removing the package disconnects on the next resume, even with SEEN still true.
        assertFalse(si.sesameActive || si.sesameConnected);
        assertEquals(List.of("onConnect", "onDisconnect", "onConnect", "onDisconnect"), logs());
    }

    @Test
    public void statusFollowsActiveConnectedAndIntegrationState() {
        install(true);
        // Installed but never resumed, so all three report false.
        assertStatus(false, false, false);
        prefs.edit().putBoolean(SEEN, true).commit();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Right after RESUMED, before the looper runs, the integration already counts as
        // integrated but is neither enabled nor ready.
        assertStatus(true, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Running the posted work completes the connection.
        assertStatus(true, true, true);
        install(false);
        // Disabling the installed app turns integrated and ready off at once, with no lifecycle
        // event, while enabled stays true.
        assertStatus(false, true, false);
    }

    @Test
    public void shortcutItemsAreCachedUntilIconKeysChange() {
        ShortcutItem a = si.getShortcutItem(shortcut("a"));
        // The same id returns the cached instance.
        assertSame(a, si.getShortcutItem(shortcut("a")));
        assertEquals(1, a.id);
        // Item ids count up from 1, one per item created.
        assertEquals(2, si.getShortcutItem(shortcut("b")).id);
        // A null id yields null and uses up no number, since the next new item gets 3.
        assertNull(si.getShortcutItem(shortcut(null)));
        prefs.edit().putInt("other", 1).commit();
        prefs.edit().clear().commit();
        // Neither an unrelated key nor clear() drops the cache.
        assertSame(a, si.getShortcutItem(shortcut("a")));
        prefs.edit().putInt("bitpit.launcher.key.SYSTEM_STATE", 1).commit();
        // Writing SYSTEM_STATE invalidates the cache, so a new item with id 3 is built.
        ShortcutItem b = si.getShortcutItem(shortcut("a"));
        assertEquals(3, b.id);
        prefs.edit().putString("bitpit.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", "M0").commit();
        // Writing the adaptive icon shape path invalidates it the same way.
        assertEquals(4, si.getShortcutItem(shortcut("a")).id);
    }

    @Test
    public void permissionPromptShowsWhileAvailableAndUnseen() {
        // With no package installed there is no prompt.
        assertFalse(si.shouldShowPrompt(PERMISSION));
        install(true);
        resume(false);
        // Installed with SEEN false, the permission prompt is due but the pro prompt is not.
        assertTrue(si.shouldShowPrompt(PERMISSION));
        assertFalse(si.shouldShowPrompt(PRO));
        // setPermissionSeen writes SEEN and hides the prompt, but it does not connect by itself:
        // sesameActive stays false until the next resume.
        si.setPermissionSeen(true);
        assertTrue(prefs.getBoolean(SEEN, false));
        assertFalse(si.shouldShowPrompt(PERMISSION));
        assertFalse(si.sesameActive);
    }

    @Test
    public void promptCardsOpenTheSesameMarketListing() {
        PromptContext context = new PromptContext(new CardFactory());
        // Titles are indexed by ordinal, so PromptType must have exactly these two values in this
        // order.
        int[] titles = {R.string.sesame_integration_enable, R.string.sesame_pro_promotion_title};
        for (PromptType type : PromptType.values()) {
            PromptCard card = si.buildPromptCard(type, context);
            assertEquals(titles[type.ordinal()], card.title);
            assertEquals(R.string.button_more, card.button);
            assertEquals(R.drawable.ic_ip_app_ninja_sesame_app_edge, card.icon);
            // onClick opens the market details URI for PKG; getNextStartedActivity consumes each
            // intent, so every pass of the loop sees its own.
            card.onClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + PKG, intent.getDataString());
        }
    }
}
