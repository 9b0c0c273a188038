package com.zenberel.delivery.client.db

import l2.g_2

/**
 * Migration step to schema version 54.
 */
@Suppress("ClassName")
internal object StaticDatabaseMigration54 : (g_2) -> Unit {
    override fun invoke(migration: g_2) {
        // Эта версия не меняет схему
    }
}
