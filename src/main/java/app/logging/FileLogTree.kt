/*
 * Appends log records to a rolling file and can return the whole log as Base64 text. The caller's
 * thread only builds the tag and the message. The write runs later on the RxJava single scheduler,
 * and the export runs on that same scheduler, so an export never overlaps a write queued from this
 * tree.
 */
package app.logging

import android.os.Build
import android.util.Base64
import android.util.Log
import io.github.aakira.napier.LogLevel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import java.util.regex.Pattern
import logs.LogTree

class FileLogTree(
  private val defaultTag: String,
  logPath: String,
  logFilename: String
) : LogTree(), AppReportRouter {
  companion object {
    private const val MAX_LOG_MESSAGE_LEN = 10_000
  }

  private val scheduler = Schedulers.single()
  private val logFile = RollingLogFile(logPath = logPath, logFilename = logFilename)
  private val logger = logFile.logger

  override fun encodedLogFile(): Single<String> {
    // Joins the backup and the current file, then encodes them; Android's DEFAULT flag inserts
    // line breaks into the Base64 output.
    return Single.fromCallable {
      val byteArray = logFile.createCombinedLog()
        .readBytes()
      Base64.encodeToString(byteArray, Base64.DEFAULT)
    }.subscribeOn(scheduler)
  }

  override fun log(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
    // The caller tag is worked out here, on the logging thread, because it reads the current
    // thread's stack; on the scheduler thread the frames would differ.
    val debugTag = tag ?: callerTag(defaultTag)
    val fullMessage: String =
      if (message != null) {
        throwable?.let { message + '\n' + stackTraceToString(it) } ?: message
      } else {
        if (throwable == null) return
        stackTraceToString(throwable)
      }
    scheduler.scheduleDirect { writeLog(fullMessage, debugTag, priority) }
  }

  /**
   * Removes trailing anonymous-class suffixes, then drops everything up to the first dot:
   * "com.a.Foo$1$2" becomes "com.a.Foo" and then "a.Foo". On API levels below 24 the result is cut
   * to 23 characters.
   */
  private fun shortenTag(className: String): String {
    val withoutAnonymousSuffix =
      Pattern
        .compile("(\\$\\d+)+$")
        .matcher(className)
        .let { if (it.find()) it.replaceAll("") else className }
    return withoutAnonymousSuffix
      .substring(withoutAnonymousSuffix.indexOf('.') + 1)
      .let {
        if (it.length > 23 && Build.VERSION.SDK_INT < 24) it.substring(0, 23) else it
      }
  }

  // Tag built from a frame further up the call stack, if the stack is deep enough
  private fun callerTag(fallback: String): String {
    var tag = fallback
    val stackTrace = Thread.currentThread().stackTrace
    if (stackTrace.size > 10) {
      val element = stackTrace[10]
      tag = "${shortenTag(element.className)}${'$'}${element.methodName}"
    }
    return tag
  }

  private fun writeLog(fullMessage: String, debugTag: String, priority: LogLevel) {
    // Only the message is capped at 10,000 characters; the bracketed tag is added outside the cap.
    val logText = String.format(Locale.US, "[%s] %s", debugTag, fullMessage.take(MAX_LOG_MESSAGE_LEN))
    // ASSERT shares the error branch, so assert-level messages are written at error level.
    when (priority.toAndroidPriority()) {
      Log.VERBOSE, Log.DEBUG -> logger.debug(logText)
      Log.INFO -> logger.info(logText)
      Log.WARN -> logger.warn(logText)
      Log.ERROR, Log.ASSERT -> logger.error(logText)
    }
  }

  private fun stackTraceToString(throwable: Throwable): String {
    val sw = StringWriter(256)
    val pw = PrintWriter(sw, false)
    throwable.printStackTrace(pw)
    pw.flush()
    return sw.toString()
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
