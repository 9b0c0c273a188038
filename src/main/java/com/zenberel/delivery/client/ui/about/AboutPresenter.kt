/*
 * Drives the about screen. On first attach it sends the title, version and button texts to the
 * view, then starts refreshing config, translations, regions and migration-popup data. Taps become
 * analytics events and view commands sent through viewState. Document URLs ending in ".pdf" go to
 * openPdf, and other URLs go through openLink, which shows an error for an empty URL.
 */
package com.zenberel.delivery.client.ui.about

import app.res.StringIds
import buildinfo.AppConfig
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.translations.TranslationsProvider
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ProfileAboutServiceTappedEvent
import ru.mibetec.model.analytics.events.ProfileTermsTapped
import ru.mibetec.model.analytics.events.ProfileTrucksTermsTapped
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.region.RegionRepository
import strings.StringProvider

/**
 * isGlobalApp only decides whether the logo is shown.
 */
class AboutPresenter(
    private val isGlobalApp: Boolean,
    private val countryProvider: CountryProvider,
    private val appConfigProvider: AppConfigRepository,
    private val translationsProvider: TranslationsProvider,
    private val regionsProvider: RegionRepository,
    private val migrationPopupProvider: MigrationPopupRepository,
    private val strings: StringProvider,
) : BaseMvpPresenter<AboutView>() {

    private fun openLink(urlString: String) {
        if (urlString.isEmpty()) {
            viewState.showError(strings.getString(StringIds.errorMessage))
        } else {
            viewState.openExternalUrl(urlString)
        }
    }

    fun onDocumentClicked() {
        Analytics.track(ProfileTermsTapped.instance)
        val url = appConfigProvider.serverConfigDao.eulaUrl

        // The check is case-sensitive and looks at the whole string, so "terms.PDF" and
        // "terms.pdf?v=2" both go through openLink.
        if (url.endsWith(".pdf")) {
            viewState.openPdf(url)
        } else {
            openLink(url)
        }
    }

    fun onServiceInfoClicked() {
        Analytics.track(ProfileAboutServiceTappedEvent.instance)
        viewState.openAboutServiceScreen()
    }

    /**
     * The fragment calls this after openPdf finds no app that can open the document.
     */
    fun showPdfViewersDialog() {
        viewState.showPdfViewers(
            strings.getString(StringIds.pdfViewerMessage),
            strings.getString(StringIds.pdfViewerOk),
            strings.getString(StringIds.pdfViewerCancel),
        )
    }

    fun onSupportClicked() {
        // Bound to the privacy policy button, this opens privacyPolicyUrl under the same empty-URL
        // rule.
        openLink(appConfigProvider.serverConfigDao.privacyPolicyUrl)
    }

    fun onReportClicked() {
        viewState.openReportScreen()
    }

    fun onPrivacyClicked() {
        Analytics.track(ProfileTrucksTermsTapped.instance)
        // This uses the same PDF-or-link rule as onDocumentClicked, but with the trucks EULA URL.
        val url = appConfigProvider.serverConfigDao.trucksEulaUrl
        if (url.endsWith(".pdf")) {
            viewState.openPdf(url)
        } else {
            openLink(url)
        }
    }

    override fun onFirstViewAttach() {
        // Both branches set the same title; only the logo's visibility differs.
        if (isGlobalApp) {
            viewState.showAppLogo()
            viewState.setAppTitle(strings.getString(StringIds.aboutTitle))
        } else {
            viewState.hideAppLogo()
            viewState.setAppTitle(strings.getString(StringIds.aboutTitle))
        }
        // The named "version" placeholder in the format string is filled with
        // AppConfig.versionName.
        viewState.setAppVersion(strings.getFormattedNamed(StringIds.appVersionFormat, mapOf("version" to AppConfig.versionName)))
        viewState.setAboutServiceButtonText(strings.getString(StringIds.aboutServiceButton))
        viewState.setEulaButtonText(strings.getString(StringIds.eulaButton))
        viewState.setTrucksEulaButtonText(strings.getString(StringIds.trucksEulaButton))
        viewState.setPrivacyPolicyButtonText(strings.getString(StringIds.privacyPolicyButton))
        viewState.setReportButtonText(strings.getString(StringIds.reportButton))
        // Visibility is decided once, from the config value held now. The refreshes below do not
        // re-run this line, so an empty URL keeps the button hidden until the next first attach.
        viewState.setTrucksEulaButtonVisibility(appConfigProvider.serverConfigDao.trucksEulaUrl.isNotEmpty())

        // The refreshes start only after the view has been filled, and their results are not
        // awaited here.
        appConfigProvider.serverConfigResource.update()
        appConfigProvider.clientConfigResource.update()
        translationsProvider.translationsResource.update()
        regionsProvider.regionsResource.update()
        migrationPopupProvider.update()
    }
}
