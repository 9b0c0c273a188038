/*
 * Gson response wrapper holding the address list under the client_addresses key, null when that
 * key is absent.
 */
package app.clientaddress

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class ClientAddressListResponse: ApiResponse() {

    @SerializedName("client_addresses")
    val clientAddresses: List<ClientAddressDto>? = null

}
