/*
 * Top-level shortcuts that pass a tag and a message lambda to LogRouter at a fixed level.
 * logDefault sets no level, so LogRouter's default level applies.
 */
package app.logging

import io.github.aakira.napier.LogLevel
import logs.LogRouter

fun logDefault(
  tag: String? = null,
  message: () -> String
) {
  LogRouter.log(tag = tag, message = message)
}

fun logError(
  throwable: Throwable? = null,
  tag: String? = null,
  message: () -> String
) {
  LogRouter.log(LogLevel.ERROR, throwable, tag, message)
}

fun logInfo(
  tag: String? = null,
  message: () -> String
) {
  LogRouter.log(LogLevel.INFO, tag = tag, message = message)
}

/**
 * Unlike the other helpers, the tag has no default and must be given, even if only as null.
 */
fun logVerbose(
  tag: String?,
  message: () -> String
) {
  LogRouter.log(LogLevel.VERBOSE, tag = tag, message = message)
}

fun logInfoLine(
  tag: String? = null,
  message: () -> String
) {
  LogRouter.log(LogLevel.INFO, tag = tag, message = message)
}
