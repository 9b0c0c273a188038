/*
 * Carries the same order details as FirstOrderCreatedEvent, but under the name
 * first_order_created_precise. It goes to the same four systems, Firebase, Facebook, Chat and
 * Adjust, with Behavior.SINGLE. Its MonetaryValue is passed through to MonetaryEvent rather than
 * kept as an annotated property.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.Event.Behavior
import ru.mibetec.model.analytics.events.MonetaryEvent.MonetaryValue
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Each annotated property is sent under its annotation key, so formType appears as tariff. Only
 * doorToDoor, transportType and transportSubtype are nullable. When adding or renaming fields,
 * keep this list in step with FirstOrderCreatedEvent so both events report the same parameters.
 */
class FirstOrderCreatedPreciseEvent(
    @AnalyticsParam("context")
    val context: FormContext,

    @AnalyticsParam("order_id")
    val orderId: String,

    @AnalyticsParam("payment_type")
    val paymentType: PaymentType,

    @AnalyticsParam("has_insurance")
    val hasInsurance: Boolean,

    @AnalyticsParam("loading_services")
    val loadingServices: Boolean,

    @AnalyticsParam("notifications_client")
    val notificationsClient: Boolean,

    @AnalyticsParam("notifications_recipient")
    val notificationsRecipient: Boolean,

    @AnalyticsParam("tariff")
    val formType: FormType,

    @AnalyticsParam("has_buyout")
    val hasBuyout: Boolean,

    @AnalyticsParam("has_taking")
    val hasTaking: Boolean,

    @AnalyticsParam("addresses_count")
    val addressesCount: Int,

    //Оптимизация маршрутов
    @AnalyticsParam("has_route_optimization")
    val hasRouteOptimization: Boolean,

    @AnalyticsParam("door_to_door")
    val doorToDoor: Boolean?,

    @AnalyticsParam("transport_type")
    val transportType: String?,

    @AnalyticsParam("transport_subtype")
    val transportSubtype: String?,

    monetaryValue: MonetaryValue
) : MonetaryEvent(
    name = "first_order_created_precise",
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.FACEBOOK,
        AnalyticsSystemType.CHAT,
        AnalyticsSystemType.ADJUST
    ),
    behavior = Behavior.SINGLE,
    monetaryValue = monetaryValue,
)
