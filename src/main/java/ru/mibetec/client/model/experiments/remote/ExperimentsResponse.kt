/*
 * Gson creates it through the no-argument constructor, so an absent experiments field leaves the
 * empty list.
 */
package ru.mibetec.client.model.experiments.remote

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** The available-experiments answer. */
class ExperimentsResponse : ApiResponse() {
    @SerializedName("experiments")
    val experiments: List<ExperimentDto> = emptyList()
}
