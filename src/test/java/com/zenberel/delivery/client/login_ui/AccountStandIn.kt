/*
 * Builds the app's account stack for tests from its real factories: key-value storage, session,
 * API factory, and an AuthProvider over an in-memory UserDao. The init order matters: scheduler
 * hooks come first, then the Backend, then the clients built on storage and session; stop removes
 * the hooks again. ScreenDriver opens the real App's screens and drives them with polling loops
 * that idle the main looper.
 */
package com.zenberel.delivery.client.login_ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.model.room.AppDatabase
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.splash.SplashActivity
import app.model.room.NetworkResourceDao
import app.state.CaptchaManager
import backend.Backend
import app.translations.RawResourceReader
import buildinfo.AppConfig
import com.zenberel.delivery.client.db.StaticDatabase
import clock.DefaultClock
import com.talledor.base.jsonstorage.KeyValueStorage
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.model.device_id.DeviceIdProviderFactory
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.ApiFactoryProvider
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.session.SessionFactory
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthProviderFactory
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.local.UserDao
import ru.mibetec.client.ui.auth.AuthUiModule
import ru.mibetec.model.appconfig.AppConfigModule
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.TestStrings
import strings.StringProvider

/**
 * Test support: the backend stand-in behind the app's own API factory (session header, error
 * mapping) and an AuthProvider built by its factory over an in-memory user table. Rx runs in place.
 */
class AccountStandIn {
    val backend = Backend()
    val auth: AuthProviderContract
    val storage: KeyValueStorage
    private val context = RuntimeEnvironment.getApplication()
    val apis: ApiFactory
    /**
     * Lazy, so stop closes the static database only if config has built it.
     */
    private val staticDatabase = lazy { StaticDatabase.buildDatabase(context, "account-static") }

    /** The app's config repository on the stand-in; its bundled copies serve until the first sync. */
    val config: AppConfigRepository by lazy {
        // Deferred by lazy, so apis and auth, which are assigned in init below, are already set
        // when this runs.
        AppConfigModule().createRepository(apis, staticDatabase.value.wrapper, RawResourceReader(context.resources), Country.IN, auth, DefaultClock)
    }
    /**
     * The only user row shared by the UserDao below; it is null until saveUser and null again
     * after clearUser.
     */
    private var storedUser: User? = null

    /**
     * An in-memory AppDatabase: getService hands out the UserDao for that class and the
     * NetworkResourceDao for every other class.
     */
    private val database = object : AppDatabase {
        // States keyed by owner class name and owner id joined with a slash; insert replaces any
        // earlier state under the same key.
        private val states = HashMap<String, RoomNetworkResource.State>()
        private val userDao = object : UserDao() {
            override fun getUser() = storedUser
            override fun saveUser(user: User) { storedUser = user }
            override fun clearUser() { storedUser = null }
        }
        private val stateDao = object : NetworkResourceDao {
            override fun find(ownerClassName: String, ownerId: String) = states["$ownerClassName/$ownerId"]
            override fun insert(state: RoomNetworkResource.State) { states["${state.ownerClassName}/${state.ownerId}"] = state }
        }

        @Suppress("UNCHECKED_CAST")
        override fun <S> getService(service: Class<S>): S = (if (service == UserDao::class.java) userDao else stateDao) as S
        // A listener is called once, right away, and never kept, so clearListeners has nothing to
        // drop.
        override fun addListener(listener: () -> Unit) = listener()
        override fun clearListeners() = Unit
    }


    /** Strings by id as "#id", so tests compare against the id the presenter chose. */
    val strings: StringProvider = TestStrings

    init {
        AppConfig.debugEnabled = true
        // Resetting first drops any hooks a previous test left, before the trampoline handlers are
        // set.
        RxJavaPlugins.reset()
        // Trampoline runs tasks on the subscribing thread, so background work finishes before the
        // call that started it returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend.start()
        storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context))) }
        val session = SessionFactory().createSession(Country.IN, storage)
        // The same error handler instance goes to both the API factory and the auth provider.
        val errors = GlobalApiErrorHandler()
        apis = ApiFactoryProvider().createApiFactory(
            session, CaptchaManager(), errors, Country.IN, DeviceIdProviderFactory().createDeviceIdProvider(context)
        )
        auth = AuthProviderFactory().createAuthProvider(apis, database, AuthUiModule().provideAuthErrorTextProvider(strings), session, errors, DefaultClock)
    }

    fun stop() {
        if (staticDatabase.isInitialized()) staticDatabase.value.close()
        backend.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}

/** Screens opened through the real App: a step's views by id, typed into and tapped as a user would. */
class ScreenDriver(private val activity: Activity) {
    companion object {
        /** The app as the launcher starts it for a signed-out user who chose India: the splash initializes it. */
        fun startApp() {
            val app = RuntimeEnvironment.getApplication()
            (App::class.java.getDeclaredField("country").apply { isAccessible = true }.get(app) as CountryProviderContract).apply {
                selectedCountry = Country.IN
                isCountrySelectionConfirmed = true
            }
            Robolectric.buildActivity(SplashActivity::class.java).setup()
        }
    }

    /**
     * The view that was last typed into; await skips it, so waiting for an id after typing returns
     * only a view that a later step created.
     */
    private var last: View? = null

    /** The view with this id on the step now shown (not the one the last step typed into). */
    fun await(id: Int): View {
        val until = System.currentTimeMillis() + 20_000
        // Each round idles the main looper so posted UI work runs, then sleeps 20 ms so background
        // threads can answer.
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(id)?.takeIf { it.isAttachedToWindow && it !== last }?.let { return it }
            Thread.sleep(20)
        }
        // The failure names the id's resource entry and lists every text on screen, so a timeout
        // shows which step was open.
        throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} among ${texts()}")
    }

    fun texts(v: View = activity.window.decorView): List<String> = when (v) {
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is android.widget.TextView -> listOf("${v.javaClass.simpleName}:${v.text}")
        else -> emptyList()
    }

    /** Typed through the field's editable, as the keyboard does (setText counts as the app's own text). */
    fun type(field: Int, text: String) {
        // Replacing the whole range clears earlier text, and storing the field in last makes a
        // later await of the same id wait for a fresh view.
        last = await(field).also { (it as EditText).text.run { replace(0, length, text) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps once the screen has settled (its presenter answers the last edit off the main thread). */
    fun tap(id: Int): Boolean {
        // About two seconds of idling and sleeping come before the click, and the id must exist or
        // !! throws.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return activity.findViewById<View>(id)!!.performClick()
    }

    /**
     * Polls done for up to 20 s with the same idle-and-sleep rounds, and returns its last answer
     * so callers can assert on it.
     */
    fun until(done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }
}
