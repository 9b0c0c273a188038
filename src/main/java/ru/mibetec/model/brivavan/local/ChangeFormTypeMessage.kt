/*
 * Builds a short log line from the vehicle type id and the form type.
 */
package ru.mibetec.model.brivavan.local

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew

private class ChangeFormTypeMessage(
    private val vehicleTypeNew: VehicleTypeNew?,
    private val formType: OrderFormType
) : ()->String {
    override fun invoke(): String {
        // A null vehicle type puts the text null in place of its id, giving "cft null - " followed
        // by the form type.
        return "cft " + vehicleTypeNew?.id + " - " + formType
    }
}
