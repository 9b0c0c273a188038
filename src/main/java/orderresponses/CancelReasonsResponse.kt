/*
 * Gson model for the list of cancel reasons.
 */
package orderresponses

import com.google.gson.annotations.SerializedName

/** Answer of cancel-reasons: the reasons offered for one order. */
class CancelReasonsResponse {
    /**
     * Empty when the key is absent.
     */
    @SerializedName("cancel_reasons")
    val reasons: List<Reason> = emptyList()

    /**
     * The server's code maps to id and its name to title.
     */
    class Reason(
        @SerializedName("code") val id: String,
        @SerializedName("name") val title: String,
    )
}
