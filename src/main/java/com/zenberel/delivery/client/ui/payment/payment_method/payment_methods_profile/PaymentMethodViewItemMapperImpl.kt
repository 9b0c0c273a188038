/*
 * Turns bank cards and payment-method enums into list items for the profile payment-methods
 * screen. mapBankCards maps every card one-to-one, building a masked title, an optional expiry
 * subtitle, a brand icon and an optional remove icon. mapPaymentMethods keeps only PAYMENT_SYSTEM,
 * CASH and LEGAL_ENTITY and drops the rest, keeping input order. The current user and app config
 * are read on each call, so the items reflect that state at the time of mapping.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.PaymentMethodItem
import currency.input.CurrencyFormatProvider
import app.res.ResourceIds
import app.res.StringIds
import ru.mibetec.client.ui.top_up.TopUpStringIds
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import strings.StringProvider

class PaymentMethodViewItemMapperImpl(
    private val strings: StringProvider,
    private val appConfigProvider: AppConfigRepository,
    private val authProvider: AuthProviderContract,
    private val dateFormatter: DateFormatterContract,
    private val currencyFormatProvider: CurrencyFormatProvider,
) : PaymentMethodViewItemMapper {

    override fun mapBankCards(items: List<BankCard>, showRemoveIcon: Boolean): List<PaymentMethodItem> {
        return items.map {
            PaymentMethodItem.BankCard(
                id = it.id,
                title = if (it.provider == BankCard.Provider.RAZORPAY_UPI_AUTOPAY) {
                    it.bankCardNumberMask
                } else {
                    // For a mask "411111******1234" the title is BANK_CARD_MASK followed by
                    // "1234". A mask shorter than four characters is kept whole, because takeLast
                    // does not fail on short strings.
                    BANK_CARD_MASK + it.bankCardNumberMask.takeLast(BANK_CARD_ENDING_LENGTH)
                },
                subtitle = it.expirationDate?.let { dateFormatter.formatDateTimeNoZone(DateFormatter.Format.DATE_CARD, it) },
                icon = when {
                    // The provider is checked before the card type, so a UPI autopay entry gets
                    // its own icon whatever its type. Unknown types fall back to the default icon.
                    it.provider == BankCard.Provider.RAZORPAY_UPI_AUTOPAY -> ResourceIds.upiAutopayIcon
                    it.type == BankCardType.VISA_ELECTRON -> ResourceIds.visaIcon
                    // Visa Electron and Visa share one icon, and Maestro and Mastercard share
                    // another.
                    it.type == BankCardType.VISA -> ResourceIds.visaIcon
                    it.type == BankCardType.MASTERCARD -> ResourceIds.mastercardIcon
                    it.type == BankCardType.MAESTRO -> ResourceIds.mastercardIcon
                    else -> ResourceIds.defaultPaymentIcon
                },
                removeIcon = ResourceIds.closeIcon.takeIf { showRemoveIcon }
            )
        }
    }

    override fun mapPaymentMethods(items: List<PaymentMethod>): List<PaymentMethodItem> {
        // Methods that reach the else branch yield null, and mapNotNull drops them from the
        // result.
        return items.mapNotNull {
            when (it) {
                PaymentMethod.PAYMENT_SYSTEM,
                PaymentMethod.CASH -> {
                    PaymentMethodItem.Other(
                        title = when (it) {
                            PaymentMethod.PAYMENT_SYSTEM -> strings.getFormattedNamed(
                                StringIds.paymentSystemTitle,
                                mapOf("system" to appConfigProvider.serverConfigDao.primaryOrderPaymentProvider?.let { it.title ?: it.provider }.orEmpty()),
                            )
                            else -> strings.getString(StringIds.cashTitle)
                        },
                        icon = when (it) {
                            PaymentMethod.PAYMENT_SYSTEM -> ResourceIds.defaultPaymentIcon
                            else -> ResourceIds.cashIcon
                        }
                    )
                }
                // The subtitle is the user's available legal-entity limit, when the profile has
                // one; the action button offers a top-up only when the client flag is on and the
                // server names a top-up provider.
                PaymentMethod.LEGAL_ENTITY -> PaymentMethodItem.LegalEntity(
                    title = strings.getString(StringIds.legalEntityTitle),
                    icon = ResourceIds.legalEntityIcon,
                    subtitle = if (authProvider.getCurrentUser()?.balanceAvailable.isNullOrEmpty()) {
                        // No subtitle is shown when there is no current user or the balance is
                        // null or empty.
                        null
                    } else {
                        // The user is fetched a second time here. The non-null assertion depends
                        // on that call returning the same balance the check above saw.
                        currencyFormatProvider.formatter.format(
                            Money(authProvider.getCurrentUser()?.balanceAvailable!!)
                        )
                    },
                    actionButtonTitle = if (appConfigProvider.clientConfigDao.isTopUpBalanceEnabled &&
                        appConfigProvider.serverConfigDao.topUpBalanceProvider != null
                    ) {
                        strings.getString(TopUpStringIds.topUpTitle)
                    } else {
                        null
                    }
                )
                else -> null
            }
        }.toList()
    }

    private companion object {
        /**
         * Number of trailing mask characters kept in a card title.
         */
        private const val BANK_CARD_ENDING_LENGTH = 4
        private const val BANK_CARD_MASK = "• "
    }
}
