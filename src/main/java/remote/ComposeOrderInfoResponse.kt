package remote

import com.google.gson.annotations.SerializedName
import delivery.dto.AddressDto
import ru.mibetec.base.model.network.ApiResponse

/**
 * The order-composing-info answer: the matter suggestions and the client's recent points.
 */
data class ComposeOrderInfoResponse(
    @SerializedName("matters") val matters: List<String>?,
    @SerializedName("recent_addresses") val recentAddresses: List<AddressDto>?,
) : ApiResponse()
