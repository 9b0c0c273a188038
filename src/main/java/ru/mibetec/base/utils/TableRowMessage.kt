package ru.mibetec.base.utils

import android.database.Cursor

/**
 * Builds a log message from the current cursor row as "name=value" pairs.
 *
 * @see PrintingTableMessage
 */
private class TableRowMessage(
    private val columnNames: Array<String>,
    private val cursor: Cursor
) : () -> String {

    /**
     * Reads the row at the moment the message is built, so the cursor must still be on that row
     * when it is logged.
     */
    override fun invoke() = columnNames
        .map { it to cursor.getString(cursor.getColumnIndex(it)) }
        .joinToString { (name, value) -> "$name=$value" }
}
