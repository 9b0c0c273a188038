/*
 * Drives Google Play in-app updates and publishes their progress as AppUpdateState values through
 * a BehaviorSubject. A flexible update starts with checkForUpdate: it fetches update info, and on
 * success registers an install listener and launches the flexible flow. The listener reports
 * UPDATE_DOWNLOADING while the download is pending or in progress, and UPDATE_DOWNLOADED once it
 * finishes. After that, completeUpdate asks Play to install. onRequiredUpdateClicked runs the
 * immediate flow instead, and it does not touch the subject.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper

import android.app.Activity
import core.AppContextHolder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import io.reactivex.subjects.BehaviorSubject
import app.logging.logError

class AppUpdateManagerHelper : AppUpdateHelper {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(AppContextHolder.context)
    /**
     * Subscribers get the latest state on subscription. There is no state until the first onNext.
     */
    override val stateSubject: BehaviorSubject<AppUpdateState> = BehaviorSubject.create()

    private fun registerInstallListener() {
        val listener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                val installState = state

                // PENDING and DOWNLOADING both map to one state. The check below stops a repeat
                // emission on every progress callback while that state is already current.
                if (installState.installStatus() == InstallStatus.PENDING || installState.installStatus() == InstallStatus.DOWNLOADING) {
                    if (stateSubject.value != AppUpdateState.UPDATE_DOWNLOADING) {
                        stateSubject.onNext(AppUpdateState.UPDATE_DOWNLOADING)
                    }
                } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    stateSubject.onNext(AppUpdateState.UPDATE_DOWNLOADED)
                    // Once the download is done the listener removes itself, so it sends no
                    // further callbacks.
                    appUpdateManager.unregisterListener(this)
                }
            }
        }
        appUpdateManager.registerListener(listener)
    }

    private fun startFlexibleUpdate(
            appUpdateInfo: AppUpdateInfo,
            activity: Activity
    ) {
        // The listener is registered before the flow is launched, so status updates from the start
        // of the download reach it.
        registerInstallListener()
        appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                250
        )
    }

    private fun updateUpdateInfo(resultActivity: Activity) {
        appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    startFlexibleUpdate(appUpdateInfo, resultActivity)
                }
                .addOnFailureListener {
                    logError(it, "AppUpdateManagerHelper") { "Cannot load update info" }
                }
    }

    /**
     * Only the published state changes. No call is made to the update manager.
     */
    override fun cancelUpdate() {
        stateSubject.onNext(AppUpdateState.UPDATE_CANCELLED)
    }

    override fun completeUpdate() {
        // Installs an update that a flexible flow has already downloaded.
        appUpdateManager.completeUpdate()
    }

    override fun onRequiredUpdateClicked(resultActivity: Activity) {
        // No install listener is registered here, so the subject gets no state from this flow.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    resultActivity,
                    250
            )
        }.addOnFailureListener {
            logError(it, "AppUpdateManagerHelper") { "Cannot load update info" }
        }
    }

    override fun checkForUpdate(resultActivity: Activity) {
        updateUpdateInfo(resultActivity)
    }

    override fun resetState() {
        // Sets the published state back to NONE.
        stateSubject.onNext(AppUpdateState.NONE)
    }

}
