/*
 * Writes log records to logcat, first handing each record to an optional file tree. The message
 * and stack trace are joined into one text, and text over the logcat limit is split before
 * printing.
 */
package app.logging

import android.util.Log
import io.github.aakira.napier.LogLevel
import java.io.PrintWriter
import java.io.StringWriter
import logs.LogTree

class AndroidLogTree(
  private val defaultTag: String,
  private val fileTree: FileLogTree?
) : LogTree() {
  companion object {
    private const val LOGCAT_LIMIT = 4000
  }

  override fun log(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
    // Forwarded before any check, so the file tree gets every record, even one with nothing to
    // print here.
    fileTree?.dispatchLog(priority, tag, throwable, message)
    val androidTag = tag ?: defaultTag
    val text: String =
      if (message != null) {
        throwable?.let { message + '\n' + stackTraceToString(it) } ?: message
      } else {
        // With neither a message nor a throwable there is nothing to print, and the record is
        // dropped.
        if (throwable == null) return
        stackTraceToString(throwable)
      }

    if (text.length <= LOGCAT_LIMIT) {
      logLine(priority, androidTag, text)
    } else {
      logChunked(priority, androidTag, text)
    }
  }

  private fun stackTraceToString(throwable: Throwable): String {
    val sw = StringWriter(256)
    val pw = PrintWriter(sw, false)
    throwable.printStackTrace(pw)
    pw.flush()
    return sw.toString()
  }

  /**
   * Splits on newlines, then cuts each line into pieces of at most 4000 characters. A
   * 9000-character line prints as 4000, 4000 and 1000, and every line becomes its own logcat
   * entry.
   */
  private fun logChunked(level: LogLevel, tag: String, message: String) {
    message.split('\n').map { it.chunked(LOGCAT_LIMIT) }.flatten()
      .forEach {
        if (level.toAndroidPriority() == Log.ASSERT) {
          Log.wtf(tag, it)
        } else {
          Log.println(level.toAndroidPriority(), tag, it)
        }
      }
  }

  private fun logLine(level: LogLevel, tag: String, message: String) {
    if (level == LogLevel.ASSERT) {
      Log.wtf(tag, message)
    } else {
      Log.println(level.toAndroidPriority(), tag, message)
    }
  }

  private fun LogLevel.toAndroidPriority() = when (this) {
    LogLevel.VERBOSE -> Log.VERBOSE
    LogLevel.DEBUG -> Log.DEBUG
    LogLevel.INFO -> Log.INFO
    LogLevel.WARNING -> Log.WARN
    LogLevel.ERROR -> Log.ERROR
    LogLevel.ASSERT -> Log.ASSERT
  }
}
