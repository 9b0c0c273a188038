/*
 * Shares the session token with other apps through a read-only content provider, and reads tokens
 * from a legacy app's provider for a given country. query returns a single-column "session" cursor
 * backed by a session store that is built lazily on first use. sessionsFor builds the legacy
 * provider URI, and fetchLegacySession queries it on a background scheduler, turning its first row
 * into a LegacySession or completing empty.
 */
package ru.mibetec.base.model.session

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import buildinfo.AppConfig
import core.AppContextHolder
import rx.Schedulers
import io.reactivex.Maybe
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.storage.StorageModule

class SessionContentProvider : ContentProvider() {

    /**
     * Built lazily because the provider context is only attached after construction; going through
     * SessionFactory applies its namespace rules and registers the store as
     * JsonSessionStore.current.
     */
    private val sessionProvider by lazy {
        val country = CountryProvider.getInstance().currentCountry
        val storageModule = StorageModule()
        val storage = storageModule.provideJsonStorage(
                storageModule.provideJsonFileAccess(
                        storageModule.provideRawDataAccess(context!!)
                )
        )
        SessionFactory().createSession(country, storage)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun onCreate(): Boolean = true

    override fun query(
            uri: Uri,
            projection: Array<out String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?
    ): Cursor? {
        // Arguments are ignored; the cursor has no rows when no token is stored, otherwise exactly
        // one.
        val cursor = MatrixCursor(arrayOf("session"))
        sessionStore.session?.let { cursor.addRow(arrayOf(it)) }
        return cursor
    }

    override fun update(
            uri: Uri,
            values: ContentValues?,
            selection: String?,
            selectionArgs: Array<out String>?
    ): Int {
        throw UnsupportedOperationException()
    }

    val sessionStore: SessionProviderContract
        get() = sessionProvider

    companion object {
        /**
         * Returns the "session" column of the first row, or null if the provider is unavailable,
         * gives no cursor or has no rows; the client is released in every case.
         */
        private fun fetchLegacySession(context: Context, legacyCountryProvider: Uri): String? {
            val client = context.contentResolver
                    .acquireContentProviderClient(legacyCountryProvider) ?: return null
            try {
                val cursor = client.query(
                        legacyCountryProvider, null,
                        null, null, null
                ) ?: return null
                cursor.use { cursor1 ->
                    return if (cursor1.moveToFirst()) cursor1.getString(cursor1.getColumnIndex("session")) else null
                }
            } finally {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        client.release()
                    } else {
                        client.release()
                    }
                } catch (ignored: Exception) {
                }
            }
        }

        fun sessionsFor(country: Country): Maybe<LegacySession> {
            val context = AppContextHolder.context
            val legacyCountryProvider = Uri.parse(
                    "content://" +
                            country.legacyAppPackageName +
                            (if (AppConfig.testMode) ".test" else "") + ".session" + "/"
            )

            // A null result makes the Maybe complete empty, so map only ever receives a real
            // token.
            return Maybe.fromCallable<String> {
                fetchLegacySession(context, legacyCountryProvider)
            }.map { session: String -> LegacySession(country, session) }
                    .subscribeOn(Schedulers.background())
        }
    }
}
