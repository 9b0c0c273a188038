/*
 * Builds the display state for one payment-method row from a payment type, an optional saved card
 * and the current selection. The factory fills in the icon and tint flag, the title and the
 * subtitle, each with its own when over PaymentType, and then works out whether the row is
 * selected. The result is a data class, so the adapter's diff compares rows by all seven fields
 * and the view holder renders them as given.
 */
package paymentlist

import app.res.ResourceIds
import app.res.StringIds
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import timezone.TimeZoneProvider
import strings.StringProvider

data class PaymentMethodItemView(
    val paymentType: PaymentType,
    val icon: Int?,
    val title: String?,
    val subtitle: String?,
    val isSelected: Boolean,
    val bankCardId: Int?,
    val shouldTintIcon: Boolean,
) : PaymentListItem {
    companion object Factory {
        fun create(
            paymentType: PaymentType,
            card: BankCard?,
            selectedType: PaymentType?,
            selectedBankCardId: Int?,
            strings: StringProvider,
            timeZoneProvider: TimeZoneProvider,
            dateFormatter: DateFormatterContract,
            provider: OrderPaymentProvider? = null,
            legalEntitySubtitle: String? = null,
        ): PaymentMethodItemView {
            // Cash, legal entity, payment system, card-less rows and cards of unrecognised type
            // get the default-style icon with tinting on. Icons for VISA/MASTERCARD-family cards
            // and the RAZORPAY_UPI_AUTOPAY icon are drawn untinted (false).
            val (icon: Int, shouldTintIcon: Boolean) =
                when (paymentType) {
                    PaymentType.CASH -> ResourceIds.cashIcon to true
                    PaymentType.LEGAL_ENTITY -> ResourceIds.legalEntityIcon to true
                    PaymentType.BANK_CARD ->
                        when {
                            card == null -> ResourceIds.defaultPaymentIcon to true
                            // The provider is checked before the card type, so a
                            // RAZORPAY_UPI_AUTOPAY card gets its own icon whatever its
                            // BankCardType is.
                            card.provider == BankCard.Provider.RAZORPAY_UPI_AUTOPAY -> ResourceIds.upiAutopayIcon to false
                            else ->
                                when (card.type) {
                                    BankCardType.VISA, BankCardType.VISA_ELECTRON -> ResourceIds.visaIcon to false
                                    BankCardType.MASTERCARD, BankCardType.MAESTRO -> ResourceIds.mastercardIcon to false
                                    else -> ResourceIds.defaultPaymentIcon to true
                                }
                        }
                    PaymentType.PAYMENT_SYSTEM -> ResourceIds.defaultPaymentIcon to true
                }

            val title: String? =
                when (paymentType) {
                    PaymentType.CASH -> strings.getString(StringIds.cashTitle)
                    PaymentType.LEGAL_ENTITY -> strings.getString(StringIds.legalEntityTitle)
                    PaymentType.BANK_CARD ->
                        when (card?.provider) {
                            // For this provider the mask is shown unchanged and may be null. Other
                            // cards show a bullet followed by the mask's last four characters, so
                            // "**** 1234" becomes "• 1234". With no card or no mask, the generic
                            // bank card title is used.
                            BankCard.Provider.RAZORPAY_UPI_AUTOPAY -> card.bankCardNumberMask
                            else -> card?.bankCardNumberMask?.let { "• ${it.takeLast(4)}" }
                                ?: strings.getString(StringIds.bankCardTitle)
                        }
                    // Requires a non-null provider: provider!! throws when the caller omits it for
                    // PAYMENT_SYSTEM. If the provider has no title, an exception is reported to
                    // CrashReporter and provider.provider is substituted as the "system" argument.
                    PaymentType.PAYMENT_SYSTEM ->
                        strings.getFormattedNamed(
                            StringIds.paymentSystemTitle,
                            mapOf(
                                "system" to (
                                    provider!!.title ?: CrashReporter.logException(RuntimeException("Missing order payment provider")).let {
                                        return@let provider.provider
                                    }
                                    ),
                            ),
                        )
                }

            val subtitle: String? =
                when (paymentType) {
                    PaymentType.CASH -> strings.getString(StringIds.cashSubtitle)
                    // Comes from the caller and is null unless legalEntitySubtitle is passed.
                    PaymentType.LEGAL_ENTITY -> legalEntitySubtitle
                    // The expiry instant is shifted to the provider's time zone before being
                    // reduced to a date, so an instant near midnight is shown as the local day.
                    // The result is null when there is no card or no expiration date.
                    PaymentType.BANK_CARD ->
                        card
                            ?.expirationDate
                            ?.withZone(timeZoneProvider.timeZone)
                            ?.toLocalDate()
                            ?.let { dateFormatter.formatLocalDate(DateFormatter.Format.DATE_CARD, it, null) }
                    PaymentType.PAYMENT_SYSTEM -> strings.getString(StringIds.paymentSystemSubtitle)
                }

            val isSelected = paymentType == selectedType
            // A row with a card is selected only if its type matches and its card id equals
            // selectedBankCardId; a row without a card depends on the type alone. For example,
            // with BANK_CARD and id 7 selected, card 7 is selected and card 3 is not, and with a
            // null selected id no card row is selected.
            val isCardSelected = if (card != null) isSelected && selectedBankCardId != null && selectedBankCardId == card.id else isSelected

            return PaymentMethodItemView(
                paymentType,
                icon,
                title,
                subtitle,
                isCardSelected,
                card?.id,
                shouldTintIcon,
            )
        }
    }
}
