/*
 * Maps each order form type to a drawable resource ID. The when has no else branch, so it must
 * stay exhaustive: a new OrderFormType constant fails compilation here until it is given an icon.
 */
package app.ui.resources

import com.zenberel.delivery.client.R
import ru.mibetec.base.model.order.OrderFormType

/** The icon of a delivery type on the services offered by an empty orders page. */
object FormTypeIcons {
    fun getIconRes(formType: OrderFormType): Int = when (formType) {
        OrderFormType.ASAP -> R.drawable.ic_syve_via_lightning_colored
        OrderFormType.STANDARD -> R.drawable.ic_syve_via_calendar_and_clock_colored
        OrderFormType.SAME_DAY -> R.drawable.ic_syve_via_calendar_colored
        OrderFormType.TRUCKS -> R.drawable.ic_syve_via_truck_colored
        OrderFormType.VIP_DELIVERY -> R.drawable.ic_syve_via_person_colored
    }
}
