package com.zenberel.delivery.client.db

import android.content.Context
import app.model.room.AppDatabase
import room.StaticAppDatabase
import ru.mibetec.base.model.country.Country

class DatabaseFactory {

    /**
     * Each country has its own static database file, so switching country selects a different file
     * rather than clearing a shared one.
     */
    fun createStaticDatabase(context: Context, currentCountry: Country): StaticAppDatabase =
        StaticDatabase.getInstance(context, currentCountry.staticDatabaseFileName).wrapper

    /**
     * The user database is also chosen per country by file name, keeping user data separate
     * between countries.
     */
    fun createUserDatabase(context: Context, currentCountry: Country): AppDatabase =
        UserDatabase.getInstance(context, currentCountry.userDatabaseFileName).wrapper
}
