/*
 * Runs a WorkManager job that re-applies the holiday launcher icon. scheduleAt enqueues one unique
 * one-shot run after a delay in hours and replaces any run still pending. scheduleDefault cancels
 * that run. When the run executes, createWork waits for the first client config snapshot, then
 * asks holidayProvider for the current holiday and passes it to applyIcon.
 */
package ru.mibetec.client.ui.holiday

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import holiday.HolidayPresenter
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import app.logging.logDefault
import org.joda.time.Hours
import ru.mibetec.model.appconfig.AppConfigRepository

class HolidayWatchdogWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    private val appConfigProvider: AppConfigRepository,
    private val holidayProvider: HolidayPresenter,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // The snapshot value is discarded; waiting for it only makes the icon check happen after
        // the config resource has emitted once. If the stream completes empty or errors, applyIcon
        // is skipped and the Single fails instead of yielding success.
        return appConfigProvider.getClientConfigResource().observeSnapshots()
            .firstOrError()
            .ignoreElement()
            .doOnSubscribe {
                logDefault("HolidayWatchdogWorker") { "Checking if app icon needs change" }
            }
            .doOnComplete {
                holidayProvider.applyIcon(holidayProvider.currentHoliday())
            }
            .toSingleDefault(Result.success())
    }

    companion object {
        // Disables WorkManager's reschedule receiver; failures are ignored.
        private fun disableReceiver(context: Context) {
            try {
                // Any exception from PackageManager is swallowed, so scheduleDefault still returns
                // normally after cancelling the work.
                context.packageManager
                    .setComponentEnabledSetting(
                        ComponentName(context, RescheduleReceiver::class.java.name),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
            } catch (ignored: Exception) {}
        }

        /**
         * Cancels the unique work by the same name that scheduleAt uses, then turns off the
         * reschedule receiver.
         */
        fun scheduleDefault(context: Context) {
            val wm = WorkManager.getInstance(context)
            wm.cancelUniqueWork("HolidayWatchdogWorker")
            disableReceiver(context)
        }

        fun scheduleAt(context: Context, delay: Hours) {
            val wm = WorkManager.getInstance(context)
            // The delay is a whole number of hours taken from Hours. On API 23 and above the run
            // also waits until the device is idle, since setRequiresDeviceIdle needs that API
            // level.
            val validateReceiptWork = OneTimeWorkRequest.Builder(HolidayWatchdogWorker::class.java).apply {
                setInitialDelay(
                    delay.hours.toLong(),
                    TimeUnit.HOURS
                )
                val builder = Constraints.Builder()
                if (Build.VERSION.SDK_INT >= 23) {
                    builder.setRequiresDeviceIdle(true)
                }
                setConstraints(builder.build())
            }.build()
            // REPLACE under the same unique name that scheduleDefault cancels, so at most one run
            // is pending and each new call restarts the delay.
            wm.enqueueUniqueWork(
                "HolidayWatchdogWorker",
                ExistingWorkPolicy.REPLACE,
                validateReceiptWork
            )
        }
    }
}
