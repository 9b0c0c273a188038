/*
 * Maps each tariff icon type to a pair of drawable ids, plain and coloured, and returns one of
 * them by the flag.
 */
package app.resource

import com.zenberel.delivery.client.R
import ru.mibetec.model.tariff_details.local.SyveViaIcon

/** The drawable of a tariff details icon, plain or in colour (the selected card, the details page). */
object SyveViaIcons {
    /**
     * An exhaustive when used as an expression, so adding a Type constant fails to compile until
     * it gets a branch here; e.g. resourceFor(WEIGHT_2, true) returns ic_syve_via_weight_2_colored
     * and resourceFor(WEIGHT_2, false) returns ic_syve_via_weight_2.
     */
    fun resourceFor(type: SyveViaIcon.Type, colored: Boolean): Int = when (type) {
        // Every branch follows one pattern: the _colored drawable when colored is true, else the
        // plain one.
        SyveViaIcon.Type.CLOCK -> if (colored) R.drawable.ic_syve_via_clock_colored else R.drawable.ic_syve_via_clock
        SyveViaIcon.Type.CALENDAR -> if (colored) R.drawable.ic_syve_via_calendar_colored else R.drawable.ic_syve_via_calendar
        SyveViaIcon.Type.INSURANCE_1 -> if (colored) R.drawable.ic_syve_via_insurance_1_colored else R.drawable.ic_syve_via_insurance_1
        SyveViaIcon.Type.INSURANCE_2 -> if (colored) R.drawable.ic_syve_via_insurance_2_colored else R.drawable.ic_syve_via_insurance_2
        SyveViaIcon.Type.INSURANCE_3 -> if (colored) R.drawable.ic_syve_via_insurance_3_colored else R.drawable.ic_syve_via_insurance_3
        SyveViaIcon.Type.WEIGHT_1 -> if (colored) R.drawable.ic_syve_via_weight_1_colored else R.drawable.ic_syve_via_weight_1
        SyveViaIcon.Type.WEIGHT_2 -> if (colored) R.drawable.ic_syve_via_weight_2_colored else R.drawable.ic_syve_via_weight_2
        SyveViaIcon.Type.WEIGHT_3 -> if (colored) R.drawable.ic_syve_via_weight_3_colored else R.drawable.ic_syve_via_weight_3
        SyveViaIcon.Type.MAP -> if (colored) R.drawable.ic_syve_via_map_colored else R.drawable.ic_syve_via_map
        SyveViaIcon.Type.PERSON -> if (colored) R.drawable.ic_syve_via_person_colored else R.drawable.ic_syve_via_person
        SyveViaIcon.Type.BAG -> if (colored) R.drawable.ic_syve_via_bag_colored else R.drawable.ic_syve_via_bag
        SyveViaIcon.Type.WALK -> if (colored) R.drawable.ic_syve_via_walk_colored else R.drawable.ic_syve_via_walk
        SyveViaIcon.Type.MOTORBIKE -> if (colored) R.drawable.ic_syve_via_motorbike_colored else R.drawable.ic_syve_via_motorbike
        SyveViaIcon.Type.BICYCLE -> if (colored) R.drawable.ic_syve_via_bicycle_colored else R.drawable.ic_syve_via_bicycle
        SyveViaIcon.Type.CAR -> if (colored) R.drawable.ic_syve_via_car_colored else R.drawable.ic_syve_via_car
        SyveViaIcon.Type.TRUCK -> if (colored) R.drawable.ic_syve_via_truck_colored else R.drawable.ic_syve_via_truck
        SyveViaIcon.Type.INFO -> if (colored) R.drawable.ic_syve_via_info_colored else R.drawable.ic_syve_via_info
        // The constant is spelled LIGHTENING but its drawables are spelled lightning, so searching
        // for one spelling misses the other.
        SyveViaIcon.Type.LIGHTENING -> if (colored) R.drawable.ic_syve_via_lightning_colored else R.drawable.ic_syve_via_lightning
        // A combined type with its own drawables, not a mix of the calendar and clock ones.
        SyveViaIcon.Type.CALENDAR_AND_CLOCK -> if (colored) R.drawable.ic_syve_via_calendar_and_clock_colored else R.drawable.ic_syve_via_calendar_and_clock
        // UNKNOWN has drawables of its own; SyveViaDaoBase writes icons with a null type under
        // UNKNOWN's id.
        SyveViaIcon.Type.UNKNOWN -> if (colored) R.drawable.ic_syve_via_unknown_colored else R.drawable.ic_syve_via_unknown
    }
}
