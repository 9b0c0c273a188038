/*
 * Gson wrapper around the server's vehicle_types list, built on ApiResponse.
 */
package vehicle.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class VehicleTypesResponse(
    @SerializedName("vehicle_types")
    val vehicleTypes: List<VehicleTypeDto>?,
) : ApiResponse()
