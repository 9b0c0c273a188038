package ru.mibetec.base.translations

import android.content.Context
import app.model.room.AppDatabase
import org.joda.time.DateTime
import app.ui2.StringRes
import ru.mibetec.base.model.network.ApiFactory
import time.Clock

class TranslationsProviderFactory {

    fun create(
        context: Context,
        apiBuilder: ApiFactory,
        database: AppDatabase,
        clock: Clock
    ): TranslationsSource {

        // Joda DateTime.parse expects an ISO 8601 string and throws IllegalArgumentException for
        // any other resource text.
        val stringsPreloadDate =
            DateTime.parse(context.getString(StringRes.translationsPreloadDate))
        return TranslationsProvider(stringsPreloadDate, apiBuilder, database, clock)
    }
}
