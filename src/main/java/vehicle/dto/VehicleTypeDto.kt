/*
 * Gson maps each property to the JSON key in its @SerializedName. Every property is nullable, so
 * callers must handle null for each one. The nested vehicleTypes list makes the structure
 * recursive. equals, hashCode and toString are written by hand over all sixteen properties, which
 * gives the class value semantics in collections and in logs.
 */
package vehicle.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO в JSON виде, соответствует ответу от сервера
 * @param vehicleTypeId vehicle_type_id
 * @param name name
 * @param clientMobileAppLocalName client_mobile_app_local_name
 * @param description description
 * @param tags tags
 * @param maxWeightKg max_weight_kg
 * @param defaultWeightKg default_shipping_weight_kg
 * @param sortOrder sort_order
 * @param isCreateOrderAllowed is_create_order_allowed
 * @param isDefault is_default
 * @param isRequireLoadingEnabled is_require_loading_enabled
 * @param isMotoboxRequiredEnabled is_motobox_required_enabled
 * @param isCargoDimensionEnabled is_cargo_dimension_enabled
 * @param vehicleTypes vehicle_types
 * @param isInsuranceVisible is_insurance_setting_visible
 * @param isTotalWeightEditable is_total_weight_editable
 */
class VehicleTypeDto(
    @SerializedName("vehicle_type_id")
    val vehicleTypeId: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("client_mobile_app_local_name")
    val clientMobileAppLocalName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("max_weight_kg")
    val maxWeightKg: Long?,
    @SerializedName("default_shipping_weight_kg")
    val defaultWeightKg: Long?,
    @SerializedName("sort_order")
    val sortOrder: Long?,
    @SerializedName("is_create_order_allowed")
    val isCreateOrderAllowed: Boolean?,
    @SerializedName("is_default")
    val isDefault: Boolean?,
    @SerializedName("is_require_loading_enabled")
    val isRequireLoadingEnabled: Boolean?,
    @SerializedName("is_motobox_required_enabled")
    val isMotoboxRequiredEnabled: Boolean?,
    @SerializedName("is_cargo_dimension_enabled")
    val isCargoDimensionEnabled: Boolean?,
    @SerializedName("vehicle_types")
    val vehicleTypes: List<VehicleTypeDto>?,
    @SerializedName("is_insurance_setting_visible")
    val isInsuranceVisible: Boolean?,
    @SerializedName("is_total_weight_editable")
    val isTotalWeightEditable: Boolean?,
) {
    /**
     * Checks identity first, then the type, then compares each property with ==, which handles
     * null on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this is-check accepts only VehicleTypeDto
        // itself.
        if (other !is VehicleTypeDto) return false

        if (vehicleTypeId != other.vehicleTypeId) return false
        if (name != other.name) return false
        if (clientMobileAppLocalName != other.clientMobileAppLocalName) return false
        if (description != other.description) return false
        // List equality compares elements in order, so the same tags in a different order are not
        // equal.
        if (tags != other.tags) return false
        if (maxWeightKg != other.maxWeightKg) return false
        if (defaultWeightKg != other.defaultWeightKg) return false
        if (sortOrder != other.sortOrder) return false
        if (isCreateOrderAllowed != other.isCreateOrderAllowed) return false
        if (isDefault != other.isDefault) return false
        if (isRequireLoadingEnabled != other.isRequireLoadingEnabled) return false
        if (isMotoboxRequiredEnabled != other.isMotoboxRequiredEnabled) return false
        if (isCargoDimensionEnabled != other.isCargoDimensionEnabled) return false
        // Compares the nested lists element by element through this same method, so the work grows
        // with the depth and size of the nesting.
        if (vehicleTypes != other.vehicleTypes) return false
        if (isInsuranceVisible != other.isInsuranceVisible) return false
        if (isTotalWeightEditable != other.isTotalWeightEditable) return false

        return true
    }

    /**
     * Combines the hashes with a multiplier of 31, in the same property order as equals, with null
     * counting as 0, so equal objects get equal hashes. If only vehicleTypeId is 1, the result is
     * 31^15 wrapped to Int, because Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = vehicleTypeId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (clientMobileAppLocalName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (maxWeightKg?.hashCode() ?: 0)
        result = 31 * result + (defaultWeightKg?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + (isCreateOrderAllowed?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        result = 31 * result + (isRequireLoadingEnabled?.hashCode() ?: 0)
        result = 31 * result + (isMotoboxRequiredEnabled?.hashCode() ?: 0)
        result = 31 * result + (isCargoDimensionEnabled?.hashCode() ?: 0)
        // Hashing the nested list calls hashCode on each child VehicleTypeDto.
        result = 31 * result + (vehicleTypes?.hashCode() ?: 0)
        result = 31 * result + (isInsuranceVisible?.hashCode() ?: 0)
        result = 31 * result + (isTotalWeightEditable?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the properties in declaration order; nested types print through their own toString, so
     * the output grows with the nesting.
     */
    override fun toString(): String {
        return "VehicleTypeDto(" +
                "vehicleTypeId=$vehicleTypeId, " +
                "name=$name, " +
                "clientMobileAppLocalName=$clientMobileAppLocalName, " +
                "description=$description, " +
                "tags=$tags, " +
                "maxWeightKg=$maxWeightKg, " +
                "defaultWeightKg=$defaultWeightKg, " +
                "sortOrder=$sortOrder, " +
                "isCreateOrderAllowed=$isCreateOrderAllowed, " +
                "isDefault=$isDefault, " +
                "isRequireLoadingEnabled=$isRequireLoadingEnabled, " +
                "isMotoboxRequiredEnabled=$isMotoboxRequiredEnabled, " +
                "isCargoDimensionEnabled=$isCargoDimensionEnabled, " +
                "vehicleTypes=$vehicleTypes, " +
                "isInsuranceVisible=$isInsuranceVisible, " +
                "isTotalWeightEditable=$isTotalWeightEditable)"
    }
}
