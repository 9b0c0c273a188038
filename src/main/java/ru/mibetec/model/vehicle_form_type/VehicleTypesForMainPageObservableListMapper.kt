/*
 * Turns a snapshot's data into a main-page vehicle-type list, so null data becomes an empty list
 * rather than null.
 */
package ru.mibetec.model.vehicle_form_type

import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNewForMainPage

object VehicleTypesForMainPageObservableListMapper : (NetworkResource.Snapshot) -> List<VehicleTypeNewForMainPage> {
    override fun invoke(snapshot: NetworkResource.Snapshot): List<VehicleTypeNewForMainPage> {
        // The element type is not checked by this cast. Non-list data throws ClassCastException.
        return (snapshot.data as List<VehicleTypeNewForMainPage>?) ?: listOf()
    }
}
