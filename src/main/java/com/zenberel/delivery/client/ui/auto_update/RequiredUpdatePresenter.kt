/*
 * Drives the mandatory update screen. On first attach it logs a shown event for the MANDATORY
 * popup and, in developer mode, reveals the developer menu button. An update tap starts the in-app
 * update when cached update info says one is available; otherwise it opens the store page. Every
 * analytics event carries the current version label and the provider's versionKey as the available
 * version.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.app.Activity
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateHelper
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import buildinfo.AppConfig
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AppUpdateEvents.PopupType
import ru.mibetec.model.analytics.events.PopupChatTapped
import ru.mibetec.model.analytics.events.PopupShown
import ru.mibetec.model.analytics.events.PopupUpdateTapped

class RequiredUpdatePresenter(
    private val autoUpdateProvider: AutoUpdateProvider,
    private val appUpdateManagerHelper: AppUpdateHelper,
    private val isDevMode: Boolean,
) : BaseMvpPresenter<RequiredUpdateView>() {

    /**
     * Combines version name and build number with a colon; for example versionName 3.2.0 and
     * buildNumber 415 give "3.2.0:415".
     */
    private fun getAppVersionLabel() = "${AppConfig.versionName}:${AppConfig.buildNumber}"

    private fun trackMandatoryPopupShown() {
        val event = PopupShown(
            popupType = PopupType.MANDATORY,
            currentVersion = getAppVersionLabel(),
            availableVersion = autoUpdateProvider.versionKey,
        )
        Analytics.track(event)
    }


    private fun trackUpdateClicked() {
        val event = PopupUpdateTapped(
            popupType = PopupType.MANDATORY,
            currentVersion = getAppVersionLabel(),
            availableVersion = autoUpdateProvider.versionKey,
        )

        Analytics.track(event)
    }

    fun onDevMenuClicked() {
        viewState.openDevMenu()
    }

    fun onUpdateClicked(resultActivity: Activity) {
        // Uses only the cached value and fetches nothing; when the cache is empty (null) or the
        // status is anything but AVAILABLE, the tap falls back to the store.
        val updateInfo = autoUpdateProvider.updateInfoResource.getCachedValue() as UpdateInfo?
        if (updateInfo?.status == UpdateStatus.AVAILABLE) {
            appUpdateManagerHelper.onRequiredUpdateClicked(resultActivity)
        } else {
            viewState.openMarket()
        }

        // Tracked after the navigation call in both branches, so each tap logs exactly one update
        // event whichever path was taken.
        trackUpdateClicked()
    }

    fun onChatClicked() {
        Analytics.track(
            PopupChatTapped(
                popupType = PopupType.MANDATORY,
                currentVersion = getAppVersionLabel(),
                availableVersion = autoUpdateProvider.versionKey,
            )
        )

        viewState.openChat()
    }

    /**
     * Moxy calls this once per presenter instance, so the shown event is logged once even if the
     * fragment's view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        trackMandatoryPopupShown()

        if (isDevMode) {
            viewState.showDevMenuButton()
        }
    }
}
