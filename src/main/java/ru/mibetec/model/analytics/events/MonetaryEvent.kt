/*
 * Serves as the base for events that carry an amount of money. It forwards the name, alternative
 * names, systems and behavior to Event and adds a MonetaryValue. By default FIREBASE is the only
 * system and the behavior is REPEATABLE.
 */
package ru.mibetec.model.analytics.events

import java.math.BigDecimal
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * monetaryValue comes last and has no default, so a subclass that skips the defaulted arguments
 * must pass it by name.
 */
abstract class MonetaryEvent(
    name: String,
    alternativeNames: Map<AnalyticsSystemType, String> = emptyMap(),
    systems: List<AnalyticsSystemType> = listOf(AnalyticsSystemType.FIREBASE),
    behavior: Event.Behavior = Event.Behavior.REPEATABLE,
    val monetaryValue: MonetaryValue,
) : Event(
    name,
    alternativeNames,
    systems,
    behavior
) {

    /**
     * Pairs a currency code with a BigDecimal amount. As a data class its equality uses
     * BigDecimal.equals, so 1.0 and 1.00 in the same currency compare unequal.
     */
    data class MonetaryValue(
        val currencyCode: String,
        val amount: BigDecimal
    )
}
