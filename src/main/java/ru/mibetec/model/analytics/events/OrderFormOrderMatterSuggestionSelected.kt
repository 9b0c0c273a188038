/*
 * Event orderForm_orderMatterSuggestion_selected, recording the form context and the index of the
 * order-matter suggestion that was chosen.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class OrderFormOrderMatterSuggestionSelected(
    @AnalyticsParam("context")
    val context: FormContext,

    @AnalyticsParam("suggestion_index")
    val suggestionIndex: Int,
) : Event("orderForm_orderMatterSuggestion_selected")
