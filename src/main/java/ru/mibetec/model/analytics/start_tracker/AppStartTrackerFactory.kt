/*
 * Builds the Android tracker from the global application context and gives it the
 * start_tracker_platform storage namespace, so its keys stay separate.
 */
package ru.mibetec.model.analytics.start_tracker

import core.AppContextHolder
import com.talledor.base.jsonstorage.KeyValueStorage
import time.Clock

class AppStartTrackerFactory {
    fun create(clock: Clock, storage: KeyValueStorage): AppStartTracker {
        return AndroidAppStartTracker(AppContextHolder.context as android.app.Application, clock, storage.namespace("start_tracker_platform"))
    }
}
