package com.zenberel.delivery.client.db

import g2.b_2
import l2.g_2

/**
 * Wrapper for migration.
 */
internal class MigrationCallback(
    startVersion: Int,
    endVersion: Int,
    private val callback: (g_2) -> Unit
) : b_2(startVersion, endVersion) {
    /**
     * Runs the wrapped step on the database handed in for the startVersion to endVersion range.
     */
    override fun a(database: g_2) {
        callback(database)
    }
}
