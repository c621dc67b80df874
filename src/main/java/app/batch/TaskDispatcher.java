/*
 * Runs one of many small, unrelated jobs picked by an integer id, handing each the same untyped
 * payload, whose expected type depends on the id. call() switches on taskId. Ids 8, 11, 12, 19, 22
 * and 25 go through release() and yield Unit.INSTANCE, ids 9 and 10 go through isSupported(), and
 * id 0 goes through claimDataStoreFile(). Any id without its own case falls to the search-engine
 * default. Static state lives in two places: the data-store path registry and the lazily built app
 * component, each guarded by its own lock. If the payload's type does not match what the id
 * expects, the cast in that branch fails.
 */
package app.batch;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Person;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.R;
import bitpit.launcher.backend.weather.model.DailyTemperatures;
import bitpit.launcher.backend.weather.model.DailyWeatherDataPoint;
import bitpit.launcher.notification.batching.BatchedNotificationsActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.math.BigInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TaskDispatcher extends TaskBase implements Task {
    /**
     * Chooses the branch in call(), release() and isSupported(). It is fixed at construction, so a
     * dispatcher always runs the same job.
     */
    public final int taskId;
    /**
     * Each branch casts this to its own expected type, so the caller must pair every id with a
     * matching payload.
     */
    public final Object payload;

    public TaskDispatcher(int taskId, Object payload) {
        super(0);
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.taskId) {
            case 0:
                return this.claimDataStoreFile();
            case 1:
                ViewModelOwner owner = (ViewModelOwner)this.payload;
                // Fetches the saved-state ViewModel from the owner under a fixed key, so repeated
                // calls for the same owner get back the stored instance.
                return new ModelProvider(owner, new ViewModelFactory()).get(SavedHandlesModel.class, "androidx.lifecycle.internal.SavedStateHandlesVM");
            case 2:
                KeyedSource keyedSource = (KeyedSource)this.payload;
                return ((KeyStore)keyedSource.store).lookup(keyedSource.key());
            case 3:
                SQLiteOpenHelper helper;
                // The no-backup directory is used only from API 23 on, and only for a named
                // database that asks for it. Otherwise the name is passed through unchanged, and
                // SQLiteOpenHelper treats a null name as an in-memory database.
                if (Build.VERSION.SDK_INT >= 23 && ((DatabaseConfig)this.payload).name != null && ((DatabaseConfig)this.payload).noBackup) {
                    File file = new File(((DatabaseConfig)this.payload).context.getNoBackupFilesDir(), ((DatabaseConfig)this.payload).name);
                    helper = new DatabaseHelper(((DatabaseConfig)this.payload).context, file.getAbsolutePath(), new DatabaseCache(null), ((DatabaseConfig)this.payload).callback, ((DatabaseConfig)this.payload).errorHandler);
                } else {
                    helper = new DatabaseHelper(((DatabaseConfig)this.payload).context, ((DatabaseConfig)this.payload).name, new DatabaseCache(null), ((DatabaseConfig)this.payload).callback, ((DatabaseConfig)this.payload).errorHandler);
                }
                // Write-ahead logging is set on the helper after construction, before it is
                // returned. Both the file-backed and the plain path get it.
                helper.setWriteAheadLoggingEnabled(((DatabaseConfig)this.payload).writeAheadLogging);
                return helper;
            case 4:
                // Packs the three values into one number, 32 bits apart
                LongTriple longTriple = (LongTriple)this.payload;
                // The first value ends up 64 bits up and the second 32 bits up. For example, (1,
                // 2, 3) gives 2^64 + 2·2^32 + 3. The parts stay separate only while the second and
                // third values fit in 32 non-negative bits.
                return BigInteger.valueOf(longTriple.first).shiftLeft(32).or(BigInteger.valueOf(longTriple.second)).shiftLeft(32).or(BigInteger.valueOf(longTriple.third));
            case 5:
                LaunchIntentFactory factory = (LaunchIntentFactory)this.payload;
                // setFlags replaces any earlier flags, so the intent carries exactly NEW_TASK and
                // RESET_TASK_IF_NEEDED. These open the component as a launcher would.
                return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(factory.info.componentName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            case 6:
                DailyTemperatures temperatures = ((DailyWeatherDataPoint)this.payload).temperatures;
                // Builds a new DailyTemperatures from formatted copies of all six readings. The
                // data point's own object is left as it was.
                return new DailyTemperatures(ViewUtils.format(temperatures.morning), ViewUtils.format(temperatures.day), ViewUtils.format(temperatures.evening), ViewUtils.format(temperatures.night), ViewUtils.format(temperatures.min), ViewUtils.format(temperatures.max));
            case 7:
                // Inflates the event tile layout with the tile source's own context.
                return ViewUtils.inflate(((CalendarTileSource)this.payload).context, R.layout.calendar_widget_tile_event);
            case 20:
                return (AlarmManager)((AlarmHolder)this.payload).context.getSystemService(Context.ALARM_SERVICE);
            case 23:
                // Prefers the application context and falls back to the given one when
                // getApplicationContext() returns null.
                Context context2 = ((ContextWrapperHolder)this.payload).context.getApplicationContext();
                if (context2 == null) {
                    context2 = ((ContextWrapperHolder)this.payload).context;
                }
                return new NetworkStateSource(new AndroidConnectivityMonitor(context2));
            case 24: {
                Context context = ((AppContextHolder)this.payload).context;
                AppComponent component;
                // Builds the shared component once, on first use
                synchronized (ComponentHolder.class) {
                    // The null check and the build sit inside the same lock, so concurrent first
                    // calls build exactly one component. Later calls only read it.
                    if (ComponentHolder.component == null) {
                        AppComponentBuilder builder = new AppComponentBuilder();
                        Context applicationContext = context.getApplicationContext();
                        // Gives the shared component the application context whenever one exists,
                        // rather than whatever context made the first call.
                        builder.contextModule = new ContextModule(applicationContext != null ? applicationContext : context);
                        ComponentHolder.component = builder.build();
                    }
                    component = ComponentHolder.component;
                }
                // Every caller gets the repository from the one shared component's provider.
                return (Repository)((RepositoryProvider)component.repositoryProvider).get();
            }
            case 16:
                return (ConnectivityManager)((ServiceContextHolder)this.payload).context.getSystemService(Context.CONNECTIVITY_SERVICE);
            case 13:
                return ArrayUtils.wrap(((WrapperHolder)this.payload).value);
            case 21: {
                PersonInfo personInfo = null;
                // In the legacyBundle mode the person comes from a Parcelable Person under
                // "android.messagingUser". The typed getter is used when typedParcelables is set.
                // Otherwise only the self display name is read, into a PersonInfo that has no
                // icon, uri or key and is neither bot nor important. Either way, a missing entry
                // gives null.
                if (SdkFlags.legacyBundle) {
                    Bundle bundle = (Bundle)this.payload;
                    Person person = (Person)(SdkFlags.typedParcelables
                            ? (Parcelable)BundleUtils.getParcelable(bundle, "android.messagingUser", Person.class)
                            : bundle.getParcelable("android.messagingUser"));
                    if (person != null) {
                        personInfo = PersonMapper.fromPerson(person);
                    }
                } else {
                    CharSequence charSequence = ((Bundle)this.payload).getCharSequence("android.selfDisplayName");
                    if (charSequence != null) {
                        personInfo = new PersonInfo();
                        personInfo.name = charSequence;
                        personInfo.icon = null;
                        personInfo.uri = null;
                        personInfo.key = null;
                        personInfo.bot = false;
                        personInfo.important = false;
                    }
                }
                return personInfo;
            }
            // These ids do their work in release() and return Unit.INSTANCE. Id 25 reaches
            // release()'s default branch, which expects a ViewState payload.
            case 8: case 11: case 12: case 19: case 22: case 25:
                this.release();
                return Unit.INSTANCE;
            case 14:
                // Returns the payload itself, typed as a Drawable.
                return (Drawable)this.payload;
            case 17: {
                IconSource iconSource = (IconSource)this.payload;
                return iconSource.info.loadIcon(iconSource.packageManager);
            }
            case 18:
                // Defers entirely to the holder's supplier, so the result and any cost come from
                // there.
                return ((ProviderHolder)this.payload).supplier.get();
            case 26:
                // Looks up the loading animation inside the holder's root view, starts it and
                // returns it so the caller can stop it later.
                LottieAnimationView loadingView = (LottieAnimationView)((ViewHolder)this.payload).root.findViewById(R.id.loading_animation_view);
                ViewTintUtils.startLoading(loadingView);
                return loadingView;
            case 10: case 9:
                // Ids 9 and 10 share this case; isSupported() switches on the id again to pick the
                // check.
                return this.isSupported();
            case 27: {
                String text = ((TextHolder)this.payload).text;
                // Copies the text without its 0x17 (end of transmission block) characters
                int length = text.length();
                StringBuilder builder = new StringBuilder(length <= 16 ? length : 16);
                for (int index = 0; index < length; index++) {
                    char character = text.charAt(index);
                    if (character != '\u0017') {
                        builder.append(character);
                    }
                }
                return builder.toString();
            }
            case 28:
                ContactSearchRequest contactSearchRequest = (ContactSearchRequest)this.payload;
                // Builds the message shown when contacts can't be read, with the query as its
                // subject and a click action that carries the same request.
                return MessageFactory.create(contactSearchRequest.query, R.string.contact_search_contacts_inaccessible, null, 0, R.string.missing_permission, null, 0, R.drawable.ic_ip_act_user_circled, null, null, true, null, 0L, new ClickAction(8, contactSearchRequest), 3510);
            default:
                // Reached by every id without its own case. Builds five engines, each with an id,
                // a short keyword, a label, a URL template where %s takes the query, a target
                // component and an icon. take(…, 16) keeps all five, since there are fewer than
                // 16.
                return CollectionsKt.take(ArrayUtils.asList(new SearchEngine[]{((SearchHolder)this.payload).factory.create(1, "yt", R.string.deep_search_youtube, "https://www.youtube.com/results?search_query=%s", new ComponentName("com.google.android.youtube", "com.google.android.youtube.app.honeycomb.Shell$HomeActivity"), YouTubeIcons.icon), ((SearchHolder)this.payload).factory.create(2, "t", R.string.deep_search_google_translate, "https://translate.google.com/?source=osdd#auto|auto|%s", new ComponentName("com.google.android.apps.translate", "com.google.android.apps.translate.TranslateActivity"), TranslateIcons.icon), ((SearchHolder)this.payload).factory.create(3, "w", R.string.deep_search_wolfram_alpha, "https://www.wolframalpha.com/input?i=%s", new ComponentName("com.wolfram.android.alpha", "com.wolfram.android.alphalibrary.activity.SplashScreenActivity"), WolframIcons.icon), ((SearchHolder)this.payload).factory.create(4, "kb", R.string.deep_search_niagara_help, "https://help.app.example/search?query=%s", new ComponentName("bitpit.launcher", "bitpit.launcher.ui.HomeActivity"), NiagaraHelpIcons.icon), ((SearchHolder)this.payload).factory.create(5, "i", R.string.deep_search_niagara_issues, "https://issues.app.example/issues?q=is:issue+is:open+%s", new ComponentName("bitpit.launcher", "bitpit.launcher.ui.HomeActivity"), NiagaraIssuesIcons.icon)}), 16);
        }
    }

    /**
     * Holds the teardown-style jobs. An id not listed here lands in the default branch, so called
     * directly it needs a ViewState payload.
     */
    public final void release() {
        switch (this.taskId) {
            case 8:
                // Checking disposed first means a repeated release does not dispose twice.
                if (!((Disposable)this.payload).disposed) {
                    ((Disposable)this.payload).dispose();
                }
                return;
            case 22: {
                Activity activity = (BatchedNotificationsActivity)this.payload;
                // finish() is skipped when the activity is already finishing.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                return;
            }
            case 11: {
                ((FlagsStore)((FlagsHolder)this.payload).flags).update(true, 32768L);
                return;
            }
            case 12: {
                LaunchOwner cancellable = (CancellableState)this.payload;
                LaunchState launchState = (LaunchState)cancellable.launchState;
                // Launches the block in the state's scope, then drops the stored job reference and
                // resets artifacts in the same call.
                Coroutines.launch(launchState.scope, null, new LaunchBlock(launchState, null, null), 3);
                launchState.job = null;
                cancellable.resetArtifacts();
                return;
            }
            case 19: {
                VideoHolder videoHolder = (VideoHolder)this.payload;
                Coroutines.launch(videoHolder.scope, null, new CoroutineBlock(videoHolder, null), 3);
                return;
            }
            default: {
                ViewState viewState = (ViewState)this.payload;
                // INVISIBLE keeps the view's layout space.
                viewState.view.setVisibility(View.INVISIBLE);
                // Clears the callback, then detaches the adapter and empties the recycled view
                // pool so no old item views are reused.
                viewState.callback.set(null);
                RecyclerView recyclerView = viewState.recyclerView;
                recyclerView.setAdapter(null);
                recyclerView.getRecycledViewPool().clear();
                return;
            }
        }
    }

    // Marks the file as in use; a second DataStore on the same file is an error
    private File claimDataStoreFile() {
        File file = (File)((DataStoreFiles)this.payload).fileProvider.call();
        String absolutePath = file.getAbsolutePath();
        // The contains check and the add happen under one lock, so two threads can't both claim
        // the same path. Nothing in this class removes a path once it is added.
        synchronized (DataStoreFiles.LOCK) {
            // Paths are compared by absolute path, so two File objects naming the same location
            // count as one claim.
            if (!DataStoreFiles.activeFiles.contains(absolutePath)) {
                DataStoreFiles.activeFiles.add(absolutePath);
                return file;
            }
            throw new IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
        }
    }

    /**
     * Answers a yes/no capability check for ids 9 and 10. Any other id also takes the default
     * branch.
     */
    public final Boolean isSupported() {
        Boolean bl;
        switch (this.taskId) {
            case 9: {
                // Without the sensorsAvailable flag this returns false before the sensor service
                // is touched.
                if (!SdkFlags.sensorsAvailable) {
                    return false;
                }
                SensorManager sensorManager = ContextCompat.getSystemService(((SensorHolder)this.payload).context, SensorManager.class);
                if (sensorManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // True only when the device reports a default hinge-angle sensor.
                return sensorManager.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE) != null;
            }
            default:
                // Id 10 reads a string and reports true only when it parses to a Subtype. A null
                // read or a null parse result gives false.
                String string2 = ((StringSource)((SourceHolder)this.payload).source).read();
                if (string2 == null) {
                    bl = false;
                } else {
                    ParsedValue parsed = ValueParser.parse(string2);
                    bl = parsed == null ? false : Boolean.valueOf(parsed instanceof Subtype);
                }
                return bl;
        }
    }
}
