/*
 * Maps the server's migration popup config onto the stored popup. Gson fills the DTO, any of whose
 * fields may be null. toPopup starts from a default popup and keeps its values wherever the server
 * sent none.
 */
package ru.mibetec.model.migration_popup.remote

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.migration_popup.local.MigrationPopup

/** The migration-popup-config answer. */
class MigrationPopupResponse : ApiResponse() {
    @SerializedName("config")
    val config: MigrationPopupConfigDto? = null
}

/**
 * Every field is nullable because the server may leave out any of them.
 */
class MigrationPopupConfigDto(
    @SerializedName("phase") val phase: String?,
    @SerializedName("showing_period_hours") val showingPeriodHours: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("download_button_title") val downloadButtonTitle: String?,
    @SerializedName("skip_button_title") val skipButtonTitle: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("new_app_package_name") val newAppPackageName: String?,
)

/** Fields the server leaves out keep the popup's defaults; an unknown phase is HIDDEN. */
fun MigrationPopupConfigDto.toPopup(): MigrationPopup {
    /**
     * Phase text is matched to the constant names while ignoring case, so a lower-case name finds
     * its upper-case constant. Title, message and button titles are copied even when null, while
     * period, logo and package fall back to the defaults.
     */
    val default = MigrationPopup()
    return MigrationPopup(
        phase = MigrationPopupPhase.values().firstOrNull { it.name.equals(phase, ignoreCase = true) } ?: default.phase,
        showingPeriodHours = showingPeriodHours ?: default.showingPeriodHours,
        title = title,
        message = message,
        downloadButtonTitle = downloadButtonTitle,
        skipButtonTitle = skipButtonTitle,
        logoUrl = logoUrl ?: default.logoUrl,
        newAppPackageName = newAppPackageName ?: default.newAppPackageName,
    )
}
