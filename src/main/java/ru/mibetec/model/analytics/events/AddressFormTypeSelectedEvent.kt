/*
 * Defines the orderForm_link_address_formType_selected analytics event, which reports the chosen
 * address kind and form type.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class AddressFormTypeSelectedEvent(
    @AnalyticsParam("address_type") val addressType: OrderFormEvents.AddressType,
    @AnalyticsParam("form_type") val formType: OrderFormEvents.FormType
) : Event("orderForm_link_address_formType_selected")
