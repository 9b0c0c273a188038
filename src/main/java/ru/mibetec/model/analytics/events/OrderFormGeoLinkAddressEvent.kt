package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/** An address taken into the order form from a geo link, with its place in the route. */
class OrderFormGeoLinkAddressEvent(
    @AnalyticsParam("address-type") val addressType: OrderFormEvents.AddressType,
    @AnalyticsParam("form-type") val formType: OrderFormEvents.FormType,
) : Event(name = "orderForm_geoLink_address_selected")
