/*
 * Turns a snapshot's data into a vehicle-type list, so null data gives an empty list.
 */
package ru.mibetec.model.vehicle_form_type

import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.vehicle_form_type.local.NewVehicleTypeData

object VehicleTypesObservableListMapper : (NetworkResource.Snapshot) -> List<NewVehicleTypeData> {
    override fun invoke(snapshot: NetworkResource.Snapshot): List<NewVehicleTypeData> {
        // The element type is not checked by this cast. Non-list data throws ClassCastException.
        return (snapshot.data as List<NewVehicleTypeData>?) ?: listOf()
    }
}
