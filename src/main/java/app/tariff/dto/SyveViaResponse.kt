/*
 * API response listing the available form types, each parsed as a SyveViaDto.
 */
package app.tariff.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

data class SyveViaResponse(
    @SerializedName("available_form_types") val syveVia: List<SyveViaDto>
) : ApiResponse()
