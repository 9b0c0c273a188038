package remote

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of volume-discount-steps: the discount state, absent when the client has none. */
class VolumeDiscountStateResponse(
    @SerializedName("volume_discount") val data: VolumeDiscountStateDto?
) : ApiResponse()
