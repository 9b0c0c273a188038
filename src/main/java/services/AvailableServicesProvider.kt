/*
 * Turns two sources into the same OrderFormParams list: tariffs from the held store, or a list of
 * main-page vehicle types passed in on each call.
 */
package services

import order.form.OrderFormParams
import ru.mibetec.model.available_services.local.ServiceType
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNewForMainPage

/**
 * The services offered on the orders tab and the onboarding outro: the shown tariffs (delivery
 * types), or the main-page vehicle types when those are loaded.
 */
class AvailableServicesProvider(private val syveVia: SyveViaStore) {

    /**
     * Keeps tariffs whose availability is SHOW and that have a header, in store order; a shown
     * tariff with a null header is dropped. An empty additionalText becomes a null description.
     */
    fun getAvailableServices(): List<OrderFormParams> =
        syveVia.items
            .filter { it.availability == SyveVia.Availability.SHOW }
            .mapNotNull { tariff ->
                tariff.header?.let {
                    OrderFormParams(
                        formType = tariff.formType,
                        title = it.title,
                        subtitle = it.subtitle,
                        label = it.primaryBadgeText,
                        caption = it.secondaryBadgeText,
                        description = it.additionalText.ifEmpty { null },
                        details = it.onboardingSubtitleText,
                    )
                }
            }

    /**
     * The argument must be a List, or the cast throws ClassCastException. Elements of other types
     * are skipped, and the results keep the list's order, all typed VEHICLE_TYPE.
     */
    fun getServicesForVehicleTypes(vehicleTypes: Any): List<OrderFormParams> =
        (vehicleTypes as List<*>).filterIsInstance<VehicleTypeNewForMainPage>().map {
            OrderFormParams(
                groupId = it.vehicleTypeId,
                title = it.name,
                subtitle = it.description,
                description = it.extraDescription,
                serviceType = ServiceType.VEHICLE_TYPE,
                tags = it.getVehicleTags(),
            )
        }
}
