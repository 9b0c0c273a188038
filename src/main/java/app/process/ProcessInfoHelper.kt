/*
 * Builds Crashlytics process detail records, either from values passed in or from the running
 * processes that the ActivityManager reports. listAppProcesses keeps only processes sharing the
 * app's uid and marks as default the one whose name equals the application's process name.
 * findCurrentProcess searches that list for the current pid. If the pid is not listed, it builds a
 * record through buildProcessInfo, using the version-dependent name lookup.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

object ProcessInfoHelper {
    /**
     * Passes the values through unchanged, so the result is never marked as the default process.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails = buildProcessInfo(
        processName,
        pid,
        importance
    )

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        return CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
    }

    fun listAppProcesses(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        val uid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName
        // A missing or differently typed service, or a null process list, yields an empty list
        // rather than an error.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == myProcessName)
                    .build()
            }
    }

    fun findCurrentProcess(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val pid = android.os.Process.myPid()

        // Falls back to details built from the current process name when it is not listed
        return listAppProcesses(context)
            .firstOrNull { it.pid == pid }
            ?: buildProcessInfo(
                processName = getProcessName(),
                pid = pid
            )
    }

    /**
     * Below API 28 the name is an empty string; on API 28 to 32 a null name also becomes empty.
     */
    private fun getProcessName(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
        else -> ""
    }
}
