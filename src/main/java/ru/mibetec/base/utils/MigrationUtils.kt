package ru.mibetec.base.utils

import androidx.sqlite.db.SupportSQLiteDatabase
import app.logging.logVerbose

/**
 * Usage sample:
 *
 * ```
 * database.addColumns(
 *     "person",
 *     "CREATE TABLE `person` (" +
 *         "`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
 *         "`firstName` TEXT NOT NULL, " +
 *         "`lastName` TEXT NOT NULL, " +
 *         "`photoBase64` TEXT, " +
 *         "`isActive` INTEGER" +
 *         ".`value` INTEGER NOT NULL" +
 *     ")",
 *     "isActive" to 0, // add boolean column,
 *     "value" to 2 // add not-null int column
 * )
 * ```
 *
 * @param value - String, Int, Double, Boolean or null
 */
fun SupportSQLiteDatabase.addColumn(
    tableName: String,
    newCreateCommand: String,
    columnName: String,
    value: Any?
) = addColumns(tableName, newCreateCommand, columnName to value)

/**
 * Migration helper for adding columns with default values.
 *
 * It makes very simple steps:
 * - gets [tableName] existing columns
 * - creates table called '[tableName]_new' with columns by [newCreateCommand]
 * - copies all existing data from [tableName] to '[tableName]_new'
 * - deletes table [tableName]
 * - renames '[tableName]_new' to '[tableName]'
 *
 * @param newCreateCommand - example "CREATE TABLE `person` (" +
"                  `userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,  +
"                   `firstName` TEXT NOT NULL,"+
"                   `lastName` TEXT NOT NULL, "+
"                   `photoBase64` TEXT, "+
"                   `newColumn1` INTEGER NOT NULL,"+
"                   `newColumn2` INTEGER NOT NULL)", thus it works with not null constraints

 * @param columns - Pair(column name, default value of type [String, Int, Double, Boolean, null])
 */
fun SupportSQLiteDatabase.addColumns(
    tableName: String,
    newCreateCommand: String,
    vararg columns: Pair<String, Any?>
) {
    // The old column list is mutated below so that, after insertion of defaults, its positions
    // line up one-to-one with the columns of the new table.
    val oldColumns = getColumnNames(tableName).toMutableList()
    val oldSelectFromColumns = oldColumns.map { "\"$it\"" }.toMutableList()

    // 1. Create table
    val newTableName = "${tableName}_new"
    // Only the first whole-word occurrence of the table name, the one after CREATE TABLE, is
    // replaced, so column names containing it stay as they are; matching is case-sensitive.
    val newCreateTableCommand = newCreateCommand.replaceFirst(
        Regex("(?<!\\w)${Regex.escape(tableName)}(?!\\w)"),
        Regex.escapeReplacement(newTableName)
    )
    execSQL(newCreateTableCommand)

    // 2. Copy data
    val newColumns = getColumnNames(newTableName)
    val newColumnsForSelect = newColumns.joinToString(
        separator = "\",\"",
        prefix = "\"",
        postfix = "\""
    )
    // Walks the new table's columns in order; inserting at index i keeps the SELECT list aligned
    // with the INSERT column list, e.g. old [a,b] and new [a,x,b] give SELECT "a",0 AS 'x',"b".
    for (i in newColumns.indices) {
        if (!oldColumns.contains(newColumns[i])) {
            // Every column present only in the new table must have a default among columns,
            // otherwise the migration stops before any data is copied.
            val newColumn = columns.firstOrNull { it.first == newColumns[i] } ?: throw IllegalStateException(
                "Column ${newColumns[i]} not found in newCreateCommand, check your spelling"
            )

            val (columnName, defaultValue) = newColumn
            // Strings are wrapped in single quotes unescaped, so a value containing a quote breaks
            // the statement; Boolean becomes 1 or 0 as SQLite has no boolean type.
            val formattedDefaultValue = when (defaultValue) {
                is String -> "'$defaultValue'"
                is Int -> defaultValue.toString()
                is Double -> defaultValue.toString()
                is Boolean -> if (defaultValue) "1" else "0"
                null -> "NULL"
                else -> throw IllegalStateException("Unknown type: $defaultValue")
            }
            oldColumns.add(i, columnName)
            oldSelectFromColumns.add(i, "$formattedDefaultValue AS '$columnName'")
        }
    }
    val oldColumnsForSelect = oldSelectFromColumns.joinToString(",")

    // Logs the three statements only for this one table; the statements themselves run for every
    // table.
    if (tableName == "RoomSyveViaHeader") {
        logVerbose(
            "chk",
        ) {
            "INSERT INTO $newTableName (${newColumnsForSelect}) SELECT $oldColumnsForSelect FROM $tableName"
        }
        logVerbose("chk") { "DROP TABLE $tableName" }
        logVerbose("chk") { "ALTER TABLE $newTableName RENAME TO $tableName" }
    }
    // The copy must finish before the old table is dropped, otherwise its rows are lost.
    execSQL("INSERT INTO $newTableName (${newColumnsForSelect}) SELECT $oldColumnsForSelect FROM $tableName")

    // 3. Drop old table
    execSQL("DROP TABLE $tableName")

    // 4. Rename new table
    execSQL("ALTER TABLE $newTableName RENAME TO $tableName")
}


/**
 * Migration helper for dropping columns.
 *
 * It makes very simple steps:
 * - gets [tableName] existing columns
 * - creates table called '[tableName]_new' with columns by [newCreateCommand]
 * - copies all existing data from [tableName] to '[tableName]_new'
 * - deletes table [tableName]
 * - renames '[tableName]_new' to '[tableName]'
 *
 * @param newCreateCommand - example "CREATE TABLE `person` (" +
"                  `userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,  +
"                   `firstName` TEXT NOT NULL,"+
"                   `lastName` TEXT NOT NULL, "+
"                   `photoBase64` TEXT, "+
 * @param columnsToDelete - column to delete
 */
fun SupportSQLiteDatabase.dropColumns(
    tableName: String,
    newCreateCommand: String,
    vararg columnsToDelete: String
) {
    // Columns listed for deletion that the table does not have are simply ignored.
    val oldColumns = getColumnNames(tableName).filter { oldName -> !columnsToDelete.contains(oldName) }

    // 1. Create table
    val newTableName = "${tableName}_new"
    val newCreateTableCommand = newCreateCommand.replaceFirst(
        Regex("(?<!\\w)${Regex.escape(tableName)}(?!\\w)"),
        Regex.escapeReplacement(newTableName)
    )
    execSQL(newCreateTableCommand)

    // 2. Copy data
    val newColumnsForSelect = oldColumns.joinToString(
        separator = "\",\"",
        prefix = "\"",
        postfix = "\""
    )
    // The same list is used for both sides, so every remaining old column must exist in the new
    // table under the same name.
    execSQL("INSERT INTO $newTableName ($newColumnsForSelect) SELECT $newColumnsForSelect FROM $tableName")

    // 3. Drop old table
    execSQL("DROP TABLE $tableName")

    // 4. Rename new table
    execSQL("ALTER TABLE $newTableName RENAME TO $tableName")
}


fun SupportSQLiteDatabase.getColumnNames(tableName: String): List<String> {
    val columnNames = mutableListOf<String>()
    // table_info yields one row per column in declaration order; an unknown table yields no rows
    // and so an empty list.
    query("pragma table_info($tableName)").use { cursor ->
        val columnNameIndex = cursor.getColumnIndex("name")
        while (cursor.moveToNext()) {
            columnNames.add(cursor.getString(columnNameIndex))
        }
    }
    return columnNames
}
