/*
 * Builds a per-test backend with app pieces around it: a temporary copy of the backend data with
 * app-config.json edited, a started backend and API client on that copy, a static database, a
 * settable clock, and a config repository created lazily. The repository is built on first access
 * to config, after the backend is running, and it loads both configs before it is handed out.
 * Callers must call stop to close the database and stop the backend.
 */
package ru.mibetec.client.engagement

import app.translations.RawResourceReader
import backend.Backend
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenberel.delivery.client.db.StaticDatabase
import io.reactivex.Observable
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.appconfig.AppConfigModule
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.base.storage.StorageModule
import com.talledor.base.jsonstorage.KeyValueStorage
import strings.StringProvider
import time.Clock

/**
 * The backend stand-in with its startup data changed for one test (client-side config entries,
 * other fields of app-config.json), and the app's config repository on it.
 */
class EngagementStandIn(clientSide: Map<String, String> = emptyMap(), edit: (JsonObject) -> Unit = {}) {
    val context = RuntimeEnvironment.getApplication()
    // Tests move time by assigning now; the clock reads it on every call, so later calls see the
    // new value.
    var now = DateTime(2026, 12, 12, 12, 0)
    val clock = object : Clock {
        override fun now() = now
        override fun now(zone: DateTimeZone) = now.withZone(zone)
        override fun today() = now.toLocalDate()
    }
    val backend: Backend
    val apis: SignedInApis
    val database = StaticDatabase.buildDatabase(context, "static-engagement-test")

    // The data directory is built from the constructor arguments, and the backend is already
    // running here when config is first read.
    init {
        backend = Backend(data(clientSide, edit)).start()
        apis = SignedInApis(backend)
    }

    // Every call on this AuthProviderContract proxy, whatever the method, returns an Observable
    // that never emits.
    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthProviderContract::class.java)) { _, _, _ ->
        Observable.never<Any>()
    } as AuthProviderContract

    val config: AppConfigRepository by lazy {
        AppConfigModule().createRepository(apis, database.wrapper, RawResourceReader(context.resources), Country.IN, auth, clock)
            .also { it.observeConfig().blockingGet(); it.observeClientConfig().blockingGet() }
    }

    /** The app's own JSON storage. */
    val storage: KeyValueStorage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context))) }

    /** The app's strings from its resources. */
    val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, _, args ->
        context.getString(args[0] as Int)
    } as StringProvider

    fun stop() {
        database.close()
        backend.stop()
    }

    companion object {
        /** A copy of the stand-in's data with these client-side config entries added. */
        fun data(clientSide: Map<String, String>, edit: (JsonObject) -> Unit = {}): File {
            val dir = Files.createTempDirectory("backend-data").toFile()
            // Every file of stubs/backend/data, relative to the working directory, is copied into
            // a new temporary directory, so the edits below never touch the shared data.
            File("stubs/backend/data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
            val file = File(dir, "app-config.json")
            val json = JsonParser.parseString(file.readText()).asJsonObject
            // Each entry is appended to the client_side_config array as a key/value object, after
            // the entries already in the file; edit runs afterwards and sees them.
            clientSide.forEach { (k, v) -> json.getAsJsonArray("client_side_config").add(JsonObject().apply { addProperty("key", k); addProperty("value", v) }) }
            edit(json)
            // serializeNulls keeps fields the edit set to null instead of dropping them from the
            // written file.
            file.writeText(GsonBuilder().serializeNulls().create().toJson(json))
            return dir
        }
    }
}
