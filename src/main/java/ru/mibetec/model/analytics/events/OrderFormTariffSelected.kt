/*
 * Event orderForm_tariff_selected, carrying the form context and the chosen form type, which is
 * reported under the key tariff, as in OrderFormTariffComparisonSelected.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType

class OrderFormTariffSelected(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("tariff")
    val formType: FormType
) : Event("orderForm_tariff_selected")
