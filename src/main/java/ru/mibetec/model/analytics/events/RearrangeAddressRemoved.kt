/*
 * Order form event for removing an address while rearranging points, tagged with the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class RearrangeAddressRemoved(
    @AnalyticsParam("context")
    val context: FormContext
) : Event(name = "orderForm_rearrange_address_removed")
