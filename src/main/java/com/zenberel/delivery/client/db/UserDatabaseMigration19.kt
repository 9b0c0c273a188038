package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds a new [SurveyAnswerRecord] entity to support storing surveys answers in the database
 * (surveys feature).
 */
object UserDatabaseMigration19 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * This adds a standalone table keyed by questionId, one row per question. IF NOT EXISTS skips
     * the step if the table already exists.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `SurveyAnswerRecord` " +
                "(`questionId` INTEGER NOT NULL, `selectedAnswer` INTEGER NOT NULL, PRIMARY KEY(`questionId`))"
        )
    }
}
