/*
 * Maps a list of vehicle tags to a drawable resource id, from either a small icon set or a full
 * one. Tags are tested in a fixed order, so the first match wins, and 0 is returned when none
 * matches. For [CAR, TRUCK], the small lookup gives the truck icon because TRUCK is tested before
 * CAR, while the full lookup gives the car icon.
 */
package ru.mibetec.client.ui.orders_list.page.order.available_service

import androidx.annotation.DrawableRes
import app.ui.resources.DrawableResources
import ru.mibetec.model.vehicle_type.local.VehicleTag

fun List<VehicleTag>.getSmallVehicleIcon(): Int {
    return when {
        contains(VehicleTag.MOTORBIKE) -> DrawableResources.smallMotorbikeIcon
        contains(VehicleTag.TRUCK) -> DrawableResources.smallTruckIcon
        contains(VehicleTag.CAR) -> DrawableResources.smallCarIcon
        else -> 0
    }
}

@DrawableRes
fun List<VehicleTag>.getVehicleIcon(): Int {
    return when {
        contains(VehicleTag.PICKUP) -> DrawableResources.carIcon
        contains(VehicleTag.MINIVAN) -> DrawableResources.minivanIcon
        contains(VehicleTag.PORTER) -> DrawableResources.porterIcon
        contains(VehicleTag.VAN) -> DrawableResources.vanIcon
        contains(VehicleTag.CAR) -> DrawableResources.carIcon
        contains(VehicleTag.AUTORICKSHAW) -> DrawableResources.autorickshawIcon
        contains(VehicleTag.TRUCK) -> DrawableResources.truckIcon
        contains(VehicleTag.MOTORBIKE) -> DrawableResources.motorbikeIcon
        else -> 0
    }
}
