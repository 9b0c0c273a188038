/*
 * Builds a TranslationsProvider. Its first argument is the preload date, read from a string
 * resource, followed by the API factory, the database and the clock.
 */
package ru.mibetec.base.translations

import android.content.Context
import app.model.room.AppReportPresenterModule
import org.joda.time.DateTime
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.network.ApiFactory
import time.Clock

class TranslationsModule {

    fun provide(
        context: Context,
        apiBuilder: ApiFactory,
        database: AppReportPresenterModule,
        clock: Clock
    ): Translations {

        // Joda DateTime.parse expects an ISO 8601 string and throws IllegalArgumentException for
        // any other resource text.
        val stringsPreloadDate =
            DateTime.parse(context.getString(R.string.translations_preload_date))
        // Each call to provide creates a new provider and parses the date again.
        return TranslationsProvider(stringsPreloadDate, apiBuilder, database, clock)
    }
}
