package ru.mibetec.base.utils

/**
 * Builds the log message announcing which table is printed.
 *
 * @see TableRowMessage
 */
private class PrintingTableMessage(private val tableName: String) : () -> String {

    /**
     * Built lazily so the string is only formed when the log level is enabled.
     */
    override fun invoke() = "Printing table $tableName"
}
