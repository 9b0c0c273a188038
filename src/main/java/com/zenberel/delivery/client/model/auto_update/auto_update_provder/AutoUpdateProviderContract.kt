/*
 * Declares what callers use for update checks. checkForUpdate reports through an RxJava
 * Completable, pendingUpdate is nullable so callers must handle its absence, and onPromptShown
 * reports that a prompt was displayed.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoNetworkResource
import io.reactivex.Completable

/** Decides whether the app must or may be updated, from the server config and Play's update info. */
interface AutoUpdateProviderContract {
    val updateInfoResource: UpdateInfoNetworkResource
    val pendingUpdate: PendingUpdate?
    val versionKey: String
    fun onPromptShown()
    fun checkForUpdate(): Completable
}
