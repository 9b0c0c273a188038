/*
 * Turns an order and optional side points into map marker descriptions, and builds one sample
 * marker per marker type for the map legend. Address markers are colored and typed by visit state,
 * and the first unvisited address is highlighted only when a courier is assigned. Side points are
 * inserted once, ahead of that address, and the courier marker comes last. Courier and legend
 * icons are picked by vehicle tags from the repository's root vehicle types, and legend text comes
 * from the string provider.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import strings.StringProvider
import app.res.ResourceIds
import app.res.StringIds
import ru.mibetec.model.order.local.Address
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import ru.mibetec.model.vehicle_type.local.VehicleTag

class OrderMapMarkerFactory(
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val strings: StringProvider,
) {
    /**
     * Picks the courier icon from the tags of the root vehicle type whose id matches; with no
     * match or no tags the scooter icon stays. The checks run in a fixed order and each later hit
     * overwrites an earlier one, so a type tagged both BICYCLE and CAR gets the car icon, and any
     * of the four van-like tags wins over all others.
     */
    @DrawableRes
    private fun getVehicleIconRes(vehicleTypeId: Long?): Int {
        val courierVehicleType = vehicleTypesProvider.getRootVehicleTypes().firstOrNull { it.id == vehicleTypeId }
        var courierIconRes = ResourceIds.ic_courier_scooter
        val tags = courierVehicleType?.tags
        if (tags != null) {
            if (tags.contains(VehicleTag.BICYCLE)) {
                courierIconRes = ResourceIds.ic_courier_bicycle
            }
            if (tags.contains(VehicleTag.MOTORBIKE)) {
                courierIconRes = ResourceIds.ic_courier_motorbike
            }
            if (tags.contains(VehicleTag.CAR)) {
                courierIconRes = ResourceIds.ic_courier_car
            }
            if (tags.contains(VehicleTag.VAN) ||
                tags.contains(VehicleTag.MINIVAN) ||
                tags.contains(VehicleTag.PICKUP) ||
                tags.contains(VehicleTag.PORTER)
            ) {
                courierIconRes = ResourceIds.ic_courier_van
            }
        }
        return courierIconRes
    }

    /**
     * Создаёт список маркеров для заданного заказа: адреса, побочные точки и курьер.
     */
    fun createMarkers(order: Order?, sidePoints: List<CourierPoint>?): List<MarkerViewItem> {
        val markerViewItems = mutableListOf<MarkerViewItem>()
        // Создаём маркеры для адресов заказа
        val addresses = mutableListOf<Address>()
        // Addresses are copied in order, so a null order or a null address list yields no address
        // markers.
        order?.addresses?.let { addresses.addAll(it) }
        val sidePointsCollection = mutableListOf<CourierPoint>()

        // Side points are used only for an undelivered order; otherwise this collection stays
        // empty and the insertion branch below never runs.
        if (
            order != null &&
            order.isUndelivered &&
            sidePoints != null &&
            sidePoints.isNotEmpty()
        ) {
            sidePointsCollection.addAll(sidePoints)
        }

        var sideAddressesAdded = false
        // Numbers the address markers from 1 in list order; side points do not advance it.
        var counter = 1
        val currentCourier = order?.courier
        val hasCurrentCourier = currentCourier != null
        // Worked case: addresses [A visited, B, C] with a courier give A green numbered 1 with a
        // done icon, then every side point, then B blue STARTED numbered 2, then C red numbered 3,
        // then the courier. Without a courier, B is red as well.
        val firstNotVisitedAddress = addresses.firstOrNull { !it.isVisited }
        addresses.forEach { address ->
            if (!address.isVisited && sidePointsCollection.isNotEmpty() && !sideAddressesAdded) {
                sidePointsCollection.forEach { sidePoint ->
                    MarkerViewItem(
                        LatLng(sidePoint.latitude, sidePoint.longitude),
                        StringIds.marker_side_address,
                        ResourceIds.ic_side_address,
                        17,
                        14,
                        MarkerViewItem.Type.SIDE_ADDRESS,
                    ).apply {
                        titleImageId = StringIds.side_address_title_image
                    }.also { markerViewItems.add(it) }
                }
                sideAddressesAdded = true
            }

            val coords = LatLng(address.latitude!!, address.longitude!!)
            val markerImageId = when {
                address.isVisited -> ResourceIds.order_map_address_point_bg_green
                // Highlighting needs an assigned courier; the image and type conditions mirror
                // each other, so color and type always agree.
                hasCurrentCourier && address == firstNotVisitedAddress -> ResourceIds.order_map_address_point_bg_blue
                else -> ResourceIds.order_map_address_point_bg_red
            }
            val markerType = when {
                address.isVisited -> MarkerViewItem.Type.ORDER_ADDRESS_VISITED
                hasCurrentCourier && address == firstNotVisitedAddress -> MarkerViewItem.Type.ORDER_ADDRESS_STARTED
                else -> MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
            }
            val marker = MarkerViewItem(
                coords,
                StringIds.marker_order_address,
                markerImageId,
                46,
                39,
                markerType
            ).apply {
                if (address.isVisited) {
                    subtitleImageId = ResourceIds.ic_point_done_green
                }
                titleText = counter.toString()
                subtitleText = address.addressString
            }
            markerViewItems.add(marker)

            counter += 1
        }

        if (order != null) {
            val courier = order.courier
            // The courier marker is added only when both coordinates are known, and unlike the
            // address markers it is given no size values.
            if (courier != null && courier.latitude != null && courier.longitude != null) {
                val markerCoords = LatLng(courier.latitude!!, courier.longitude!!)
                MarkerViewItem(
                    markerCoords,
                    StringIds.marker_courier,
                    ResourceIds.order_map_address_point_bg_blue,
                    null,
                    null,
                    MarkerViewItem.Type.COURIER,
                ).apply {
                    subtitleImageId = getVehicleIconRes(order.vehicleTypeId)
                    subtitleText = courier.name
                }.also { markerViewItems.add(it) }
            }
        }

        return markerViewItems
    }

    // Образцы маркеров для легенды карты, по одному на каждый тип
    fun createLegendMarkers(order: Order?): List<MarkerViewItem> = MarkerViewItem.Type.values().map { type ->
        when (type) {
            // The when covers every enum value and its result is used, so adding a Type forces a
            // new branch here. Items follow enum declaration order and use a zero position and a
            // zero text id as placeholders.
            MarkerViewItem.Type.COURIER -> MarkerViewItem(
                LatLng(0.0, 0.0),
                0,
                ResourceIds.order_map_address_point_bg_blue,
                46,
                39,
                MarkerViewItem.Type.COURIER,
            ).apply {
                subtitleText = strings.getString(StringIds.legend_courier)
                // The courier sample shows the same vehicle icon a courier marker would, and falls
                // back to the scooter icon for a null order.
                subtitleImageId = getVehicleIconRes(order?.vehicleTypeId)
            }

            MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED -> MarkerViewItem(
                LatLng(0.0, 0.0),
                0,
                ResourceIds.order_map_address_point_bg_red,
                46,
                39,
                MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED,
            ).apply {
                subtitleText = strings.getString(StringIds.legend_address_not_visited)
                // Sample numbers only: "2" here and "1" on the started sample.
                titleText = "2"
            }

            MarkerViewItem.Type.ORDER_ADDRESS_VISITED -> MarkerViewItem(
                LatLng(0.0, 0.0),
                0,
                ResourceIds.order_map_address_point_bg_green,
                46,
                39,
                MarkerViewItem.Type.ORDER_ADDRESS_VISITED,
            ).apply {
                subtitleImageId = ResourceIds.ic_point_done_green
                subtitleText = strings.getString(StringIds.legend_address_visited)
            }

            MarkerViewItem.Type.ORDER_ADDRESS_STARTED -> MarkerViewItem(
                LatLng(0.0, 0.0),
                0,
                ResourceIds.order_map_address_point_bg_blue,
                46,
                39,
                MarkerViewItem.Type.ORDER_ADDRESS_STARTED,
            ).apply {
                subtitleText = strings.getString(StringIds.legend_address_started)
                titleText = "1"
            }

            MarkerViewItem.Type.SIDE_ADDRESS -> MarkerViewItem(
                LatLng(0.0, 0.0),
                0,
                ResourceIds.ic_side_address,
                17,
                14,
                MarkerViewItem.Type.SIDE_ADDRESS
            ).apply {
                subtitleText = strings.getString(StringIds.legend_side_address)
            }
        }
    }

    companion object
}
