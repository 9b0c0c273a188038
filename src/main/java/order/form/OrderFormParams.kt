/*
 * Carries the values an order form is opened with: only title and subtitle must be passed, and the
 * rest default to null, the delivery service type and no vehicle tags.
 */
package order.form

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.available_services.local.ServiceType
import ru.mibetec.model.vehicle_type.local.VehicleTag

class OrderFormParams(
    val orderId: Int? = null,
    val formType: OrderFormType? = null,
    val groupId: Long? = null,
    val title: String,
    val subtitle: String?,
    val hint: String? = null,
    val label: String? = null,
    val caption: String? = null,
    val description: String? = null,
    val details: String? = null,
    val serviceType: ServiceType = ServiceType.DELIVERY_TYPE,
    val tags: List<VehicleTag> = emptyList()
)
