/*
 * Pairs an optional placeholder template with its status string, both nullable and read by Gson.
 */
package delivery.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.templates.remote.ApiTemplateDto

data class EtaPlaceholderApiTemplateDto(
    @SerializedName("placeholder") val placeholder: ApiTemplateDto?,
    @SerializedName("placeholder_status") val placeholderStatus: String?,
)
