/*
 * The Single emits the encoded text once or signals an error.
 */
package app.logging

import io.reactivex.Single

/** Serves the app's log file, Base64-encoded, for a problem report. */
interface AppReportRouter {
    fun encodedLogFile(): Single<String>
}
