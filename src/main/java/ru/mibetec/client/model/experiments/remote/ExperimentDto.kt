package ru.mibetec.client.model.experiments.remote

import com.google.gson.annotations.SerializedName

/** One experiment the user takes part in, with the user's segment. */
class ExperimentDto(
    @SerializedName("code") val code: String,
    @SerializedName("segment") val segment: Int?,
    @SerializedName("priority") val priority: Int?,
)
