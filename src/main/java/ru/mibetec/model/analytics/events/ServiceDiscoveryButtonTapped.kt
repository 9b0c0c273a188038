/*
 * Event for tapping the service discovery button, tagged with the form type.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * The systems list names only FIREBASE, and formType is a required FormType value.
 */
class ServiceDiscoveryButtonTapped(
    @AnalyticsParam("form_type")
    val formType: FormType
) : Event(
    name = "serviceDiscovery_Button_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
