/*
 * Holds the same-day block of the config response. It reaches the domain model through
 * SameDayTariff(this) in the mapping, which receives the whole AppConfigDto.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class SameDayDto : ApiResponse() {
    @SerializedName("tariff")
    val tariff: SameDayTariffDto? = null

    @SerializedName("sameday_default_insurance_amount")
    val samedayDefaultInsuranceAmount: String? = null

    @SerializedName("sameday_interval_duration_hours")
    val samedayIntervalDurationHours: Int? = null
}
