/*
 * Sends non-fatal exceptions to Firebase Crashlytics, but only when debug mode is off; in debug
 * builds they are dropped.
 */
package ru.mibetec.base.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import buildinfo.AppConfig

object CrashReporter {

    @JvmStatic
    fun logException(error: Throwable) {
        if (!AppConfig.debugEnabled) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}

fun reportNonFatal(error: Throwable) = CrashReporter.logException(error)
