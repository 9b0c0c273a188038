/*
 * Declares how Play in-app updates are driven from an Activity. Progress is published through a
 * BehaviorSubject, which replays the latest AppUpdateState to each new subscriber.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper

import android.app.Activity
import io.reactivex.subjects.BehaviorSubject

/** The Play in-app update flows: flexible (suggested) and immediate (required). */
interface AppUpdateHelper {
    val stateSubject: BehaviorSubject<AppUpdateState>
    fun cancelUpdate()
    fun completeUpdate()
    fun onRequiredUpdateClicked(resultActivity: Activity)
    fun checkForUpdate(resultActivity: Activity)
    fun resetState()
}
