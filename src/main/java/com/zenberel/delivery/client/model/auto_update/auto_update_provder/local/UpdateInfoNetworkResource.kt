/*
 * Fetches in-app update info from Google Play and caches it in a local table through the
 * RoomNetworkResource base, which is given a single owner key and a one-hour update period.
 * fetchRemote wraps the Play Core task callbacks in a Single. saveToDatabase keeps a row only when
 * an immediate update with a higher version code is offered, and clears the table otherwise.
 * loadData reads that row and falls back to a NOT_AVAILABLE record when nothing newer than the
 * running build is stored.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

import core.AppContextHolder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.logging.logDefault
import app.logging.logError
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import app.model.room.ServiceRegistry
import time.Clock

class UpdateInfoNetworkResource constructor(private val database: ServiceRegistry, private val currentVersionCode: Int, clock: Clock) :
    RoomNetworkResource<AppUpdateInfo, UpdateInfo>(clock, database) {

    private val dao = database.getService(UpdateInfoDao::class.java)

    /**
     * Only one cached record exists, so this constant is the owner id for every instance.
     */
    private val resourceKey = "single"

    private val updatePeriod: Period = Period.hours(1)

    override fun getOwnerId(): String {
        return resourceKey
    }

    override fun getUpdatePeriod(): Period {
        return updatePeriod
    }

    protected override fun fetchRemote(): Single<AppUpdateInfo> {
        return Single.create<AppUpdateInfo> { emitter -> fetchAppUpdateInfo(emitter) }
    }

    private fun fetchAppUpdateInfo(emitter: SingleEmitter<AppUpdateInfo>) {
        logDefault("Autoupdate") {
            "Loading data from google play"
        }
        // A manager is created on each fetch from the application context. The Play task answers
        // through listeners, so the Single completes only when one of them fires.
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(AppContextHolder.context)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info: AppUpdateInfo ->
                logDefault("Autoupdate") {
                    "App update info available: " + info.updateAvailability() + " " + info.availableVersionCode() + " " + info.clientVersionStalenessDays() + " "
                }

                emitter.onSuccess(info)
            }
            .addOnFailureListener { e: Exception ->
                logError(e, "Autoupdate") {
                    "Cannot load update info"
                }
                emitter.onError(e)
            }
    }

    override fun saveToDatabase(data: AppUpdateInfo) {
        saveData(data)
    }

    override fun loadData(): UpdateInfo? {
        val info = dao.getUpdateInfo()
        // A stored row that is not newer than the running build counts as no update. For example,
        // version 42 stored while 42 is installed is ignored, so a row left over after updating is
        // not offered again.
        if (info != null && info.newVersionCode != null && info.newVersionCode > currentVersionCode) {
            return info
        } else {
            // Never returns null: callers get an id-0 NOT_AVAILABLE record instead.
            return UpdateInfo(0L, UpdateStatus.NOT_AVAILABLE, null, 0)
        }
    }

    protected fun saveData(appUpdateInfo: AppUpdateInfo) {
        // All three must hold: Play reports an update, it may be installed with the immediate
        // flow, and its code exceeds the current one. For example, available 57 against current 56
        // passes.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            && appUpdateInfo.availableVersionCode() > currentVersionCode
        ) {
            // Clearing and inserting happen together inside the registry callback, so the old row
            // is removed right before the new one is written.
            database.addListener {
                dao.clear()
                // Staleness falls back to 0 when Play gives no day count.
                val info: UpdateInfo = UpdateInfo(
                    0,
                    UpdateStatus.AVAILABLE,
                    appUpdateInfo.availableVersionCode(),
                    appUpdateInfo.clientVersionStalenessDays() ?: 0
                )
                dao.saveUpdateInfo(info)
            }

        } else {
            // Any other answer drops the cached row, so loadData then yields NOT_AVAILABLE.
            dao.clear()
        }
    }
}
