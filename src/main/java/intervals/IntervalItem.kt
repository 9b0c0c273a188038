/*
 * Pairs an interval with its label and reports the constraint-text layout as the row's view type.
 */
package intervals

import app.res.LayoutIds
import ru.mibetec.model.brivavan.local.SameDayDeliveryInterval

/** One delivery interval of the same-day picker, with its "from — to" label. */
data class IntervalItem(val interval: SameDayDeliveryInterval, val label: String) {
    val viewType: Int get() = LayoutIds.constraintText
}
