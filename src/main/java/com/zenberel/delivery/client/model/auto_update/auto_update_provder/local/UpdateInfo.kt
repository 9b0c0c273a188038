/*
 * Cached update record: status, offered version code (null when none) and staleness in days.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

data class UpdateInfo(
    var id: Long,
    val status: UpdateStatus,
    val newVersionCode: Int?,
    val newVersionStalenessDays: Int
)
