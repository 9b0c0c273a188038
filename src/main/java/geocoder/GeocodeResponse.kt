/*
 * Gson fills result from the response's "place" object, and without that field it stays null.
 */
package geocoder

import com.google.gson.annotations.SerializedName
import geocoderresponses.GeocodeResult
import ru.mibetec.base.model.network.ApiResponse

class GeocodeResponse : ApiResponse() {

    @SerializedName("place")
    val result: GeocodeResult? = null
}
