/*
 * Builds HolidayWatchdogWorker for WorkManager with the app config and holiday objects held here,
 * which WorkManager's default constructor-based creation cannot pass in.
 */
package ru.mibetec.client.ui.holiday

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import holiday.HolidayPresenter
import ru.mibetec.model.appconfig.AppConfigRepository

/** Gives WorkManager the holiday watchdog with the config and holiday models it is built with. */
class HolidayWatchdogWorkerFactory(
    private val appConfigProvider: AppConfigRepository,
    private val holidayProvider: HolidayPresenter,
) : WorkerFactory() {
    /**
     * Returning null for any other class name lets WorkManager fall back to its default creation
     * for that worker.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == HolidayWatchdogWorker::class.java.name) {
            HolidayWatchdogWorker(appContext, workerParameters, appConfigProvider, holidayProvider)
        } else null
}
