/*
 * Holds three optional templates for a stub banner's title, text and badge, each read by Gson from
 * its JSON key and null when that key is absent.
 */
package app.tariff.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.templates.remote.ApiTemplateDto

data class StubUiComponentsDto(
    @SerializedName("stub_banner_title")
    val bannerTitleUiComponentsDto: ApiTemplateDto?,

    @SerializedName("stub_banner_text")
    val bannerTextUiComponentsDto: ApiTemplateDto?,

    @SerializedName("stub_banner_badge")
    val bannerBadgeUiComponentsDto: ApiTemplateDto?
)
