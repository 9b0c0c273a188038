/*
 * Weight limits per vehicle type, built from WeightFeeSettingsDto and compared by value. A shared
 * Gson in the companion converts lists of these to and from JSON.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.WeightFeeSettingsDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WeightFeeSettings(
    val vehicleTypeId: Long,
    val defaultWeightKg: Int,
    val maxWeightKg: Int,
    val isDefault: Boolean
) {

    /**
     * Each !! throws NullPointerException when the DTO lacks that field, so a partial DTO never
     * yields an instance.
     */
    constructor(dto: WeightFeeSettingsDto) : this(
        dto.vehicleTypeId!!,
        dto.defaultWeightKg!!,
        dto.maxWeightKg!!,
        dto.isDefault!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightFeeSettings) return false

        if (vehicleTypeId != other.vehicleTypeId) return false
        if (defaultWeightKg != other.defaultWeightKg) return false
        if (maxWeightKg != other.maxWeightKg) return false
        if (isDefault != other.isDefault) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vehicleTypeId.hashCode()
        result = 31 * result + defaultWeightKg
        result = 31 * result + maxWeightKg
        result = 31 * result + isDefault.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeightFeeSettings(vehicleTypeId=$vehicleTypeId, defaultWeightKg=$defaultWeightKg, maxWeightKg=$maxWeightKg, isDefault=$isDefault)"
    }

    companion object {
        /**
         * One Gson instance serves both toJson and toWeightFeeSettingsTypeList.
         */
        private val gson = Gson()

        @JvmStatic
        fun toJson(list: List<WeightFeeSettings>): String = gson.toJson(list)

        @JvmStatic
        fun toWeightFeeSettingsTypeList(json: String): List<WeightFeeSettings> {
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // WeightFeeSettings objects rather than maps. Gson fills their fields reflectively, so
            // the constructor checks are not run.
            @Suppress("UNCHECKED_CAST")
            return gson.fromJson(json, object : TypeToken<List<WeightFeeSettings>>() {}.type) as List<WeightFeeSettings>
        }
    }
}
