/*
 * Robolectric tests for TaskDispatcher, which takes an int id and a payload and, on call, runs the
 * job for that id: claiming files, fetching view models and system services, opening databases,
 * building intents and messages, rounding temperatures, reading notification people, releasing
 * work, starting animations, checking sensors and cleaning text. Each call builds a new
 * dispatcher, so anything remembered between calls, such as a claimed file or a built component,
 * lives outside it. Some jobs read the global SdkFlags, which withFlag changes for one block only.
 * Ids 15 and 99 share the search-engine job.
 */
package app.batch

import android.animation.ValueAnimator
import android.app.AlarmManager
import android.app.Person
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import bitpit.launcher.R
import bitpit.launcher.backend.weather.model.DailyTemperatures
import bitpit.launcher.backend.weather.model.DailyWeatherDataPoint
import bitpit.launcher.notification.batching.BatchedNotificationsActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import java.io.File
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.util.ReflectionHelpers

@RunWith(org.robolectric.RobolectricTestRunner::class)
class TaskDispatcherTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Makes a fresh dispatcher per call; release and isSupported are reached by building one
     * directly.
     */
    private fun call(id: Int, payload: Any?): Any? = TaskDispatcher(id, payload).call()

    /**
     * Runs everything posted to the main looper, for jobs that finish their work through it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sets a global flag for the block only; the finally restores the old value even when the
     * block throws, so no test leaks it.
     */
    private fun <T> withFlag(flag: KMutableProperty0<Boolean>, value: Boolean, block: () -> T): T {
        val old = flag.get()
        return try { flag.set(value); block() } finally { flag.set(old) }
    }

    @Test
    fun claimsDataStoreFileOnce() {
        // A new temp file per run keeps claims made in earlier runs from getting in the way.
        val file = File.createTempFile("store", ".pb")
        val files = DataStoreFiles { file }
        assertSame(file, call(0, files))
        // The first claim outlives its dispatcher, so claiming the same file again fails.
        val e = assertThrows(IllegalStateException::class.java) { call(0, files) }
        assertTrue(e.message!!.startsWith("There are multiple DataStores active for the same file: $file."))
    }

    @Test
    fun sharesSavedHandlesModelPerStore() {
        val owner = object : ViewModelOwner { override val viewModelStore = ViewModelStore() }
        // Two dispatchers given the same owner return one model, so the model is kept per owner,
        // not per call.
        assertSame(call(1, owner) as SavedHandlesModel, call(1, owner))
    }

    @Test
    fun looksKeyUp() = assertEquals("v", call(2, KeyedSource(KeyStore(mapOf("k" to "v")), "k")))

    @Test
    fun opensDatabaseWhereConfigured() {
        // Schema version 1 whose onCreate makes table t, so an empty count proves that creation
        // ran.
        val schema = object : DbCallback(1) {
            override fun onCreate(db: android.database.sqlite.SQLiteDatabase) = db.execSQL("CREATE TABLE t (x)")
            override fun onUpgrade(db: android.database.sqlite.SQLiteDatabase, old: Int, new: Int) {}
        }
        fun helper(name: String?, noBackup: Boolean, wal: Boolean) =
            call(3, DatabaseConfig(app, name, noBackup, wal, schema, null)) as DatabaseHelper
        val kept = helper("a.db", true, true)
        // With noBackup true the file goes under noBackupFilesDir, and the absolute path is
        // reported as the name.
        assertEquals(File(app.noBackupFilesDir, "a.db").absolutePath, kept.databaseName)
        // Opening the writable database creates the file and runs onCreate.
        val db = kept.writableDatabase
        assertTrue(db.isWriteAheadLoggingEnabled)
        assertEquals(0L, db.compileStatement("SELECT count(*) FROM t").simpleQueryForLong())
        assertTrue(File(app.noBackupFilesDir, "a.db").exists())
        val plain = helper("b.db", false, false)
        // With noBackup false the bare name is kept, so the file lands in the usual database
        // directory.
        assertEquals("b.db", plain.databaseName)
        assertFalse(plain.writableDatabase.isWriteAheadLoggingEnabled)
        assertTrue(app.getDatabasePath("b.db").exists())
        // A null name stays null even with noBackup true, and SQLiteOpenHelper treats it as an
        // in-memory database.
        assertNull(helper(null, true, false).databaseName)
    }

    /**
     * 18446744082299486211 equals 1·2^64 + 2·2^32 + 3, so for these small inputs the first value
     * sits 64 bits up, the second 32 bits up and the third at the bottom.
     */
    @Test
    fun packsLongs() = assertEquals(BigInteger("18446744082299486211"), call(4, LongTriple(1, 2, 3)))

    @Test
    fun buildsLauncherIntent() {
        val component = ComponentName("p", "p.A")
        val intent = call(5, LaunchIntentFactory(LaunchInfo(component))) as android.content.Intent
        assertEquals("android.intent.action.MAIN", intent.action)
        assertEquals(setOf("android.intent.category.LAUNCHER"), intent.categories)
        assertEquals(component, intent.component)
        // Exact equality on flags means no flag beyond these may be set.
        assertEquals(0x10200000, intent.flags)
    }

    @Test
    fun roundsTemperatures() {
        // Halves round up toward positive infinity: -2.5 becomes -2 and 0.5 becomes 1, while -2.6
        // becomes -3 and 1.6 becomes 2.
        val t = call(6, DailyWeatherDataPoint(DailyTemperatures(1.4, 1.6, -2.5, -2.6, 0.5, 10.0))) as DailyTemperatures
        assertArrayEquals(doubleArrayOf(1.0, 2.0, -2.0, -3.0, 1.0, 10.0), doubleArrayOf(t.morning, t.day, t.evening, t.night, t.min, t.max), 0.0)
    }

    /**
     * Id 7 inflates a tile whose root is a LinearLayout.
     */
    @Test
    fun inflatesCalendarTile() = assertTrue(call(7, CalendarTileSource(app)) is LinearLayout)

    @Test
    fun returnsSystemServices() {
        // Id 16 returns the very connectivity service instance the context hands out.
        assertSame(app.getSystemService(Context.CONNECTIVITY_SERVICE), call(16, ServiceContextHolder(app)))
        assertTrue(call(20, AlarmHolder(app)) is AlarmManager)
    }

    @Test
    fun monitorsWithApplicationContext() {
        val wrapper = ContextWrapper(app)
        // For a wrapper, the monitor gets the application context, not the wrapper.
        assertSame(app, (call(23, ContextWrapperHolder(wrapper)) as NetworkStateSource).monitor.context)
        val detached = object : ContextWrapper(app) { override fun getApplicationContext(): Context? = null }
        // When getApplicationContext gives null, the wrapper itself is used instead.
        assertSame(detached, (call(23, ContextWrapperHolder(detached)) as NetworkStateSource).monitor.context)
    }

    @Test
    fun buildsComponentOnce() {
        // ComponentHolder.component is static, so it is reset first to make this call build it.
        ComponentHolder.component = null
        val repository = call(24, AppContextHolder(ContextWrapper(app))) as Repository
        // The repository holds the application context taken from the wrapper.
        assertSame(app, repository.context)
        // A second call, even with another context, returns the cached repository.
        assertSame(repository, call(24, AppContextHolder(app)))
    }

    /**
     * Id 13 wraps the payload in a one-element array.
     */
    @Test
    fun wrapsValue() = assertArrayEquals(arrayOf("v"), call(13, WrapperHolder("v")) as Array<*>)

    @Test
    fun readsMessagingUserOrSelfName() {
        val person = Person.Builder().setName("Ann").setKey("k").setUri("tel:1").setBot(true).build()
        // With typedParcelables on or off, messagingUser yields the same fields, and a bundle
        // without it yields null.
        for (typed in listOf(true, false)) withFlag(SdkFlags::typedParcelables, typed) {
            val info = call(21, Bundle().apply { putParcelable("android.messagingUser", person) }) as PersonInfo
            assertEquals(listOf("Ann", "k", "tel:1", true, false), listOf(info.name, info.key, info.uri, info.bot, info.important))
            assertNull(call(21, Bundle()))
        }
        // With legacyBundle off, selfDisplayName gives a person named Me with every other field
        // empty, while messagingUser alone is ignored and gives null.
        withFlag(SdkFlags::legacyBundle, false) {
            val info = call(21, Bundle().apply { putCharSequence("android.selfDisplayName", "Me") }) as PersonInfo
            assertEquals(listOf("Me", null, null, null, false, false), listOf(info.name, info.icon, info.uri, info.key, info.bot, info.important))
            assertNull(call(21, Bundle().apply { putParcelable("android.messagingUser", person) }))
        }
    }

    @Test
    fun releasesWork() {
        var disposals = 0
        val disposable = object : Disposable() { override fun dispose() { disposals++; super.dispose() } }
        assertSame(Unit, call(8, disposable))
        TaskDispatcher(8, disposable).release()
        // Across id 8's call and release together, dispose has run exactly once.
        assertEquals(1, disposals)

        val flags = FlagsStore().apply { value = 1 }
        call(11, FlagsHolder(flags))
        // Value 1 becomes 0x8001: the existing low bit stays and 0x8000 is added.
        assertEquals(0x8001L, flags.value)

        val old = CoroutineScope(Dispatchers.Main).launch { awaitCancellation() }
        var resets = 0
        val state = LaunchState(CoroutineScope(Dispatchers.Main), old)
        call(12, object : CancellableState() { override fun resetArtifacts() { resets++ } }.apply { launchState = state })
        // The state's job is cleared and resetArtifacts runs at once, but the old job is cancelled
        // only after the main looper runs.
        assertEquals(listOf(null, 1, false), listOf(state.job, resets, old.isCancelled))
        idle()
        assertTrue(old.isCancelled)

        val videoScope = CoroutineScope(Job() + Dispatchers.Main)
        val video = videoScope.launch { awaitCancellation() }
        call(19, VideoHolder(videoScope))
        idle()
        // Id 19 cancels the running child but leaves the scope itself active.
        assertTrue(video.isCancelled && videoScope.isActive)

        val activity = Robolectric.buildActivity(BatchedNotificationsActivity::class.java).setup().get()
        call(22, activity)
        // A second call on an activity that is already finishing does not throw.
        call(22, activity)
        assertTrue(activity.isFinishing)

        val view = View(app)
        val list = RecyclerView(app)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Fails the test if the list ever tries to create a view holder.
            override fun onCreateViewHolder(parent: ViewGroup, type: Int) = throw AssertionError()
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        list.recycledViewPool.putRecycledView(object : RecyclerView.ViewHolder(View(app)) {})
        val callback = AtomicReference<Any>("cb")
        call(25, ViewState(view, callback, list))
        // The job hides the view, clears the callback reference and detaches the adapter.
        assertEquals(listOf(View.INVISIBLE, null, null, 0), listOf(view.visibility, callback.get(), list.adapter, list.recycledViewPool.getRecycledViewCount(0)))
    }

    @Test
    fun returnsDrawableIconAndSuppliedValue() {
        val drawable = ColorDrawable()
        // Id 14 returns the drawable itself.
        assertSame(drawable, call(14, drawable))
        val info = app.packageManager.getActivityInfo(ComponentName(app, BatchedNotificationsActivity::class.java), 0)
        // Id 17 loads a non-null icon for the activity's info.
        assertNotNull(call(17, IconSource(info, app.packageManager)))
        assertEquals("v", call(18, ProviderHolder { "v" }))
    }

    @Test
    fun startsLoadingAnimation() {
        // The view starts GONE under loading_animation_view, so being VISIBLE afterwards shows
        // that the job revealed it.
        val loading = LottieAnimationView(app).apply { id = R.id.loading_animation_view; visibility = View.GONE }
        loading.setComposition(LottieCompositionFactory.fromRawResSync(app, R.raw.loading_animation).value!!)
        val root = FrameLayout(app).apply { addView(loading) }
        // Id 26 returns the view it found in root.
        assertSame(loading, call(26, ViewHolder(root)))
        loading.drawable.setVisible(true, false) // Lottie plays once its drawable is shown
        // Robolectric caps repeat counts; its shadow keeps the one asked for
        val repeats = shadowOf(ReflectionHelpers.getField<ValueAnimator>(loading.drawable, "animator")).actualRepeatCount
        // Afterwards the view is visible, repeats without end and is playing.
        assertEquals(listOf(View.VISIBLE, ValueAnimator.INFINITE, true), listOf(loading.visibility, repeats, loading.isAnimating))
    }

    @Test
    fun checksHingeSensorAndParsedSubtype() {
        // No sensor of type 36 is present, so the check is false.
        assertEquals(false, call(9, SensorHolder(app)))
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(SensorBuilder.newBuilder().setType(36).build())
        // Once one is added, isSupported reports true.
        assertEquals(true, TaskDispatcher(9, SensorHolder(app)).isSupported())
        // With sensorsAvailable off the answer is false without the payload ever being read, and
        // the payload is null here.
        assertEquals(false, withFlag(SdkFlags::sensorsAvailable, false) { call(9, null) })
        val noManager = object : ContextWrapper(app) { override fun getSystemService(name: String): Any? = null }
        // A missing SensorManager fails with Kotlin's standard message for a required value that
        // was null.
        assertEquals("Required value was null.", assertThrows(IllegalArgumentException::class.java) { call(9, SensorHolder(noManager)) }.message)
        // Id 10 accepts only a type and subtype with something after the slash: text/plain passes,
        // while text, text/, a blank string and null fail.
        for ((text, subtype) in listOf("text/plain" to true, "text" to false, "text/" to false, " " to false, null to false)) {
            assertEquals(text, subtype, call(10, SourceHolder(StringSource { text })))
        }
    }

    @Test
    fun stripsEndOfBlockCharacters() = assertEquals("ab", call(27, TextHolder("\u0017a\u0017b")))

    @Test
    fun buildsContactsPermissionMessage() {
        val request = ContactSearchRequest("ann")
        val m = call(28, request) as SearchMessage
        // The message carries the query and fixed title, text and icon resources, can be
        // dismissed, and its type 8 action targets an object equal to the request.
        assertEquals(listOf("ann", R.string.contact_search_contacts_inaccessible, R.string.missing_permission, R.drawable.ic_ip_act_user_circled, true, 8, request),
            listOf(m.query, m.titleRes, m.textRes, m.iconRes, m.dismissible, m.action.type, m.action.target))
    }

    @Test
    fun listsSearchEnginesForOtherIds() {
        // An unknown id such as 99 takes the same branch as 15.
        for (id in listOf(15, 99)) {
            val engines = call(id, SearchHolder(SearchEngineFactory())) as List<*>
            // Five engines with ids 1 to 5 and these keys, in this order.
            assertEquals(listOf(1, 2, 3, 4, 5), engines.map { (it as SearchEngine).id })
            assertEquals(listOf("yt", "t", "w", "kb", "i"), engines.map { (it as SearchEngine).key })
        }
        // The payload is cast to the holder type, so a string fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { call(15, "not a holder") }
    }
}
