/*
 * Defines the orderForm_cleared event, whose only parameter is the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class OrderFormClearedEvent(
    @AnalyticsParam("context") val context: FormContext
) : Event("orderForm_cleared")
