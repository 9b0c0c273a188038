/*
 * Builds the static and user databases for a country, picking each file by the country's
 * staticDatabaseFileName or userDatabaseFileName, and returns each built database's wrapper
 * property rather than the database itself.
 */
package com.zenberel.delivery.client.db

import android.content.Context
import app.model.room.AppDatabase
import app.model.room.AppReportPresenterModule
import ru.mibetec.base.model.country.Country

class DatabaseFactory {

    fun createStaticDatabase(context: Context, currentCountry: Country): AppReportPresenterModule =
        StaticDatabase.buildDatabase(context, currentCountry.staticDatabaseFileName).wrapper

    fun createUserDatabase(context: Context, currentCountry: Country): AppDatabase =
        UserDatabase.build(context, currentCountry.userDatabaseFileName).wrapper
}
