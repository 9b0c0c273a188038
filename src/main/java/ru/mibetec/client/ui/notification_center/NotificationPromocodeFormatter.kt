/*
 * Provides extension functions that turn a notification's optional promocode into localized
 * strings for its discount, end date and code. Each one fills a template from StringProvider
 * through named placeholders. Each returns null when the promocode or the field it needs is null,
 * so the caller can tell when there is nothing to show.
 */
package ru.mibetec.client.ui.notification_center

import currency.input.CurrencyFormatProvider
import java.math.BigDecimal
import strings.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.client.model.notification_center.local.Notification

/**
 * Format discount from promocode.
 *
 * Discount priority is defined by order:
 * 1. Amount - from [NotificationPromocode.discountAmount]
 * 2. Percentage - from [NotificationPromocode.discountPercent]
 * 3. Null - if all values are null.
 */
fun Notification.formatDiscount(
    strings: StringProvider,
    currencyFormatProvider: CurrencyFormatProvider,
): String? {
    // A non-null formatted amount returns at once; only otherwise is the percentage tried.
    promocode
        ?.discountAmount
        ?.let {
            strings.getFormattedNamed(
                NotificationCenterStringIds.emptyListText,
                mapOf(
                    "discount" to currencyFormatProvider.formatter
                        .format(it)
                )
            )
        }
        ?.let { return it }

    promocode
        ?.discountPercent
        ?.let {
            // toPlainString keeps the percentage out of scientific notation, so 15 becomes "15%"
            // and 12.5 becomes "12.5%".
            return strings.getFormattedNamed(
                NotificationCenterStringIds.emptyListText,
                mapOf("discount" to "${BigDecimal(it.toDouble()).toPlainString()}%")
            )
        }

    return null
}

fun Notification.formatDate(
    strings: StringProvider,
    dateFormatter: DateFormatterContract
): String? {
    promocode
        ?.promocodeEndDate
        ?.let {
            // The end date is formatted as DATE_MEDIUM without a time zone and inserted under the
            // "date" placeholder.
            return strings.getFormattedNamed(
                NotificationCenterStringIds.tabAllText,
                mapOf(
                    "date" to dateFormatter.formatLocalDateTimeNoZone(
                        DateFormatter.Format.DATE_MEDIUM,
                        it
                    )
                )
            )
        }

    return null
}

fun Notification.formatCode(
    strings: StringProvider,
): String? {
    promocode
        ?.value
        ?.let {
            // The code string is inserted unchanged under the "code" placeholder.
            return strings.getFormattedNamed(
                NotificationCenterStringIds.detailsText,
                mapOf("code" to it)
            )
        }

    return null
}
