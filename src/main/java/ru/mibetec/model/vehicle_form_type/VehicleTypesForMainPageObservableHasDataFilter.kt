/*
 * A predicate that lets through only the snapshots whose data is not null.
 */
package ru.mibetec.model.vehicle_form_type

import ru.mibetec.base.model.base.NetworkResource

object VehicleTypesForMainPageObservableHasDataFilter : (NetworkResource.Snapshot) -> Boolean{
    override fun invoke(snapshot: NetworkResource.Snapshot): Boolean {
        return snapshot.data != null
    }
}
