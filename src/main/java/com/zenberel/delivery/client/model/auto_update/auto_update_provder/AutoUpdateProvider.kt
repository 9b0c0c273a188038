/*
 * Decides whether the app should ask the user to update and how urgently, by combining the server
 * config with Play Store update info. On construction it records the installed version (tracking
 * an analytics event when it grew), asks Play to finish an already downloaded update, and
 * registers a global API error callback that flags an invalid API version. checkForUpdate loads
 * both sources in parallel and stores its verdict in pendingUpdate, which onPromptShown clears
 * while recording when, and on which build, the prompt appeared. Once the invalid-API flag is set,
 * nothing here resets it, so every later check yields a required update.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder

import app.logging.logDefault
import app.logging.logError
import app.model.room.AppReportPresenterModule
import buildinfo.AppConfig
import core.AppContextHolder
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.nullableStringPreference
import com.talledor.base.jsonstorage.nullableIntPreference
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoNetworkResource
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import com.zenberel.delivery.client.ui.utils.VersionUtils
import io.reactivex.Completable
import io.reactivex.Single
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.storage.dateTimeDelegate
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AppUpdated
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import time.Clock

/**
 * Unified provider that checks auto-update conditions based on two sources:
 * the server config and the [UpdateInfo] retrieved from Play Store.
 */
class AutoUpdateProvider(
    private val database: AppReportPresenterModule,
    storage: KeyValueStorage,
    private val appConfigProvider: AppConfigRepository,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    clock: Clock
) : AutoUpdateProviderContract {

  /**
   * Persisted "versionName:versionCode" key of the last recorded install, compared with
   * appVersionKey on start.
   */
  private var savedVersion: String? by storage.nullableStringPreference("savedVersion")
  private var lastPromptDate: DateTime? by storage.dateTimeDelegate("lastPromptDate")
  /**
   * Together with lastPromptDate, decides in checkForUpdate whether the display interval has
   * passed.
   */
  private var lastPromptVersionCode: Int? by storage.nullableIntPreference("lastPromptVersionCode")

  private val versionCode = AppConfig.buildNumber
  private val versionName = AppConfig.versionName
  /**
   * For example, versionName 2.1 and build 57 give "2.1:57", the format passed to
   * VersionUtils.compareVersions.
   */
  private val appVersionKey = "$versionName:$versionCode"

  private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(AppContextHolder.context)

  override val updateInfoResource = UpdateInfoNetworkResource(database, versionCode, clock)

  override var pendingUpdate: PendingUpdate? = null
    private set

  /**
   * Set only by apiErrorHandler and read in checkForUpdate.
   */
  private var invalidApiVersion: Boolean = false

  // region API error handlers
  private val apiErrorHandler = GlobalApiErrorHandlerContract.Callback { error ->
    if (error.apiErrors.any { it.errorType === ApiErrorType.INVALID_API_VERSION }) {
      markInvalidApiVersion()
    }
    // The callback only records the flag and returns NO_ACTION for the error.
    GlobalApiErrorHandlerContract.Action.NO_ACTION
  }
  // endregion

  // region Initialization
  init {
    updateSavedVersion()

    // Runs asynchronously; its listeners fire after init has returned.
    checkForDownloadedUpdate()

    globalErrorHandler.register(apiErrorHandler)
  }

  // region Analytics
  override val versionKey: String
    get() {
      val server = appConfigProvider.serverConfigDao.suggestedAppVersion?.version
      val update = (updateInfoResource.getCachedValue() as UpdateInfo?)?.newVersionCode?.toString()
      // A missing part is joined as the text "null", so server "3.2" with no cached update gives
      // "3.2:null".
      return listOf(server, update).joinToString(":")
    }

  private fun trackVersionEvent(prevVersion: String, newVersion: String) {
    Analytics.trackEvent(AppUpdated(prevVersion, newVersion))
  }
  // endregion

  // region Callbacks
  override fun onPromptShown() {
    lastPromptDate = DateTime.now()
    // Stores the installed build, not the offered one, so the build check in checkForUpdate passes
    // again only after the app itself changes version.
    lastPromptVersionCode = versionCode
    pendingUpdate = null
  }

  // endregion

  // region API error handling

  private fun markInvalidApiVersion() {
    invalidApiVersion = true
  }
  // endregion

  // region Private methods
  private fun checkForDownloadedUpdate() {
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
    appUpdateInfoTask
        .addOnSuccessListener { appUpdateInfo ->
          if (appUpdateInfo.installStatus() == 11) {
            // The update is downloaded but not installed yet: complete it.
            appUpdateManager.completeUpdate()
          }
        }
        .addOnFailureListener {
          logError(it, "Autoupdate") { "Cannot load update info" }
        }
  }

  /**
   * On first run (nothing stored) it only stores the key; an event is tracked only when the
   * installed key compares greater, and an equal or older key leaves storage unchanged.
   */
  private fun updateSavedVersion() {
    val savedValue = savedVersion
    if (savedValue != null) {
      // The installed version is newer than the stored one:
      // report the update and store the new version.
      if (VersionUtils.compareVersions(appVersionKey, savedValue) == 1) {
        trackVersionEvent(prevVersion = savedValue, newVersion = appVersionKey)
        savedVersion = appVersionKey
      }
    } else {
      savedVersion = appVersionKey
    }
  }
  // endregion

  override fun checkForUpdate(): Completable {
    // A server config failure fails the whole Completable, while an update info failure is turned
    // into an empty OptionalValue so the check still runs without Play data.
    return Single.zip(
        appConfigProvider.serverConfigResource.load(NetworkResource.Source.PREFER_NETWORK),
        updateInfoResource
            .load(NetworkResource.Source.PREFER_NETWORK)
            .map { OptionalValue(it) }
            .onErrorReturn { OptionalValue(null) },
        { serverConfig, updateInfoOptional ->
          Pair(serverConfig as AppServerConfig, updateInfoOptional.value as UpdateInfo?)
        })
        .doOnSuccess { (serverConfig, updateInfo) ->
          val requiredAppVersion = serverConfig.requiredAppVersion?.split('.')?.firstOrNull()?.toIntOrNull()
          // Only the part before the first dot is used, so "57.1" gives 57 and fails the check for
          // build 56; a missing or non-numeric value gives false.
          val isLowerThanCriticalMin: Boolean =
              requiredAppVersion != null && requiredAppVersion > versionCode

          // True only when Play reports AVAILABLE with a newVersionCode above the installed build.
          val isNewVersionAvailableOnGooglePlay =
              updateInfo?.status === UpdateStatus.AVAILABLE &&
                  updateInfo.newVersionCode?.let { newVersion -> newVersion > versionCode } ?: false

          // Optional update, new version available
          var shouldOfferNewVersion = false

          if (isNewVersionAvailableOnGooglePlay) {
            // Server values override these defaults of 2 days delay and 4 days interval.
            val delayDays = serverConfig.suggestedAppVersion?.delayDays ?: 2
            val displayInterval = serverConfig.suggestedAppVersion?.displayIntervalDays ?: 4
            val daysPassedSinceNewRelease = updateInfo?.newVersionStalenessDays ?: 0

            // For example, a release that is 1 day stale with a 2-day delay is not offered yet.
            if (daysPassedSinceNewRelease < delayDays) {
              logDefault("Autoupdate") { "Min days haven't expired yet (passed $daysPassedSinceNewRelease, required $delayDays)" }
            } else {
              val today = DateTime.now()
              // Offered if never prompted, if prompted on another build, or if more than
              // displayInterval days passed; with interval 4, a prompt 5 days ago qualifies and
              // one 4 days ago does not.
              shouldOfferNewVersion = lastPromptVersionCode == null ||
                  lastPromptVersionCode != versionCode ||
                  Days.daysBetween(lastPromptDate, today).days > displayInterval
            }
          }

          logDefault("Autoupdate") { "Update info: $updateInfo, update available on google play: $isNewVersionAvailableOnGooglePlay, should offer new version to user: $shouldOfferNewVersion" }

          // Checked in order, so an invalid API version outranks the critical minimum, which
          // outranks the optional offer; the null branch clears any earlier pending update.
          pendingUpdate = when {
            invalidApiVersion -> PendingUpdate(
                cause = PendingUpdate.Cause.INVALID_API_VERSION_ERROR,
                necessity = PendingUpdate.Necessity.REQUIRED
            )

            isLowerThanCriticalMin -> PendingUpdate(
                cause = PendingUpdate.Cause.LOWER_THAN_CRITICAL_MIN_VERSION,
                necessity = PendingUpdate.Necessity.REQUIRED
            )

            isNewVersionAvailableOnGooglePlay && shouldOfferNewVersion -> PendingUpdate(
                cause = PendingUpdate.Cause.NEWER_APP_VERSION_AVAILABLE,
                necessity = PendingUpdate.Necessity.OPTIONAL
            )

            else -> null
          }
        }.ignoreElement()
  }
  // endregion
  companion object
}
