/*
 * Turns an order and its payment details into the display values of an order's general-info card.
 * Two secondary constructors apply the same rules and differ only in where the vehicle comes from:
 * a required VehicleType, or a nullable VehicleTypeNew whose name and tags may be missing. For
 * SAME_DAY forms, insurance, weight, backpayment details and cargo dimensions are all null.
 * Payment type and card choose an icon, whether it is tinted, and a localized payment text. The
 * finished values sit in the primary constructor, and viewType ties the item to the card layout.
 */
package app.orderdetails

import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringIds
import currency.input.CurrencyFormatProvider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.model.vehicle_type.local.VehicleType
import strings.StringProvider
import recycler.BaseViewItem

/**
 * Nullable text fields stand for rows with nothing to show, paymentIcon holds a drawable resource
 * id, and shouldTintIcon tells the holder whether to color that icon.
 */
data class GeneralInfoViewItem(
    val matter: LabeledText?,
    val insurance: LabeledText?,
    val totalWeight: CharSequence?,
    val vehicleType: CharSequence?,
    val backpaymentDetails: LabeledText?,
    val cargoDimensions: CharSequence?,
    val paymentIcon: Int,
    val paymentText: String,
    val shouldTintIcon: Boolean,
) : BaseViewItem() {

    /**
     * Every item of this class reports the card layout as its view type.
     */
    override val viewType: Int
        get() = LayoutIds.cardItem

    /**
     * Used when a full VehicleType is at hand, and its name is read without a null check, so
     * vehicleType always gets a value here.
     */
    constructor(
        order: Order,
        type: OrderFormType,
        vehicleType: VehicleType,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        paymentType: PaymentType,
        card: BankCard?,
        provider: OrderPaymentProvider?
    ) : this(
        matter = order.matter?.let {
            // Matter becomes a labeled row only when the order has one.
            LabeledText(strings.getString(StringIds.matter), it)
        },
        insurance = when (type) {
            OrderFormType.SAME_DAY -> null
            else -> {
                // Insurance gets a label only when the amount is positive.
                if (!order.insurance.isPositive) {
                    null
                } else {
                    // Formatted by the shared currency formatter, so the symbol and separators
                    // come from it rather than from this class.
                    LabeledText(
                        strings.getString(StringIds.insurance),
                        currencyFormatProvider.formatter.format(order.insurance)
                    )
                }
            }
        },
        totalWeight = when (type) {
            // Other forms prefer the order's ready-made weight label, and only when it is null is
            // the weight put into the named "kg" placeholder as its plain string, e.g. 12.5
            // becomes "12.5".
            OrderFormType.SAME_DAY -> null
            else -> order.totalWeightLabel ?: strings.getFormattedNamed(
                StringIds.totalWeight,
                mapOf("kg" to order.totalWeight.toString())
            )
        },
        vehicleType = vehicleType.name.lowercase(strings.locale),
        backpaymentDetails = when (type) {
            OrderFormType.SAME_DAY -> null
            else -> order.backpaymentDetails
                ?.takeIf {
                    // Details appear only when they are not blank and the backpayment amount is
                    // not positive, so an order with a positive amount never shows them.
                    it.isNotBlank() && !order.backpaymentAmount.isPositive
                }
                ?.let {
                    LabeledText(strings.getString(StringIds.backpaymentDetails), it)
                }
        },
        cargoDimensions = when (type) {
            OrderFormType.SAME_DAY -> null
            else -> if (vehicleType.tags.contains(VehicleTag.TRUCK)) {
                order.cargoDimensions
            } else {
                null
            }
        },
        paymentIcon = when (paymentType) {
            PaymentType.CASH -> DrawableIds.cash
            PaymentType.LEGAL_ENTITY -> DrawableIds.docsMoney
            PaymentType.BANK_CARD -> when {
                card != null -> {
                    // A UPI autopay card takes the UPI icon before its card type is looked at.
                    if (card.provider == BankCard.Provider.RAZORPAY_UPI_AUTOPAY) {
                        DrawableIds.upi
                    } else
                        when (card.type) {
                            BankCardType.VISA, BankCardType.VISA_ELECTRON -> DrawableIds.visa
                            // shouldTintIcon is false only for a BANK_CARD payment whose card type
                            // is one of these four, and a null card or any other type leaves it
                            // true, so the generic card icon is always tinted.
                            BankCardType.MASTERCARD, BankCardType.MAESTRO -> DrawableIds.mastercard
                            else -> DrawableIds.card_generic
                        }
                }
                else -> DrawableIds.card_generic
            }
            PaymentType.PAYMENT_SYSTEM -> DrawableIds.card_generic
        },
        shouldTintIcon = paymentType != PaymentType.BANK_CARD ||
            card?.type != BankCardType.VISA_ELECTRON &&
            card?.type != BankCardType.VISA &&
            card?.type != BankCardType.MASTERCARD &&
            card?.type != BankCardType.MAESTRO,
        paymentText = when (paymentType) {
            PaymentType.CASH ->
                strings.getString(StringIds.paymentCash)

            PaymentType.LEGAL_ENTITY ->
                strings.getString(StringIds.paymentLegalEntity)

            // Matching on the nullable provider sends a null card to the else branch, where it
            // gets the default payment text.
            PaymentType.BANK_CARD -> when (card?.provider) {
                BankCard.Provider.RAZORPAY_UPI_AUTOPAY -> strings.getString(StringIds.paymentRazorpayUpi)

                else -> card?.let {
                    // Only the mask's last four characters follow a bullet, e.g. the mask "****
                    // **** **** 5678" gives "• 5678", and a shorter mask is used whole.
                    strings.getFormattedNamed(
                        StringIds.paymentCardNumber,
                        mapOf("card_number" to "• ${it.bankCardNumberMask.takeLast(4)}")
                    )
                } ?: strings.getString(StringIds.paymentDefault)
            }

            // provider must not be null for this payment type, since the !! throws otherwise, and
            // a null title falls back to the provider value and logs a RuntimeException to the
            // crash reporter without throwing it.
            PaymentType.PAYMENT_SYSTEM -> strings.getFormattedNamed(
                StringIds.paymentSystem,
                mapOf("system" to (provider!!.title ?: provider.provider.also {
                    CrashReporter.logException(RuntimeException("Missing order payment provider"))
                }))
            )
        }
    )

    /**
     * This variant takes a nullable VehicleTypeNew: with no vehicle, vehicleType is null, and the
     * tag list falls back to empty, so cargo dimensions stay hidden even for forms other than
     * same-day.
     */
    constructor(
        order: Order,
        type: OrderFormType,
        vtn: VehicleTypeNew?,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        paymentType: PaymentType,
        card: BankCard?,
        provider: OrderPaymentProvider?
    ) : this(
        matter = order.matter?.let {
            LabeledText(strings.getString(StringIds.matter), it)
        },
        insurance = when (type) {
            OrderFormType.SAME_DAY -> null
            else -> {
                // Same rule as the other constructor: insurance gets a label only when the amount
                // is positive.
                if (!order.insurance.isPositive) {
                    null
                } else {
                    LabeledText(
                        strings.getString(StringIds.insurance),
                        currencyFormatProvider.formatter.format(order.insurance)
                    )
                }
            }
        },
        totalWeight = when (type) {
            OrderFormType.SAME_DAY -> null
            else -> order.totalWeightLabel ?: strings.getFormattedNamed(
                StringIds.totalWeight,
                mapOf("kg" to order.totalWeight.toString())
            )
        },
        vehicleType = vtn?.name?.lowercase(strings.locale),
        backpaymentDetails = when (type) {
            OrderFormType.SAME_DAY -> null
            else -> order.backpaymentDetails
                ?.takeIf {
                    it.isNotBlank() && !order.backpaymentAmount.isPositive
                }
                ?.let {
                    LabeledText(strings.getString(StringIds.backpaymentDetails), it)
                }
        },
        cargoDimensions = when (type) {
            OrderFormType.SAME_DAY -> null
            else -> if ((vtn?.getVehicleTags() ?: emptyList()).contains(VehicleTag.TRUCK)) {
                order.cargoDimensions
            } else {
                null
            }
        },
        paymentIcon = when (paymentType) {
            PaymentType.CASH -> DrawableIds.cash
            PaymentType.LEGAL_ENTITY -> DrawableIds.docsMoney
            PaymentType.BANK_CARD -> when {
                card != null -> {
                    if (card.provider == BankCard.Provider.RAZORPAY_UPI_AUTOPAY) {
                        DrawableIds.upi
                    } else
                        when (card.type) {
                            BankCardType.VISA, BankCardType.VISA_ELECTRON -> DrawableIds.visa
                            BankCardType.MASTERCARD, BankCardType.MAESTRO -> DrawableIds.mastercard
                            else -> DrawableIds.card_generic
                        }
                }
                else -> DrawableIds.card_generic
            }
            PaymentType.PAYMENT_SYSTEM -> DrawableIds.card_generic
        },
        shouldTintIcon = paymentType != PaymentType.BANK_CARD ||
            card?.type != BankCardType.VISA_ELECTRON &&
            card?.type != BankCardType.VISA &&
            card?.type != BankCardType.MASTERCARD &&
            card?.type != BankCardType.MAESTRO,
        paymentText = when (paymentType) {
            PaymentType.CASH ->
                strings.getString(StringIds.paymentCash)

            PaymentType.LEGAL_ENTITY ->
                strings.getString(StringIds.paymentLegalEntity)

            PaymentType.BANK_CARD -> when (card?.provider) {
                BankCard.Provider.RAZORPAY_UPI_AUTOPAY -> strings.getString(StringIds.paymentRazorpayUpi)

                else -> card?.let {
                    strings.getFormattedNamed(
                        StringIds.paymentCardNumber,
                        mapOf("card_number" to "• ${it.bankCardNumberMask.takeLast(4)}")
                    )
                } ?: strings.getString(StringIds.paymentDefault)
            }

            // Same rule as above: a null provider throws here.
            PaymentType.PAYMENT_SYSTEM -> strings.getFormattedNamed(
                StringIds.paymentSystem,
                mapOf("system" to (provider!!.title ?: provider.provider.also {
                    CrashReporter.logException(RuntimeException("Missing order payment provider"))
                }))
            )
        }
    )
}
