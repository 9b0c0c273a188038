package ru.mibetec.base.utils

import android.database.Cursor

/**
 * Reads the value of a cursor column according to its field type.
 */
private class ColumnValueParser(private val cursor: Cursor) : (Int, Int) -> Any? {
    /**
     * Integers are read as Long and floats as Double; blob columns fall through to the exception.
     */
    override fun invoke(columnIndex: Int, columnType: Int) = when (columnType) {
        Cursor.FIELD_TYPE_NULL -> null
        Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(columnIndex)
        Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(columnIndex)
        Cursor.FIELD_TYPE_STRING -> cursor.getString(columnIndex)
        else -> throw IllegalStateException("Unknown column type $columnType")
    }
}
