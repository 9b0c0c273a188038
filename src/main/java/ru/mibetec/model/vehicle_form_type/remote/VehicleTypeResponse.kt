/*
 * Parses the vehicle types answer and maps it onto database entities. A vehicle type owns its
 * order form types, and each form type owns its weight fee tiers. The mappers link each child to
 * its parent through the owner id passed in. The two vehicle mappers fill the same fields but
 * produce different entities: VehicleTypeNew and its main-page counterpart.
 */
package ru.mibetec.model.vehicle_form_type.remote

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.model.vehicle_form_type.local.OrderFormTypeEntity
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNewForMainPage
import ru.mibetec.model.vehicle_form_type.local.WeightFeeSettingEntity

/** The vehicle types with their order forms, as vehicle-types-order-form and -main-page answer. */
class VehicleFormTypesResponse : ApiResponse() {
    /**
     * Left null when the answer carries no vehicle_types key.
     */
    @SerializedName("vehicle_types")
    val vehicleTypes: List<VehicleTypeResponse>? = null
}

/**
 * The mappers below replace missing flags, weights and tags with false, 0 and an empty list.
 */
class VehicleTypeResponse(
    @SerializedName("vehicle_type_id") val vehicleTypeId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("extra_description") val extraDescription: String?,
    @SerializedName("is_default") val isDefault: Boolean?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("max_weight_kg") val maxWeightKg: Long?,
    @SerializedName("default_shipping_weight_kg") val defaultShippingWeightKg: Long?,
    @SerializedName("is_total_weight_editable") val isTotalWeightEditable: Boolean?,
    @SerializedName("is_require_loading_enabled") val isRequireLoadingEnabled: Boolean?,
    @SerializedName("is_motobox_required_enabled") val isMotoboxRequiredEnabled: Boolean?,
    @SerializedName("is_cargo_dimension_enabled") val isCargoDimensionEnabled: Boolean?,
    @SerializedName("order_form_types") val orderFormTypes: List<OrderFormTypeResponse>?,
)

/**
 * Prices arrive as text and are stored as text; the form-level weight limits stay nullable through
 * mapping.
 */
class OrderFormTypeResponse(
    @SerializedName("form_type") val formType: String,
    @SerializedName("title") val title: String?,
    @SerializedName("short_text") val shortText: String?,
    @SerializedName("min_price") val minPrice: String?,
    @SerializedName("default_payment_point") val defaultPaymentPoint: String?,
    @SerializedName("is_insurance_setting_visible") val isInsuranceSettingVisible: Boolean?,
    @SerializedName("is_total_weight_editable") val isTotalWeightEditable: Boolean?,
    @SerializedName("max_weight_kg") val maxWeightKg: Long?,
    @SerializedName("default_shipping_weight_kg") val defaultShippingWeightKg: Long?,
    @SerializedName("weight_fees") val weightFees: List<WeightFeeResponse>?,
)

/**
 * One weight tier, with its fee amount as text; only isDefault may be absent.
 */
class WeightFeeResponse(
    @SerializedName("default_weight_kg") val defaultWeightKg: Long,
    @SerializedName("max_weight_kg") val maxWeightKg: Long,
    @SerializedName("weight_fee_amount") val weightFeeAmount: String,
    @SerializedName("is_default") val isDefault: Boolean?,
)

/** [index] is the type's place in the server's list, kept as its order. */
fun VehicleTypeResponse.toVehicleTypeNew(index: Int) = VehicleTypeNew(
    vehicleTypeId, name, description, extraDescription, isDefault ?: false, tags.orEmpty(), maxWeightKg ?: 0L,
    defaultShippingWeightKg ?: 0L, isTotalWeightEditable ?: false, isRequireLoadingEnabled ?: false,
    isMotoboxRequiredEnabled ?: false, isCargoDimensionEnabled ?: false, index,
)

/**
 * Fills the same fields as toVehicleTypeNew. index keeps the server's order, so the third type in
 * the list gets 2.
 */
fun VehicleTypeResponse.toMainPageEntity(index: Int) = VehicleTypeNewForMainPage(
    vehicleTypeId, name, description, extraDescription, isDefault ?: false, tags.orEmpty(), maxWeightKg ?: 0L,
    defaultShippingWeightKg ?: 0L, isTotalWeightEditable ?: false, isRequireLoadingEnabled ?: false,
    isMotoboxRequiredEnabled ?: false, isCargoDimensionEnabled ?: false, index,
)

/**
 * vehicleTypeId must be the owning type's id. A missing title becomes empty text, and a missing
 * visibility or editability flag becomes false. Weights are passed on as they are, null included.
 */
fun OrderFormTypeResponse.toOrderFormTypeEntity(vehicleTypeId: Long) = OrderFormTypeEntity(
    vehicleTypeOwnerId = vehicleTypeId, formType = formType, title = title.orEmpty(), shortText = shortText,
    minPrice = minPrice, defaultPaymentPoint = defaultPaymentPoint,
    isInsuranceSettingVisible = isInsuranceSettingVisible ?: false, isTotalWeightEditable = isTotalWeightEditable ?: false,
    maxWeightKg = maxWeightKg, defaultShippingWeightKg = defaultShippingWeightKg,
)

/**
 * orderFormTypeId links the tier to its form type; an absent isDefault becomes false.
 */
fun WeightFeeResponse.toWeightFeeSetting(orderFormTypeId: Long) = WeightFeeSettingEntity(
    orderFormTypeOwnerId = orderFormTypeId, defaultWeightKg = defaultWeightKg, maxWeightKg = maxWeightKg,
    weightFeeAmount = weightFeeAmount, isDefault = isDefault ?: false,
)
