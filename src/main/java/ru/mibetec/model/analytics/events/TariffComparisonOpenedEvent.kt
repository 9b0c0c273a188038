/*
 * Defines the orderForm_tariffComparison_opened event. It reports the form context, the FormType
 * under the key tariff, and whether the comparison was opened with a tap or a long tap.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.SyveViaOpenAction

class TariffComparisonOpenedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("tariff") val formType: FormType,
    @AnalyticsParam("action") val action: SyveViaOpenAction
) : Event("orderForm_tariffComparison_opened")
