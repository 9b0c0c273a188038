package com.zenberel.delivery.client.login_ui

import app.model.room.AppDatabase
import app.model.room.NetworkResourceDao
import app.state.CaptchaManager
import backend.Backend
import app.translations.RawResourceReader
import buildinfo.AppConfig
import com.zenberel.delivery.client.db.StaticDatabase
import clock.DefaultClock
import com.talledor.base.jsonstorage.JsonStorage2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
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
    val storage: JsonStorage2
    private val context = RuntimeEnvironment.getApplication()
    val apis: ApiFactory
    private val staticDatabase = lazy { StaticDatabase.buildDatabase(context, "account-static") }

    /** The app's config repository on the stand-in; its bundled copies serve until the first sync. */
    val config: AppConfigRepository by lazy {
        AppConfigModule().createRepository(apis, staticDatabase.value.wrapper, RawResourceReader(context.resources), Country.IN, auth, DefaultClock)
    }
    private var storedUser: User? = null

    private val database = object : AppDatabase {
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
        override fun addListener(listener: () -> Unit) = listener()
        override fun clearListeners() = Unit
    }


    /** Strings by id as "#id", so tests compare against the id the presenter chose. */
    val strings: StringProvider = TestStrings

    init {
        AppConfig.debugEnabled = true
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend.start()
        storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context))) }
        val session = SessionFactory().createSession(Country.IN, storage)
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
