/*
 * Builds the payment block shown while composing an order: the companion `create` takes the
 * selected payment type, saved bank cards, the order's addresses and the latest calculation, and
 * turns them into display fields. The add-card text is worked out first, because the title,
 * subtitle and icon all depend on it. Before the address rows are built, `create` rewrites
 * `isOrderPaymentHere` on the `AddressItem` objects held in `data.addresses`, so the caller's data
 * changes. The error text, hint and address rows then decide the divider and bottom padding.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import androidx.annotation.DrawableRes
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import currency.input.CurrencyFormatProvider
import androidx.core.text.HtmlCompat
import strings.StringProvider
import paymentaddress.AddressItem
import com.zenberel.delivery.client.R
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.remote.OrderParameter
import timezone.TimeZoneProvider

data class ComposeOrderPaymentViewModel(
    @DrawableRes val icon: Int?,
    val title: String?,
    val subtitle: String?,
    val hint: CharSequence?,
    val showDivider: Boolean,
    val informer: String?,
    val errorText: String?,
    val addressItems: List<AddressItem>,
    val addCardText: String?,
    val shouldTintIcon: Boolean,
    val shouldAddBottomPadding: Boolean,
    val defaultTrucksPaymentUpiEnabled: Boolean
) : ComposeOrderBlockViewModel {

    companion object {

        fun create(
            user: User?,
            settings: ComposeOrderSettings,
            data: ComposeOrderData,
            calculation: ComposeOrderCalculation?,
            bankCards: List<BankCard>,
            isCardSelectionAvailable: Boolean,
            strings: StringProvider,
            timeZoneProvider: TimeZoneProvider,
            dateFormatter: DateFormatterContract,
            currencyFormatProvider: CurrencyFormatProvider,
            legalEntityHintFeatureToggle: Boolean
        ): ComposeOrderPaymentViewModel {

            // hide add card button if there is already a card and user deselected it.
            val addCardText = strings.getString(R.string.bank_card_label)
                .takeIf { data.getSelectedPaymentType() == PaymentType.BANK_CARD }
                ?.takeIf {
                    (bankCards.isEmpty() || data.bankCardId != null && bankCards.none { card -> card.id == data.bankCardId }) &&
                        isCardSelectionAvailable
                }

            val selectedBankCard = bankCards.firstOrNull { it.id == data.bankCardId }

            // Every branch is dropped to null whenever a non-blank add-card text is shown, so the
            // title and the add-card prompt never appear together.
            val title = when (data.getSelectedPaymentType()) {
                PaymentType.CASH -> strings.getString(R.string.cash_label)
                PaymentType.LEGAL_ENTITY -> strings.getString(R.string.legal_entity_payment_label)
                PaymentType.PAYMENT_SYSTEM -> {
                    // Uses the provider's `title` and falls back to its raw `provider` value;
                    // `orderPaymentProvider` must be non-null whenever this type is selected.
                    strings.getFormattedNamed(
                        R.string.payment_system_format,
                        mapOf("system" to (settings.orderPaymentProvider!!.title ?: settings.orderPaymentProvider!!.provider))
                    )
                }
                PaymentType.BANK_CARD -> {
                    when {
                        // UPI autopay entries show their whole mask as the title, not the trimmed
                        // card form below.
                        selectedBankCard?.provider == BankCard.Provider.RAZORPAY_UPI_AUTOPAY -> {
                           selectedBankCard.bankCardNumberMask
                        }
                        selectedBankCard != null -> {
                            // A mask ending in "4242" becomes "• 4242"; a card with no mask falls
                            // back to the generic card label.
                            selectedBankCard.bankCardNumberMask?.let { "\u2022 ${it.takeLast(4)}" } ?: strings.getString(R.string.card_label)
                        }

                        else -> strings.getString(R.string.card_label)
                    }
                }
                null -> strings.getString(R.string.no_order_payment_options)
            }.takeIf { addCardText == null || addCardText.isBlank() }

            val subtitle = when (data.getSelectedPaymentType()) {
                // The expiry is shifted into the provider's time zone before its date is taken, so
                // the shown date follows that zone; it is hidden while the add-card text is shown.
                PaymentType.BANK_CARD -> selectedBankCard?.expirationDate?.withZone(timeZoneProvider.timeZone)
                    ?.takeIf { addCardText == null || addCardText.isBlank() }
                    ?.toLocalDate()?.let {
                        dateFormatter.formatLocalDate(DateFormatter.Format.DATE_CARD, it, null)
                    }
                // For legal entities the subtitle is the user's balance run through the currency
                // formatter; there is none without a user or a balance.
                PaymentType.LEGAL_ENTITY -> user?.balance?.let { currencyFormatProvider.formatter.format(it) }
                PaymentType.CASH -> null
                else -> null
            }

            val paymentAddress = data.addresses.firstOrNull { it.isOrderPaymentHere }
            val filteredItems = when {
                // Same-day forms offer only the first two addresses for payment.
                data.formType == OrderFormType.SAME_DAY -> data.addresses.subList(0, 2)

                else -> {
                    data.addresses
                }
            }
            // True only when the setting is on, the form is for trucks, some address is flagged
            // for payment, and that flag was not set by the user; the payment place then moves to
            // the last filled address.
            val isLastAddressPaymentNeeded = settings.lastPaymentAddressTrucksEnabled &&
                data.formType == OrderFormType.TRUCKS && paymentAddress != null && !paymentAddress.isOrderPaymentHereSelectedByUser
            // Indices count only addresses with non-blank text. With three filled addresses, the
            // last-address case gives 2. An earlier flagged address cut off by the same-day limit
            // resets the choice to 0. Otherwise the first flagged one is kept, and -1 (nothing
            // flagged) clears every flag below.
            val selectedIndex = when {
                isLastAddressPaymentNeeded -> filteredItems.filter { !it.address.isNullOrBlank() }.lastIndex
                paymentAddress != null && !filteredItems.contains(paymentAddress) -> {
                    0
                }
                else -> filteredItems.filter { !it.address.isNullOrBlank() }.indexOfFirst { it.isOrderPaymentHere }
            }
            // Mutates the shared items in place, so exactly the address at `selectedIndex` ends up
            // flagged; the cash rows built next read these flags.
            filteredItems.filter { !it.address.isNullOrBlank() }
                .forEachIndexed { index, addressItem ->
                    addressItem.isOrderPaymentHere = index == selectedIndex
                }
            val addressViewModels = when (data.getSelectedPaymentType()) {
                PaymentType.CASH -> {
                    // Cash rows exist only for filled addresses. Finished stops show a fixed label
                    // instead of their text, and once the flagged payment stop is finished, every
                    // row is marked finished.
                    filteredItems.filter { !it.address.isNullOrBlank() }.map { item ->
                        AddressItem(
                            index = item.index,
                            address = if (item.isFinished) strings.getString(R.string.finished_address_label) else item.address!!,
                            isOrderPaymentHere = item.isOrderPaymentHere,
                            isOrderPaymentHereSelectedByUser = item.isOrderPaymentHereSelectedByUser,
                            isFinished = item.isFinished || filteredItems.any { it.isFinished && it.isOrderPaymentHere }
                        )
                    }
                }
                else -> emptyList()
            }

            val hint = when (data.getSelectedPaymentType()) {
                // The cash hint appears only when there are at least two address rows to choose
                // between.
                PaymentType.CASH -> if (addressViewModels.size > 1) strings.getString(R.string.cash_order_payment_hint) else null
                PaymentType.LEGAL_ENTITY -> {
                    // Kept only when a user exists and the calculated backpayment compares greater
                    // than the user's balance; a missing balance counts as not greater.
                    val backPayment = calculation
                        ?.takeIf { user != null }
                        ?.paymentDetails?.backpayment
                        ?.takeIf { backPayment -> (user?.balance?.let(backPayment::compareTo)?.let { it > 0 }) ?: false }

                    val legalEntityHint =
                        if (backPayment != null
                            && legalEntityHintFeatureToggle) {
                            // The hint string is parsed as HTML, so its markup is shown as styled
                            // text.
                            HtmlCompat.fromHtml(strings.getString(R.string.legal_entity_order_payment_hint), 0)
                        } else {
                            null
                        }
                    legalEntityHint
                }
                else -> null
            }

            // The divider separates the header from any hint or address rows and is hidden when
            // there are neither.
            val showDivider = !hint.isNullOrBlank() || addressViewModels.isNotEmpty()
            // Payment-method errors are shown only after the user has changed the type. The
            // alternative parameter is used only if the main one has no error, and
            // `joinToString(limit = 3)` shows at most three messages, so five codes give the first
            // three followed by "...".
            val paymentTypeErrorMessage = if (data.isPaymentTypeChangedByUser) {
                (calculation?.findParameterError(OrderParameter.PAYMENT_METHOD)
                    ?: calculation?.findParameterError(OrderParameter.PAYMENT_METHOD_ALTERNATIVE))
                    ?.rawCodes
                    ?.joinToString(limit = 3) { rawCode -> strings.getErrorMessage(rawCode) }
                    ?.takeIf { it.isNotBlank() }
            } else {
                null
            }
            // Falls back to the bank-card error only when a bank card is selected, the user has no
            // cards and card selection is available.
            val errorText = paymentTypeErrorMessage
                ?: calculation?.takeIf { data.getSelectedPaymentType() == PaymentType.BANK_CARD }
                    ?.findParameterError(OrderParameter.BANK_CARD_ID)
                    ?.rawCodes
                    ?.joinToString(limit = 3) { rawCode -> strings.getErrorMessage(rawCode) }
                    ?.takeIf { it.isNotBlank() }
                    ?.takeIf { bankCards.isEmpty() && isCardSelectionAvailable }

            val icon = when (data.getSelectedPaymentType()) {
                PaymentType.CASH -> R.drawable.ic_payment_cash
                PaymentType.LEGAL_ENTITY -> R.drawable.ic_payment_legal_entity
                PaymentType.PAYMENT_SYSTEM -> R.drawable.ic_payment_card
                PaymentType.BANK_CARD -> when {
                    // With no matching card, the generic card icon appears only if no add-card
                    // text is shown; otherwise there is no icon.
                    selectedBankCard == null -> if (addCardText.isNullOrBlank()) R.drawable.ic_payment_card else null
                    selectedBankCard.provider == BankCard.Provider.RAZORPAY_UPI_AUTOPAY -> R.drawable.ic_payment_upi
                    selectedBankCard.type == BankCardType.VISA_ELECTRON || selectedBankCard.type == BankCardType.VISA -> R.drawable.ic_payment_visa
                    selectedBankCard.type == BankCardType.MASTERCARD || selectedBankCard.type == BankCardType.MAESTRO -> R.drawable.ic_payment_mastercard
                    else -> R.drawable.ic_payment_card
                }
                null -> R.drawable.ic_payment_cash
            }
            val shouldTintIcon = when (data.getSelectedPaymentType()) {
                PaymentType.CASH -> true
                PaymentType.LEGAL_ENTITY -> true
                PaymentType.PAYMENT_SYSTEM -> true
                // Reads as "no card, or a card that is neither a Visa/Mastercard family type nor
                // UPI autopay", because `&&` binds tighter than `||`; the branded icons keep their
                // own colours.
                PaymentType.BANK_CARD -> selectedBankCard == null || selectedBankCard.type !in setOf(BankCardType.VISA_ELECTRON, BankCardType.VISA, BankCardType.MASTERCARD, BankCardType.MAESTRO)
                        && selectedBankCard?.provider != BankCard.Provider.RAZORPAY_UPI_AUTOPAY
                null -> true
            }
            return ComposeOrderPaymentViewModel(
                icon = icon,
                title = title,
                subtitle = subtitle,
                hint = hint,
                showDivider = showDivider,
                informer = null,
                addressItems = addressViewModels,
                errorText = errorText,
                addCardText = addCardText,
                shouldTintIcon = shouldTintIcon,
                shouldAddBottomPadding = !errorText.isNullOrBlank() && addressViewModels.isEmpty() && hint.isNullOrBlank(),
                defaultTrucksPaymentUpiEnabled = settings.isPaymentSystemDefaultPayment
            )
        }
    }


}
