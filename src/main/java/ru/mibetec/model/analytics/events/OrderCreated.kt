/*
 * Event order_created for a newly created order, extending MonetaryEvent so that a MonetaryValue
 * travels with it. Its parameters combine required flags for insurance, loading services,
 * notifications, buyout, taking and route optimization with the address count and nullable
 * door-to-door and transport fields. It names four systems explicitly: FIREBASE, FACEBOOK, CHAT
 * and ADJUST.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.MonetaryEvent.MonetaryValue
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class OrderCreated(
    @AnalyticsParam("context")
    val context: FormContext,

    @AnalyticsParam("order_id")
    val orderId: String,

    @AnalyticsParam("payment_type")
    val paymentType: PaymentType,

    @AnalyticsParam("has_insurance")
    val isHasInsurance: Boolean,

    @AnalyticsParam("loading_services")
    val isLoadingServices: Boolean,

    @AnalyticsParam("notifications_client")
    val isNotificationsClient: Boolean,

    @AnalyticsParam("notifications_recipient")
    val isNotificationsRecipient: Boolean,

    @AnalyticsParam("tariff")
    val formType: FormType,

    @AnalyticsParam("has_buyout")
    val isHasBuyout: Boolean,

    @AnalyticsParam("has_taking")
    val isHasTaking: Boolean,

    @AnalyticsParam("addresses_count")
    val addressesCount: Int,

    @AnalyticsParam("has_route_optimization")
    val isHasRouteOptimization: Boolean,

    @AnalyticsParam("door_to_door")
    val doorToDoor: Boolean?,

    @AnalyticsParam("transport_type")
    val transportType: String?,

    @AnalyticsParam("transport_subtype")
    val transportSubtype: String?,

    monetaryValue: MonetaryValue
) : MonetaryEvent(
    name = "order_created",
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.FACEBOOK,
        AnalyticsSystemType.CHAT,
        AnalyticsSystemType.ADJUST
    ),
    monetaryValue = monetaryValue
)
