/*
 * Orders vehicle tags by the natural, case-sensitive ordering of their names, using compareValues.
 */
package ru.mibetec.model.brivavan

import java.util.Comparator
import ru.mibetec.model.vehicle_type.local.VehicleTag

/**
 * Sorts [VehicleTag] instances alphabetically by name.
 */
internal class VehicleTagNameComparator : Comparator<VehicleTag> {
    override fun compare(a: VehicleTag, b: VehicleTag): Int =
        compareValues(a.name, b.name)
}
