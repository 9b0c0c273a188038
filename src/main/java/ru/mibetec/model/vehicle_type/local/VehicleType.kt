/*
 * Holds one vehicle type, built directly or from a VehicleTypeDto. Nested subtypes live in a
 * mutable field outside the constructor. Tags are parsed from raw strings on each read. The
 * companion supplies an EMPTY placeholder and Gson conversion of lists to and from JSON, where
 * subTypes uses the name vehicleSubTypes.
 */
package ru.mibetec.model.vehicle_type.local

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import vehicle.dto.VehicleTypeDto

data class VehicleType(
    val vehicleTypeId: Long,
    val parentId: Long?,
    val isSubtype: Boolean,
    val name: String, // non-localized name value from server
    val clientMobileAppLocalName: String?, // localized name value from server
    val description: String?,
    val rawTags: List<String>,
    val defaultWeightKg: Long,
    val maxWeightKg: Long,
    val sortOrder: Long,
    val isCreateOrderAllowed: Boolean,
    val isDefault: Boolean,
    val isRequireLoadingEnabled: Boolean,
    val isMotoboxRequiredEnabled: Boolean,
    val isCargoDimensionEnabled: Boolean,
    val isInsuranceVisible: Boolean,
    val isTotalWeightEditable: Boolean,
) {

    /**
     * Throws NullPointerException if the DTO's id, name or tags are null. Missing numbers default
     * to 0 and missing flags to false. isSubtype is true exactly when parentId is given.
     */
    constructor(
        dto: VehicleTypeDto,
        parentId: Long? = null
    ) : this(
        vehicleTypeId = dto.vehicleTypeId!!,
        parentId = parentId,
        isSubtype = parentId != null,
        name = dto.name!!,
        clientMobileAppLocalName = dto.clientMobileAppLocalName,
        description = dto.description,
        rawTags = dto.tags!!,
        defaultWeightKg = dto.defaultWeightKg ?: 0L,
        maxWeightKg = dto.maxWeightKg ?: 0L,
        sortOrder = dto.sortOrder ?: 0L,
        isCreateOrderAllowed = dto.isCreateOrderAllowed ?: false,
        isDefault = dto.isDefault ?: false,
        isRequireLoadingEnabled = dto.isRequireLoadingEnabled ?: false,
        isMotoboxRequiredEnabled = dto.isMotoboxRequiredEnabled ?: false,
        isCargoDimensionEnabled = dto.isCargoDimensionEnabled ?: false,
        isInsuranceVisible = dto.isInsuranceVisible ?: false,
        isTotalWeightEditable = dto.isTotalWeightEditable ?: false
    )

    /**
     * Being declared in the body, this field takes no part in equals, hashCode, copy or the
     * generated component functions.
     */
    @SerializedName("vehicleSubTypes")
    var subTypes: List<VehicleType>? = null

    /**
     * fromString never returns null, so unmatched labels become UNKNOWN instead of being dropped.
     */
    val tags: List<VehicleTag>
        get() = rawTags.mapNotNull { VehicleTag.fromString(it) }

    val id: Long get() = vehicleTypeId
    val isAvailable: Boolean get() = isCreateOrderAllowed
    val nestedTypes: List<VehicleType>? get() = subTypes

    override fun toString(): String {
        return "VehicleType(vehicleTypeId=$vehicleTypeId, parentId=$parentId, " +
            "name='$name', rawTags=$rawTags, tags=$tags)"
    }

    companion object {
        /**
         * A single shared instance; createDefault returns this object itself, so setting its
         * subTypes affects every holder.
         */
        val EMPTY: VehicleType = VehicleType(
            vehicleTypeId = -1,
            parentId = -1,
            isSubtype = false,
            name = "",
            clientMobileAppLocalName = "",
            description = "",
            rawTags = emptyList(),
            defaultWeightKg = 0,
            maxWeightKg = 0,
            sortOrder = 0,
            isCreateOrderAllowed = false,
            isDefault = false,
            isRequireLoadingEnabled = false,
            isMotoboxRequiredEnabled = false,
            isCargoDimensionEnabled = false,
            isInsuranceVisible = false,
            isTotalWeightEditable = false
        )

        private val GSON: Gson = Gson()

        @JvmStatic
        fun createDefault(): VehicleType = EMPTY

        @JvmStatic
        fun toJson(list: List<VehicleType>): String = GSON.toJson(list)

        @JvmStatic
        fun toVehicleTypeList(json: String): List<VehicleType> {
            // The TypeToken keeps the element type, so Gson builds VehicleType objects rather than
            // generic maps.
            val type = object : TypeToken<List<VehicleType>>() {}.type
            return GSON.fromJson(json, type)
        }
    }
}
