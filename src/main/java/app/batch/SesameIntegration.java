/*
 * Connects the launcher to the Sesame frontend library. It starts or disconnects the library as
 * availability and a stored permission flag change, tracks the library's connect and disconnect
 * callbacks, wraps library shortcuts in cached ShortcutItem objects, and supplies two prompt cards
 * through the event bus. Lifecycle events reach sesameState, and preference changes reach
 * onSharedPreferenceChanged. The status queries combine sesameActive, sesameConnected and the
 * library's own integration state.
 */
package app.batch;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import androidx.lifecycle.Lifecycle;

import bitpit.launcher.R;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.util.SwitchCaseException;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class SesameIntegration
        implements
            SesameInitOnComplete,
            PromptProvider,
            InitCallback,
            SharedPreferences.OnSharedPreferenceChangeListener,
            SesameStatus {
    public static final Companion Companion = new Companion();
    public final EventBus eventBus;
    public final SesameStore sesameStore;
    public final AppScope appScope;
    public final Database database;
    public final ShortcutStore shortcutStore;
    public final Context context;
    public final SesameHost host;
    public final Dispatcher dispatcher;
    public final SharedPreferences prefs;
    public final IntegrationFlags integrationFlags;
    public final StateHolder stateHolder;
    public final ShortcutFactory shortcutFactory;
    public final SesameState sesameState;
    public final CacheHolder shortcutCache;
    public final AtomicInteger shortcutIds;
    public boolean sesameActive;
    public boolean sesameConnected;

    public SesameIntegration(
            Lifecycle lifecycle,
            EventBus eventBus,
            SesameStore sesameStore,
            AppScope appScope,
            Database database,
            ShortcutStore shortcutStore,
            Context context,
            SesameHost host,
            Dispatcher dispatcher,
            SharedPreferences prefs,
            ShortcutFactory shortcutFactory) {
        this.eventBus = eventBus;
        this.sesameStore = sesameStore;
        this.appScope = appScope;
        this.database = database;
        this.shortcutStore = shortcutStore;
        this.context = context;
        this.host = host;
        this.dispatcher = dispatcher;
        this.prefs = prefs;
        this.shortcutFactory = shortcutFactory;
        this.integrationFlags = SesameFlags.flagsOf(0, 1, 2, 1);
        this.stateHolder = new StateHolder(this.integrationFlags);
        // sesameState and shortcutCache are assigned before the lifecycle observer and preference
        // listener are registered below, so any callback arriving through them finds these fields
        // already set.
        this.sesameState = new SesameState(this);
        this.shortcutCache = new CacheHolder(CacheMode.SOFT);
        // Starts at zero, and incrementAndGet hands out 1 for the first shortcut, 2 for the next,
        // and so on.
        this.shortcutIds = new AtomicInteger(0);
        ThemeAttrs.attach(this.host, this);
        lifecycle.addObserver(this.sesameState);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * The new value is true only when integration is available and the permission-seen preference
     * is true. The library is touched only on a change: false to true calls init, and true to
     * false calls disconnect. For example, if it is available but the flag is unset while it was
     * active, it disconnects; a repeat call with the same inputs does nothing.
     */
    public final void refreshSesameState() {
        boolean newSesameActive = false;
        if (this.sesameState.integrationAvailable) {
            // the settings flag is read, but its value is not checked
            boolean settingEnabled = ((LauncherHost) this.host).getSesameSettings().enabled;
            if (this.prefs.getBoolean("bitpit.launcher.key.SESAME_PERMISSION_SEEN", false)) {
                newSesameActive = true;
            }
        }
        if (newSesameActive != this.sesameActive) {
            this.sesameActive = newSesameActive;
            if (newSesameActive) {
                SesameFrontend.init(this.context, this);
            } else {
                SesameFrontend.disconnect(this.context);
            }
        }
    }

    @Override
    public final void onInitComplete(SesameInitResult res) {
        this.requestPermissionPrompt();
        this.eventBus.addObserver(PromptType.SESAME_PRO_PROMOTION, this);
        this.refreshSesameState();
    }

    /**
     * A shortcut without an id gets null and is never cached. A cache hit returns the same
     * instance without using a new id. A miss, including after eviction, builds a new item with
     * the next id and stores it under shortcut.id.
     */
    public final ShortcutItem getShortcutItem(SesameShortcut shortcut) {
        String id = shortcut.id;
        if (id == null) {
            return null;
        }

        ShortcutItem item = (ShortcutItem) ((LruCache) this.shortcutCache.getValue()).get(id);
        if (item != null) {
            return item;
        }

        int shortcutId = this.shortcutIds.incrementAndGet();
        ShortcutItem newItem = new ShortcutItem(shortcut, shortcutId, this, this.shortcutFactory.iconLoader,
                this.shortcutFactory.iconRenderer);
        ((LruCache) this.shortcutCache.getValue()).put(shortcut.id, newItem);
        return newItem;
    }

    /**
     * Needs the active state and the library's integration state. The connection flag is not
     * consulted here.
     */
    public final boolean isSesameIntegrated() {
        if (this.sesameActive) {
            boolean settingEnabled = ((LauncherHost) this.host).getSesameSettings().enabled;
            if (SesameFrontend.getIntegrationState(this.context)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the library has been started and has also reported onConnect.
     */
    public final boolean isSesameEnabled() {
        if (this.sesameActive && this.sesameConnected) {
            boolean settingEnabled = ((LauncherHost) this.host).getSesameSettings().enabled;
            return true;
        }
        return false;
    }

    /**
     * Because of short-circuit evaluation, getIntegrationState is queried only after
     * isSesameEnabled returns true.
     */
    public final boolean isSesameReady() {
        return this.isSesameEnabled() && SesameFrontend.getIntegrationState(this.context);
    }

    @Override
    public final void onConnect() {
        Tracer.log.log("onConnect");
        this.sesameConnected = true;
    }

    @Override
    public final void onDisconnect() {
        Tracer.log.log("onDisconnect");
        this.sesameConnected = false;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only these two keys clear the whole shortcut cache. The next getShortcutItem for any id
        // then builds a fresh item with a new id. Other keys, including the permission-seen key,
        // leave the cache alone.
        boolean evict = Intrinsics.areEqual(key, "bitpit.launcher.key.SYSTEM_STATE") || Intrinsics.areEqual(key, "bitpit.launcher.key.ADAPTIVE_ICON_SHAPE_PATH");
        if (evict) {
            ((LruCache) this.shortcutCache.getValue()).evictAll();
        }
    }

    public final void requestPermissionPrompt() {
        this.eventBus.addObserver(PromptType.SESAME_PERMISSION_PROMPT, this);
    }

    public final void setPermissionSeen(boolean seen) {
        // Writes the flag that refreshSesameState and shouldShowPrompt read. Nothing here calls
        // refreshSesameState afterwards, so sesameActive changes only on the next refresh.
        DebugTrace.putBoolean(this.prefs, "bitpit.launcher.key.SESAME_PERMISSION_SEEN", seen);
    }

    @Override
    public final boolean shouldShowPrompt(PromptType promptType) {
        // gate stays false unless the permission branch sets it, so the promotion case returns
        // false on every path. A prompt type not handled here throws SwitchCaseException.
        boolean gate = false;
        switch (promptType) {
            case SESAME_PRO_PROMOTION:
                if (this.sesameState.integrationAvailable && !this.prefs.getBoolean("bitpit.launcher.key.SESAME_PROMOTION_DISMISSED", false)) {
                    // the settings flag is read, but the promotion stays hidden
                    boolean settingEnabled = ((LauncherHost) this.host).getSesameSettings().enabled;
                }
                break;
            case SESAME_PERMISSION_PROMPT:
                // This is the complement of the activation test in refreshSesameState. The prompt
                // shows only while integration is available and the flag is unset. Once true is
                // stored, the prompt returns false and activation becomes possible.
                if (this.sesameState.integrationAvailable && !this.prefs.getBoolean("bitpit.launcher.key.SESAME_PERMISSION_SEEN", false)) {
                    boolean settingEnabled = ((LauncherHost) this.host).getSesameSettings().enabled;
                    gate = true;
                }
                break;
            default:
                throw new SwitchCaseException(promptType);
        }
        return gate;
    }

    @Override
    public final PromptCard buildPromptCard(PromptType promptType, PromptContext context) {
    // Only the title depends on the prompt type. Both cards share the button text, the icon and
    // the action that opens the Sesame market.
    int title;
    switch (promptType) {
        case SESAME_PRO_PROMOTION:
            title = R.string.sesame_pro_promotion_title;
            break;
        case SESAME_PERMISSION_PROMPT:
            title = R.string.sesame_integration_enable;
            break;
        default:
            throw new SwitchCaseException(promptType);
    }
    return CardFactory.create(
        (CardFactory) context.cardFactory, context, title, null, R.string.button_more, null, R.drawable.ic_ip_app_ninja_sesame_app_edge, 0, (Function0<kotlin.Unit>) (() -> {
            SesameFrontend.launchSesameMarket(this.context);
            return kotlin.Unit.INSTANCE;
        }), 212);
    }

    public static final class Companion {
    }
}
