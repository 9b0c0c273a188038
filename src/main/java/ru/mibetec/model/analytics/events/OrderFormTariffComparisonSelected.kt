/*
 * Event orderForm_tariffComparison_selected, recording the form context and the form type chosen
 * from the tariff comparison.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType

/**
 * formType is sent under the key tariff, not form_type.
 */
class OrderFormTariffComparisonSelected(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("tariff")
    val formType: FormType
) : Event("orderForm_tariffComparison_selected")
