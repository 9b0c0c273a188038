/*
 * Sets up logback in code so that all logging goes to one file, which rolls over at 1MB into a
 * single backup, and can merge both files into one. The constructor must run before the returned
 * logger is used. It resets the shared logger context, so any earlier logback setup in the process
 * is discarded.
 */
package app.logging

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import java.io.File
import okio.buffer
import okio.sink
import okio.source
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RollingLogFile(
  private val logPath: String,
  private val logFilename: String
) {
  companion object {
    private const val LOG_BACKUP_FILENAME_PATTERN = "backup.%i."
  }

  val logger: Logger

  init {
    // The directory and an empty log file are created up front, so createCombinedLog can read the
    // current file even before the lazy appender has written anything.
    File(logPath).mkdirs()
    File(logPath, logFilename).also {
      if (!it.exists()) it.createNewFile()
    }

    val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
    loggerContext.reset()

    val rootAppender = RollingFileAppender<ILoggingEvent>().apply {
      isAppend = true
      context = loggerContext
      setLazy(true)
      file = logPath + File.separator + logFilename
    }

    val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>().apply {
      setMaxFileSize(FileSize.valueOf("1MB"))
      context = loggerContext
      start()
    }
    // With the min and max index both 1 there is a single backup file, backup.1.<logFilename>.
    // Each rollover replaces it, so about two megabytes of log are kept at most.
    val rolloverPolicy = FixedWindowRollingPolicy().apply {
      context = loggerContext
      setParent(rootAppender)
      fileNamePattern = logPath + File.separator + LOG_BACKUP_FILENAME_PATTERN + logFilename
      minIndex = 1
      maxIndex = 1
      start()
    }

    rootAppender.triggeringPolicy = triggeringPolicy
    rootAppender.rollingPolicy = rolloverPolicy

    val encoder = PatternLayoutEncoder().apply {
      context = loggerContext
      // Each line holds only the time and the message; the pattern writes no level.
      pattern = "%d{HH:mm:ss.SSS} %msg%n"
      start()
    }

    rootAppender.encoder = encoder
    rootAppender.start()

    LoggerFactory
      .getLogger("ROOT")
      .let { it as ch.qos.logback.classic.Logger } // classic to have addAppender available
      .addAppender(rootAppender)

    logger = LoggerFactory.getLogger("LOG")
  }

  fun createCombinedLog(): File {
    val combinedFile = File(logPath, "combinedLog.txt")
    if (combinedFile.exists()) combinedFile.delete()
    combinedFile.createNewFile()
    combinedFile.sink().buffer().use { sink ->
      val backupFilename = LOG_BACKUP_FILENAME_PATTERN.replace("%i", "1")
      File(logPath, backupFilename + logFilename).also {
        if (it.exists()) sink.writeAll(it.source().buffer())
      }
      File(logPath, logFilename).also {
        sink.writeAll(it.source().buffer())
      }
    }
    return combinedFile
  }
}
