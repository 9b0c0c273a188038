/*
 * Builds a list row that shows an estimated arrival text for an order next to a fixed icon. The
 * secondary constructor derives the text from the order's first address. An exact arrival time
 * becomes a count of minutes, a from/till window becomes a formatted period, and with neither a
 * default phrase is used. When the order needs a thermobox, the thermobox variant of the chosen
 * template is picked. Equality and hashing use only the text and icon, so two rows with the same
 * text and icon count as the same item.
 */
package app.peldazo

import recycler.BaseViewItem
import app.res.ResourceIds
import app.res.LayoutIds
import app.res.StringIds
import time.Clock
import strings.StringProvider
import com.zenberel.utils.NumeralUtils
import org.joda.time.Minutes
import org.joda.time.Period
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.model.order.local.Order

class AsapPeldaZoItem(
    val text: CharSequence,
    val icon: Int
) : BaseViewItem() {

    constructor(
        order: Order,
        strings: StringProvider,
        dateFormatter: DateFormatterContract,
        etaStringTransformer: AppUtils,
        clock: Clock
    ) : this(etaText(order, strings, dateFormatter, etaStringTransformer, clock), ResourceIds.asapIcon)

    /**
     * Selects the avatar row layout as this item's view type.
     */
    override val viewType: Int
        get() = LayoutIds.layoutAvatarRow

    companion object {

        private fun etaText(
            order: Order,
            strings: StringProvider,
            dateFormatter: DateFormatterContract,
            etaStringTransformer: AppUtils,
            clock: Clock
        ): CharSequence {
            // Expects the order to have at least one address; only the first one drives the text.
            val firstAddress = order.addresses[0]
            val fromDatetime = firstAddress.estimatedArrivalFromDatetime
            val tillDatetime = firstAddress.estimatedArrivalTillDatetime
            val arrivalDatetime = firstAddress.estimatedArrivalDatetime
            val isThermoboxRequired = order.isThermoboxRequired

            return if (arrivalDatetime != null) {
                // Total whole minutes until arrival. A past arrival counts as zero.
                val minutesToArrival = Minutes.minutesBetween(clock.now(), arrivalDatetime).minutes.coerceAtLeast(0)
                val tpl = if (isThermoboxRequired) {
                    StringIds.asapEtaMinutesThermobox
                } else {
                    StringIds.asapEtaMinutes
                }
                strings.getFormattedNamed(
                    tpl,
                    mapOf("time" to etaStringTransformer.format(NumeralUtils.numeralToPhraseGenitive(minutesToArrival)).toString())
                )
            } else if (fromDatetime != null && tillDatetime != null) {
                val time1 = dateFormatter.formatShortTime(fromDatetime)
                val time2 = dateFormatter.formatShortTime(tillDatetime)

                val period = strings.getFormattedNamed(
                    StringIds.timePeriod, mapOf(
                        "time_from" to time1,
                        "time_till" to time2
                    )
                )

                val tpl = if (isThermoboxRequired) {
                    StringIds.asapEtaPeriodThermobox
                } else {
                    StringIds.asapEtaPeriod
                }

                strings.getFormattedNamed(
                    tpl,
                    mapOf("period" to etaStringTransformer.format(period).toString())
                )
            } else {
                if (isThermoboxRequired) {
                    strings.getString(StringIds.asapEtaDefaultThermobox)
                } else {
                    strings.getString(StringIds.asapEtaDefault)
                }
            }
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsapPeldaZoItem) return false

        if (text != other.text) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + icon
        return result
    }

    override fun toString(): String {
        return "AsapPeldaZoViewItem(text=$text, icon=$icon)"
    }

}
