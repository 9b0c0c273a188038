/*
 * Builds the display state for one address block of the order compose form from the settings, the
 * order and address drafts and the latest server calculation. The secondary constructor derives
 * every field in one pass: headers and hints come from the string provider, error texts come from
 * the calculation's errors for this address, and delivery time texts merge the stored interval
 * with the optional min and max bounds in the given timezone. Address, apartment, phone and
 * interval errors appear only after the user has changed that field, while note, contact person,
 * client order id and navigation errors appear whenever the calculation reports them. The
 * companion helpers take everything as arguments and keep no state, though the time texts read the
 * current time when no start is known.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import currency.input.CurrencyFormatProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import app.res.StringIds
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.roundToHalfHour
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.brivavan.local.ComposeAddressData
import ru.mibetec.model.brivavan.local.ComposeAddressParameterError
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.remote.AddressParameter
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.order.local.EtaPlaceholderApiTemplate
import app.template.ApiTemplateFormatter
import strings.StringProvider

/**
 * Holds finished display values only; the secondary constructor below computes them, and this
 * primary constructor just stores what it is given.
 */
data class ComposeOrderAddressViewModel(
    val position: Int,
    val isExpanded: Boolean,
    val isFirstAddress: Boolean,
    val isLastAddress: Boolean,
    val pointHeaderText: String,
    val addressHint: String,
    val address: String,
    val addressError: String?,
    val isCurrentLocationButtonVisible: Boolean,
    val entranceNumberText: String?,
    val floorNumberText: String?,
    val apartmentNumberText: String?,
    val isApartmentNumberAvailable: Boolean,
    val apartmentNumber: String,
    val apartmentNumberError: String?,
    val apartmentHint: String,
    val isInvisibleMileNavigationInstructionsHidden: Boolean,
    val invisibleMileNavigationInstructions: String?,
    val invisibleMileNavigationInstructionsHint: String?,
    val invisibleMileNavigationInstructionsError: String?,
    val phoneHint: String,
    val contactPhone: String,
    val contactPhoneError: String?,
    val isSelectPhoneFromContractEnabled: Boolean,
    val isDateSelectionVisible: Boolean,
    val datePickerHint: String,
    val time: String,
    val dateTimeText: String,
    val timeError: String?,
    val note: String,
    val noteError: String?,
    val additionalServicesLabel: String,
    val isAdditionalDetailsExpanded: Boolean,
    val isAdditionalDetailsVisible: Boolean,
    val contactPersonHint: String,
    val contactPersonName: String,
    val contactPersonNameError: String?,
    val clientOrderHint: String,
    val clientOrderId: String,
    val clientOrderIdError: String?,
    val isMoneyOperationEditable: Boolean,
    val availableMoneyOperations: List<MoneyOperation>,
    val selectedMoneyOperation: MoneyOperation,
    val isMoneyOperationAmountVisible: Boolean,
    val moneyOperationAmountError: String?,
    val isDeleteButtonVisible: Boolean,
    val etaText: CharSequence?,
    val courierInstructionsTitle: String,
    val courierInstructionsDescription: String?,
    val courierInstructionsCardNumber: LabeledText?,
    val courierInstructionsMoneyAmount: LabeledText?,
    val courierInstructionsError: String?,
    val courierInstructionDeleteText: String,
    val removeAddressButtonText: String,
    val shouldShowContactlessDelivery: Boolean,
    val contactlessDeliveryLabel: String,
    val isContactlessDelivery: Boolean,
    /**
     * List of address parameters available for edit. Null means all.
     */
    val editableFields: List<AddressParameter>?,
    val isCourierInstructionsEditable: Boolean
) : ComposeOrderBlockViewModel {

    // Index 0 is the pickup point and every later index is a delivery point; position is
    // one-based, so index 2 of a three-address order gives position 3 with isLastAddress true.
    constructor(
        settings: ComposeOrderSettings,
        orderData: ComposeOrderData,
        addressData: ComposeAddressData,
        calculation: ComposeOrderCalculation?,
        isExpanded: Boolean,
        isAdditionalDetailsExpanded: Boolean,
        dateFormatter: DateFormatterContract,
        timezone: DateTimeZone,
        strings: StringProvider,
        etaStringTransformer: AppUtils,
        minInterval: DateTime?,
        maxInterval: DateTime?,
        editableFields: List<AddressParameter>?,
        extraFields: List<OrderParameter>?,
        isDeleteAllowed: Boolean,
        apiTemplateFormatter: ApiTemplateFormatter,
        currencyFormatProvider: CurrencyFormatProvider,
    ) : this(
        position = addressData.index + 1,
        isExpanded = isExpanded,
        isFirstAddress = addressData.index == 0,
        isLastAddress = addressData.index == orderData.addresses.size - 1,
        pointHeaderText = if (addressData.index == 0) {
            // The first address gets the pickup header, every other address the delivery header.
            strings.getString(StringIds.pickupPointHeader)
        } else {
            strings.getString(StringIds.deliveryPointHeader)
        },
        address = addressData.address.orEmpty(),
        addressHint = strings.getString(StringIds.addressHint),
        addressError = buildList {
            // An INVALID_REGION code gets a local string, and any other code falls back to the
            // server's message. The list is joined with a comma and a newline, so when nothing is
            // added the result is an empty string rather than null.
            if (addressData.isAddressChangedByUser) {
                val addressError = buildErrorString(
                    addressData,
                    calculation,
                    AddressParameter.ADDRESS,
                    strings
                ) {
                    when (it) {
                        ParameterError.INVALID_REGION -> StringIds.invalidRegionError
                        else -> null
                    }
                }
                // A null or empty message is skipped so that the joined text holds no blank entry.
                if (!addressError.isNullOrEmpty()) {
                    add(addressError)
                }
            }
            // Apartment number errors are also listed under the address when the generic error is used
            if (addressData.isApartmentNumberChangedByUser &&
                settings.isOrderPointApartmentNumberRequired &&
                buildErrorString(addressData, calculation, AddressParameter.APARTMENT_NUMBER, strings) != null
            ) {
                // Any apartment error, whatever its code, is replaced by the single generic
                // apartment message here.
                add(strings.getString(StringIds.apartmentNumberError))
            }
        }.joinToString(",\n"),
        isCurrentLocationButtonVisible = addressData.index == 0,
        entranceNumberText = addressData.entranceNumber.takeUnless { it.isNullOrBlank() }?.let {
            // A null or blank entrance yields null so no entrance text is shown; otherwise the
            // value fills the named "entrance" placeholder, and the floor and apartment texts
            // below follow the same rule.
            strings.getFormattedNamed(StringIds.entranceNumberFormat, mapOf("entrance" to it))
        },
        floorNumberText = addressData.floorNumber.takeUnless { it.isNullOrBlank() }?.let {
            strings.getFormattedNamed(StringIds.floorNumberFormat, mapOf("floor" to it))
        },
        apartmentNumberText = addressData.apartmentNumber.takeUnless { it.isNullOrBlank() }?.let {
            strings.getFormattedNamed(StringIds.apartmentNumberFormat, mapOf("apartment" to it))
        },
        isApartmentNumberAvailable = addressData.isApartmentNumberAvailable,
        apartmentNumber = addressData.apartmentNumber.orEmpty(),
        apartmentNumberError = if (addressData.isApartmentNumberChangedByUser) {
            // When the apartment number is required, every apartment error collapses into one
            // generic message; when it is optional, the joined server or override messages are
            // shown as they are.
            buildErrorString(
                addressData,
                calculation,
                AddressParameter.APARTMENT_NUMBER,
                strings
            ).let { error ->
                if (settings.isOrderPointApartmentNumberRequired) {
                    // Only a non-null error is replaced; a null error stays null, so the field
                    // shows no message.
                    error?.let { strings.getString(StringIds.apartmentNumberError) }
                } else {
                    error
                }
            }
        } else {
            null
        },
        apartmentHint = strings.getString(StringIds.apartmentHint),
        isInvisibleMileNavigationInstructionsHidden =
            addressData.address.isNullOrBlank() || addressData.invisibleMileNavigationInstructions.isNullOrBlank(),
        invisibleMileNavigationInstructions = addressData.invisibleMileNavigationInstructions,
        invisibleMileNavigationInstructionsHint = strings.getString(StringIds.invisibleMileNavigationInstructionsHint),
        invisibleMileNavigationInstructionsError = buildErrorString(
            addressData,
            calculation,
            AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
            strings
        ),
        phoneHint = strings.getString(StringIds.phoneHint),
        contactPhone = addressData.contactPhone.orEmpty(),
        contactPhoneError = if (addressData.isContactPhoneChangedByUser) {
            // Phone errors appear only after the user has edited the phone; INVALID_PHONE maps to
            // a local string and other codes keep the server message.
            buildErrorString(
                addressData,
                calculation,
                AddressParameter.PHONE,
                strings
            ) {
                when (it) {
                    ParameterError.INVALID_PHONE -> StringIds.invalidPhoneError
                    else -> null
                }
            }
        } else {
            null
        },
        isSelectPhoneFromContractEnabled = settings.isSelectPhoneFromContractEnabled,
        isDateSelectionVisible = when (orderData.formType) {
            // Standard orders always offer date selection, same-day orders offer it only on
            // delivery points, and every other form type hides it.
            OrderFormType.STANDARD -> true
            OrderFormType.SAME_DAY -> addressData.index != 0
            else -> false
        },
        dateTimeText = buildDeliveryTimeText(
            orderData,
            addressData,
            dateFormatter,
            strings,
            minInterval,
            maxInterval,
            timezone
        ),
        datePickerHint = strings.getString(StringIds.datePickerHint),
        time = if (orderData.formType == OrderFormType.SAME_DAY) {
            // Same-day orders read only the same-day interval; when it is null the text is empty.
            addressData.sameDayDeliveryInterval?.let {
                formatTimeInterval(it.start, it.end, dateFormatter, strings, timezone)
            }.orEmpty()
        } else {
            // The start shown is the later of the stored start and the minimum interval in the
            // order's timezone; with both null it stays null and the text falls back to the
            // open-ended forms.
            val from = listOfNotNull(
                addressData.deliveryInterval.start,
                minInterval?.withZone(timezone)?.toLocalDateTime()
            ).maxOrNull()
            // The end is the earliest of the stored end, the start plus 30 minutes and the maximum
            // bound. For example, with a start of 10:00, a stored end of 12:00 and a maximum of
            // 18:00, the end becomes 10:30.
            val to = listOfNotNull(
                addressData.deliveryInterval.end,
                from?.plusMinutes(30),
                maxInterval?.withZone(timezone)?.toLocalDateTime()
            ).minOrNull()
            // Both ends are rounded before they are shown, so this text can differ from
            // dateTimeText, which rounds only the date.
            formatTimeInterval(from, to, dateFormatter, strings, timezone)
        },
        timeError = if (addressData.isDeliveryIntervalChangedByUser) {
            // An error on either interval end counts, but only the first matching error is shown.
            // MIN_DATE and GEO_ROUTE_MIN_DATE share one message, and codes without a mapping keep
            // the server text.
            buildErrorString(
                addressData,
                calculation,
                { error: ComposeAddressParameterError ->
                    error.parameter == AddressParameter.DELIVERY_INTERVAL_START ||
                        error.parameter == AddressParameter.DELIVERY_INTERVAL_END
                },
                strings
            ) {
                when (it) {
                    ParameterError.INVALID_DATE -> StringIds.invalidDateError
                    ParameterError.CANNOT_BE_PAST -> StringIds.dateInPastError
                    ParameterError.START_AFTER_END -> StringIds.startAfterEndError
                    ParameterError.EARLIER_THAN_PREVIOUS_POINT -> StringIds.earlierThanPreviousPointError
                    ParameterError.MIN_DATE,
                    ParameterError.GEO_ROUTE_MIN_DATE -> StringIds.minDateError
                    else -> null
                }
            }
        } else {
            null
        },
        note = addressData.note.orEmpty(),
        noteError = buildErrorString(
            addressData,
            calculation,
            AddressParameter.NOTE,
            strings
        ),
        additionalServicesLabel = strings.getString(StringIds.additionalServicesLabel),
        isAdditionalDetailsExpanded = isAdditionalDetailsExpanded,
        isAdditionalDetailsVisible = false,
        contactPersonHint = if (addressData.index != 0) {
            // Delivery points ask for a contact person, while the pickup point asks for the
            // sender's contact.
            strings.getString(StringIds.contactPersonHint)
        } else {
            strings.getString(StringIds.senderContactPersonHint)
        },
        contactPersonName = addressData.contactPerson.orEmpty(),
        contactPersonNameError = buildErrorString(
            addressData,
            calculation,
            AddressParameter.CONTACT_PERSON,
            strings
        ),
        clientOrderHint = strings.getString(StringIds.clientOrderHint),
        clientOrderId = addressData.clientOrderId.orEmpty(),
        clientOrderIdError = buildErrorString(
            addressData,
            calculation,
            AddressParameter.CLIENT_ORDER_ID,
            strings
        ),
        isMoneyOperationEditable = !addressData.isFinished,
        availableMoneyOperations = listOf(
            MoneyOperation.NO_OPERATION, MoneyOperation.COD
        ),
        selectedMoneyOperation = addressData.moneyOperation,
        isMoneyOperationAmountVisible = addressData.moneyOperation != MoneyOperation.NO_OPERATION,
        moneyOperationAmountError = null,
        isDeleteButtonVisible = orderData.addresses.size > 2
                && addressData.index > 0
                        && isDeleteAllowed,
        etaText = calculation?.order?.let { order ->
            order.addresses.getOrNull(addressData.index)?.etaTemplate?.let {
                // The per-address ETA template from the calculation at the same index takes
                // precedence. The order-level placeholder is used only when that template is
                // missing, including when the calculation has fewer addresses than the draft.
                apiTemplateFormatter.format(
                    it,
                    DateFormatter.Format.DATE_MEDIUM,
                    DateFormatter.IntervalFormat.FULL,
                    etaStringTransformer
                )
            } ?: order.etaPlaceholderApiTemplate?.let { placeholder ->
                when (placeholder.placeholderStatus) {
                    // ALL shows the placeholder on every point.
                    EtaPlaceholderApiTemplate.PlaceHolderStatus.ALL -> placeholder.placeholder
                    // PICKUP shows it only on the first address; on later points the result is
                    // null and no ETA text appears.
                    EtaPlaceholderApiTemplate.PlaceHolderStatus.PICKUP ->
                        placeholder.placeholder.takeIf { addressData.index == 0 }
                    EtaPlaceholderApiTemplate.PlaceHolderStatus.NEVER -> null
                }?.let {
                    // A chosen placeholder is formatted with the same date and interval formats as
                    // a per-address template.
                    apiTemplateFormatter.format(
                        it,
                        DateFormatter.Format.DATE_MEDIUM,
                        DateFormatter.IntervalFormat.FULL,
                        etaStringTransformer
                    )
                }
            }
        },
        courierInstructionsTitle = if (addressData.moneyOperation == MoneyOperation.COD) {
            // Cash-on-delivery points get a separate instructions title.
            strings.getString(StringIds.courierInstructionsCodTitle)
        } else {
            strings.getString(StringIds.courierInstructionsTitle)
        },
        courierInstructionsDescription = null,
        courierInstructionsCardNumber = null,
        courierInstructionsMoneyAmount = null,
        courierInstructionDeleteText = strings.getString(StringIds.courierInstructionDeleteText),
        courierInstructionsError = calculation?.getAddressErrors(addressData)
            ?.filter { it.parameter == AddressParameter.NOTE }
            ?.flatMap { it.rawCodes }
            ?.joinToString(limit = 3) {
                // Unlike buildErrorString, this collects the raw codes of every NOTE error rather
                // than only the first. joinToString keeps three entries and then appends "...", so
                // five codes show as three messages followed by "...".
                strings.getErrorMessage(it)
            },
        removeAddressButtonText = strings.getString(StringIds.removeAddressButton),
        shouldShowContactlessDelivery = canShowContactlessDelivery(addressData, orderData, settings),
        contactlessDeliveryLabel = strings.getString(StringIds.contactlessDeliveryLabel),
        isContactlessDelivery = addressData.isContactlessDelivery,
        editableFields = editableFields,
        isCourierInstructionsEditable = editableFields == null || editableFields.contains(AddressParameter.NOTE)
    )

    companion object {

        // Produces dateTimeText, the summary line that always carries a date, whereas the time
        // field carries the interval shown in the picker.
        private fun buildDeliveryTimeText(
            orderData: ComposeOrderData,
            addressData: ComposeAddressData,
            dateFormatter: DateFormatterContract,
            strings: StringProvider,
            minInterval: DateTime?,
            maxInterval: DateTime?,
            timezone: DateTimeZone
        ): String {
            return if (orderData.formType.isSameday) {
                addressData.sameDayDeliveryInterval?.let {
                    // Only the start supplies the date; the end contributes just its time of day,
                    // so an interval crossing midnight still shows the start's date.
                    val date = dateFormatter.formatLocalDateNoZone(
                        DateFormatter.Format.DATE_SHORTEST_SMART,
                        it.start.toLocalDate()
                    )
                    val from = dateFormatter.formatLocalTimeNoZone(
                        it.start.toLocalTime()
                    )
                    val to = dateFormatter.formatLocalTimeNoZone(
                        it.end.toLocalTime()
                    )
                    strings.getFormattedNamed(
                        StringIds.deliveryTimeInterval,
                        mapOf("date" to date, "from" to from, "to" to to)
                    )
                }.orEmpty()
            } else {
                // The start and end are derived the same way as for the time field, but here the
                // times are formatted without rounding and only the date is rounded.
                val from = listOfNotNull(
                    addressData.deliveryInterval.start,
                    minInterval?.withZone(timezone)?.toLocalDateTime()
                ).maxOrNull()
                val to = listOfNotNull(
                    addressData.deliveryInterval.end,
                    from?.plusMinutes(30),
                    maxInterval?.withZone(timezone)?.toLocalDateTime()
                ).minOrNull()
                // Falls back to the current time when there is neither a delivery start nor a
                // minimum interval, so the list is never empty and the non-null assertion always
                // holds; the date shown is that of the latest candidate, so a start on a later day
                // shows that day, rounded by roundToHalfHour.
                val date = dateFormatter.formatLocalDateTimeNoZone(
                    DateFormatter.Format.DATE_SHORTEST_SMART,
                    listOfNotNull(
                        addressData.deliveryInterval.start,
                        minInterval?.withZone(timezone)?.toLocalDateTime(),
                        LocalDateTime.now(timezone)
                    )
                        .maxOrNull()!!.roundToHalfHour()
                )
                // Each end is formatted only when it exists, and which of the two are present
                // picks the template below.
                val fromTime = from?.let { dateFormatter.formatLocalTimeNoZone(it.toLocalTime()) }
                val toTime = to?.let { dateFormatter.formatLocalTimeNoZone(it.toLocalTime()) }

                when {
                    // When both ends are known, the full interval template is filled with the date
                    // and both times.
                    fromTime != null && toTime != null -> {
                        strings.getFormattedNamed(
                            StringIds.deliveryTimeInterval,
                            mapOf(
                                "date" to date,
                                "from" to fromTime,
                                "to" to toTime
                            )
                        )
                    }
                    // With only a start, the "from" template is used.
                    fromTime != null -> {
                        String.format(
                            strings.getFormattedNamed(
                                StringIds.deliveryTimeFrom,
                                mapOf(
                                    "date" to date,
                                    "time" to fromTime
                                )
                            )
                        )
                    }
                    // With only an end, the "to" template is used; this can happen when no start
                    // or minimum exists but a stored end or a maximum bound does.
                    toTime != null -> {
                        String.format(
                            strings.getFormattedNamed(
                                StringIds.deliveryTimeTo,
                                mapOf(
                                    "date" to date,
                                    "time" to toTime
                                )
                            )
                        )
                    }
                    else -> String.format(
                        strings.getFormattedNamed(StringIds.deliveryTimeAny, mapOf("date" to date))
                    )
                }
            }
        }

        // Convenience overload that matches errors on a single address parameter.
        private fun buildErrorString(
            addressData: ComposeAddressData,
            calculation: ComposeOrderCalculation?,
            parameter: AddressParameter,
            strings: StringProvider,
            parameterOverride: (ParameterError) -> Int? = { null }
        ): String? {
            return buildErrorString(
                addressData,
                calculation,
                { error: ComposeAddressParameterError -> error.parameter == parameter },
                strings,
                parameterOverride
            )
        }

        // Takes the first error for this address that passes the filter and turns each of its raw
        // codes into text, keeping at most three followed by "...". With no calculation, no errors
        // or no match the result is null, which the callers read as "no error".
        private fun buildErrorString(
            addressData: ComposeAddressData,
            calculation: ComposeOrderCalculation?,
            errorFilter: (ComposeAddressParameterError) -> Boolean,
            strings: StringProvider,
            parameterOverride: (ParameterError) -> Int? = { null }
        ): String? {
            // getAddressErrors is asked for the errors of this particular address.
            val errors = calculation?.getAddressErrors(addressData)
            // find returns only the first match, so a second matching error is never shown.
            val parameterError = errors?.find(errorFilter)

            return parameterError?.rawCodes
                ?.joinToString(limit = 3) { rawCode ->
                    val parameterError = ParameterError.fromLabel(rawCode)
                    // A code is shown through the override only when it parses to a known
                    // ParameterError and the override returns an id; an unknown label or a null id
                    // falls back to the server's error message for the raw code.
                    parameterError?.let(parameterOverride)
                        ?.let { strings.getString(it) }
                        ?: strings.getErrorMessage(rawCode)
                }
        }

        // Both ends are rounded to a half hour before formatting; a missing end gives the "from"
        // or "to" form and a missing pair gives the "any time" text, each filled with the date of
        // the end that is set, or of the current time when neither is.
        private fun formatTimeInterval(
            from: LocalDateTime?,
            to: LocalDateTime?,
            dateFormatter: DateFormatterContract,
            strings: StringProvider,
            timezone: DateTimeZone
        ): String {
            // The rounding here applies to the displayed times as well as to the date, unlike in
            // buildDeliveryTimeText.
            val roundedFrom = from?.run { this.roundToHalfHour() }
            val roundedTo = to?.run { this.roundToHalfHour() }
            val fromTime = roundedFrom?.toLocalTime()
            val toTime = roundedTo?.toLocalTime()
            // The date comes from the rounded start, else the rounded end, else the rounded
            // current time in the order's timezone, so a date is always available.
            val date = dateFormatter.formatLocalDateTimeNoZone(
                DateFormatter.Format.DATE_SHORTEST_SMART,
                roundedFrom ?: roundedTo ?: LocalDateTime.now(timezone).roundToHalfHour()
            )
            // The branch chosen depends only on which rounded ends are present.
            return when {
                // With both ends, only the two times joined by a dash are returned, without the
                // date and without the template used elsewhere.
                fromTime != null && toTime != null -> {
                    "${dateFormatter.formatLocalTimeNoZone(fromTime)} — ${dateFormatter.formatLocalTimeNoZone(toTime)}"
                }
                // With only a start, the "from" template is filled with that date and time.
                fromTime != null -> {
                    strings.getFormattedNamed(
                        StringIds.deliveryTimeFrom,
                        mapOf("date" to date, "time" to dateFormatter.formatLocalTimeNoZone(fromTime))
                    )
                }
                // With only an end, the "to" template takes the end's own date, because the date
                // falls back to the end when the start is null.
                toTime != null -> {
                    strings.getFormattedNamed(
                        StringIds.deliveryTimeTo,
                        mapOf("date" to date, "time" to dateFormatter.formatLocalTimeNoZone(toTime))
                    )
                }
                else -> strings.getFormattedNamed(StringIds.deliveryTimeAny, mapOf("date" to date))
            }
        }

        // Contactless delivery is offered only on unfinished delivery points whose tariff enables
        // it and where cash is not collected at this point.
        private fun canShowContactlessDelivery(
            addressData: ComposeAddressData,
            orderData: ComposeOrderData,
            settings: ComposeOrderSettings
        ): Boolean {
            // A payment type map without an entry for this form type yields null, which is not
            // CASH, so such a point is not treated as a cash point.
            val isCashPaymentHere = addressData.isOrderPaymentHere &&
                orderData.paymentType[orderData.formType] == PaymentType.CASH
            // The tariff flag gates the option for every point of the order.
            val isContactlessDeliveryEnabled = settings.tariff.isContactlessDeliveryEnabled

            // Index 0 is excluded because it is the pickup point.
            return addressData.index != 0 &&
                !isCashPaymentHere &&
                isContactlessDeliveryEnabled &&
                !addressData.isFinished
        }
    }
}
