/*
 * Presenter for one address point of the order-composition form. It reads and writes that point's
 * data in the shared form through block.index, and it builds a fresh view model in createViewModel
 * from the settings, data and calculation it receives. User actions such as address search, map,
 * the location button, recent addresses, time pickers, contacts and courier instructions call
 * form.change* methods and form.analytics trackers, and several of them first refuse finished
 * points. Background work (reverse geocoding of the current location, the first available same-day
 * interval, calculation-driven analytics, form-state observation) runs on io and hands its results
 * to ui. Disposables are kept so a run can be cancelled or skipped while it is still going. For
 * standard forms, and only when a remote flag is on, the server's minimum times for the point are
 * kept here and pushed into the stored interval and the time picker.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import currency.input.CurrencyFormatProvider
import io.reactivex.disposables.Disposable
import strings.StringProvider
import app.logging.logError
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import location.AddressSuggestionSource
import app.res.StringIds
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.base.utils.roundTime
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AddressSuggestionEvents
import ru.mibetec.model.analytics.events.GeoAddressAutocomplete
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.brivavan.AddressSelectionType
import ru.mibetec.model.brivavan.local.AddressSelection
import ru.mibetec.model.brivavan.local.AddressSelectionMode
import ru.mibetec.model.brivavan.local.AddressSelectionParameters
import ru.mibetec.model.brivavan.local.ComposeAddressData
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.local.SameDayDeliveryInterval
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import ru.mibetec.model.brivavan_info.local.RecentAddress
import ru.mibetec.model.geocoder.GeocoderProviderContract
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentDetails
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import rx.Schedulers
import app.template.ApiTemplateFormatter
import time.Clock
import timezone.TimeZoneProvider

/**
 * Each instance edits one address, found by block.index. Most accessors use that index as a direct
 * list position in form.currentState.addresses, so the form must hold an address at that position
 * whenever this presenter reads it. locationPermissionProvider is used only for
 * location-permission checks and for the permission dialogs.
 */
class ComposeOrderAddressPresenter(
    form: ComposeOrderForm,
    private val block: ComposeOrderBlock.Address,
    private val locationPermissionProvider: AddressSuggestionSource,
    private val locationProvider: LocationProvider,
    private val geocoderProvider: GeocoderProviderContract,
    private val deliveryIntervalProvider: DeliveryIntervalProvider,
    private val dateFormatter: DateFormatterContract,
    private val timeZoneProvider: TimeZoneProvider,
    private val clock: Clock,
    private val strings: StringProvider,
    private val etaStringTransformer: AppUtils,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val countryProvider: CountryProviderContract,
    private val apiTemplateFormatter: ApiTemplateFormatter,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val composeOrderInfoProvider: ComposeOrderInfoProvider,
    private val regionsProvider: RegionRepository,
    private val orderProvider: OrderService,
) : MvpComposeOrderBlockPresenter<ComposeOrderAddressView, ComposeOrderAddressViewModel>(form) {

    /**
     * Server minimum start and end times for this point, held as zoned DateTime values and
     * converted to timeZoneProvider.timeZone before each use. Both are null when the restriction
     * flag is off, when the form is not STANDARD, or when the calculation supplies no value.
     */
    private var restrictedStart: DateTime? = null
    private var restrictedEnd: DateTime? = null

    /**
     * Kept so onAddressSearchClick and onMapAddressClick can dispose a running location lookup.
     * Without that, a late geocoder result would overwrite the address the user is about to pick.
     */
    private var locationDisposable: Disposable? = null
    /**
     * Non-null only while a first-available lookup is running. setSamedayTimeToFirstAvailable uses
     * it to skip duplicate requests, and doFinally resets it to null.
     */
    private var sameDayDisposable: Disposable? = null
    /**
     * Replaced on every courier-instructions header click, and the previous subscription is
     * disposed first.
     */
    private var instructionsDisposable: Disposable? = null

    /**
     * Bounds captured when the standard time picker opens. applyRestrictedInterval writes them
     * back, so they stay null until showTimePicker has run at least once for a non-same-day form.
     */
    private var intervalStart: LocalDateTime? = null
    private var intervalEnd: LocalDateTime? = null
    /**
     * Same-day interval the point had when the picker last opened. resetSameDayInterval restores
     * it.
     */
    private var sameDayInterval: SameDayDeliveryInterval? = null
    /**
     * Latest string emitted by form.observeFormState. applyPendingInstructions consumes it once.
     */
    private var pendingInstructions: String? = null
    private var settings: ComposeOrderSettings? = null

    /**
     * UI expansion flags. Every view model rebuild copies them in, so the expanded state survives
     * data changes.
     */
    private var instructionsExpanded: Boolean = false
    private var addressExpanded: Boolean = false

    init {
        instructionsExpanded = true
        // The details section starts expanded when the point already has a contact person, a
        // client order id or a money operation other than NO_OPERATION. For example, a cloned
        // point with COD opens expanded, while a blank point opens collapsed. The lookup uses a
        // list position, so the address must exist when the presenter is constructed.
        addressExpanded = !(form.currentState.addresses[block.index].contactPerson.isNullOrBlank() &&
                form.currentState.addresses[block.index].clientOrderId.isNullOrBlank() &&
                form.currentState.addresses[block.index].moneyOperation == MoneyOperation.NO_OPERATION)
    }

    /**
     * Reads by list position. isCurrentBlockMissing instead searches by each address's index
     * field, so the two agree only while every address's index equals its position in the list.
     */
    private fun getCurrentBlock(): ComposeAddressData = form.currentState.addresses[block.index]

    /**
     * Does nothing unless the remote analytics flag is on. Only the length of the address is sent,
     * with 0 for null, never the text itself. pointId is always null here.
     */
    private fun trackAddressFilled(address: String?) {
        if (!firebaseConfigProvider.isFillingAddressAnalyticsEnabled) {
            return
        }
        Analytics.trackEvent(
            GeoAddressAutocomplete(
                addressLength = address?.length ?: 0,
                pointNumber = block.index,
                pointId = null,
                formType = form.currentState.formType.label,
                useContext = when (form.origin) {
                    // The usage context follows form.origin: NEW maps to Create, CLONE to Repeat
                    // and EDIT to Edit. openAddressSelection uses the same mapping.
                    ComposeOrderOrigin.NEW -> AddressSuggestionEvents.UseContext.Create.alternativeAnalyticsName
                    ComposeOrderOrigin.CLONE -> AddressSuggestionEvents.UseContext.Repeat.alternativeAnalyticsName
                    ComposeOrderOrigin.EDIT -> AddressSuggestionEvents.UseContext.Edit.alternativeAnalyticsName
                }
            )
        )
    }

    /**
     * Becomes true once no address in the form carries this block's index, for example after
     * removeAddress. onDataChanged and createViewModel then return early.
     */
    private fun isCurrentBlockMissing(): Boolean = form.currentState.addresses.firstOrNull { it.index == block.index } == null

    /**
     * Seeds the selection screen with every value currently stored for the point. mode picks
     * between map and text search. Only openMapSelection passes true for
     * focusNavigationInstructionsOnOpen.
     */
    private fun openAddressSelection(mode: AddressSelectionMode, focusNavigationInstructionsOnOpen: Boolean = false) {
        viewState.openAddressSelectionScreen(
            AddressSelectionParameters(
                initialAddress = getCurrentBlock().address,
                initialAddressLocation = getCurrentBlock().location,
                initialApartmentNumber = getCurrentBlock().apartmentNumber,
                initialEntranceNumber = getCurrentBlock().entranceNumber,
                initialApartmentNumberAvailable = getCurrentBlock().isApartmentNumberAvailable,
                initialFloorNumber = getCurrentBlock().floorNumber,
                initialInvisibleMileNavigationInstructions = getCurrentBlock().invisibleMileNavigationInstructions,
                addressId = getCurrentBlock().addressId?.toLongOrNull(),
                addressIndex = getCurrentBlock().index,
                formType = form.currentState.formType,
                useContext = when (form.origin) {
                    ComposeOrderOrigin.NEW -> AddressSuggestionEvents.UseContext.Create
                    ComposeOrderOrigin.CLONE -> AddressSuggestionEvents.UseContext.Repeat
                    ComposeOrderOrigin.EDIT -> AddressSuggestionEvents.UseContext.Edit
                },
                mode = mode,
                focusNavigationInstructionsOnOpen = focusNavigationInstructionsOnOpen,
                formFillingId = form.currentState.fillingId
            )
        )
    }

    /**
     * Sends one full-order analytics event for each distinct calculation emitted after the
     * selection. distinctUntilChanged drops repeats of an equal calculation. The subscription goes
     * into the presenter's disposables, so later calculations are reported with the same selection
     * until the stream ends or those disposables are cleared. When the calculation is null, the
     * surge flag is reported as false and the fee as null. The delivery fee is the first detail
     * whose slug is DELIVERY_FEE, converted to Float.
     */
    private fun reportAddressSelected(selection: AddressSelection, order: Order?) {
        addDisposable(form.calculation
                .distinctUntilChanged()
                .observeOn(Schedulers.io())
                .subscribe(
                    { calculation ->
                        form.analytics.trackFullOrder(
                            selection.index,
                            selection.selectedType,
                            selection.isExactAddress,
                            selection.suggestionProvider?.analyticsName,
                            form.currentState.formType,
                            order?.status,
                            regionsProvider.currentRegion.regionId,
                            calculation?.paymentDetails?.isSurgePricingEnabled == true,
                            calculation?.paymentDetails?.clientSurgeCorrectionPart,
                            calculation?.paymentDetails?.details?.find { it.slug == PaymentDetails.Slug.DELIVERY_FEE }?.money?.bigDecimal?.toFloat(),
                            form.currentState.getVehicleTypeFor(form.currentState.formType),
                            form.currentState.getSelectedPaymentType(),
                            selection.location?.latitude,
                            selection.location?.longitude
                        )
                    },
                    { ex ->
                        logError(ex) { "Failed to handle calculation" }
                    }
                ))
    }

    /**
     * Without permission, this only asks the view to request it. onLocationPermissionResult reacts
     * only to a permanent denial and does not start a lookup itself.
     */
    private fun locateUserIfPermitted() {
        if (!locationPermissionProvider.isLocationPermissionGranted()) {
            viewState.requestLocationPermission()
        } else {
            setAddressToUserLocation()
        }
    }

    /**
     * Shows a generic error message for an action that cannot be performed.
     */
    fun showActionUnavailableError() {
        viewState.displayErrorMessage(strings.getString(StringIds.actionUnavailable), false)
    }

    /**
     * The new value takes effect in the next createViewModel call. Expanding and collapsing each
     * send a different analytics event.
     */
    fun setAddressExpanded(expanded: Boolean) {
        addressExpanded = expanded
        if (expanded) {
            form.analytics.trackSource(block.index)
        } else {
            form.analytics.trackTip(block.index)
        }
    }

    /**
     * When a reference order exists, it is fetched only to enrich the analytics. Success, error
     * and empty completion each call reportAddressSelected exactly once, and the error and empty
     * paths pass a null order. The form updates below run at once and do not wait for that fetch.
     */
    fun onAddressSelected(selection: AddressSelection) {
        form.referenceOrderId?.let { orderId ->
            orderProvider.getOrder(orderId).subscribe(
                    { order ->
                        reportAddressSelected(selection, order)
                    },
                    { ex ->
                        logError(ex) { "Failed to get order for form opening event" }
                        reportAddressSelected(selection, null)
                    },
                    {
                        reportAddressSelected(selection, null)
                    }
            )
        } ?: kotlin.run {
            reportAddressSelected(selection, null)
        }

        // Address and location are always overwritten. The phone, contact name and apartment below
        // are applied only when non-blank, so a selection with a blank phone keeps the phone
        // already entered.
        form.changeAddress(block.index, address = selection.address, location = selection.location)

        if (!selection.phoneNumber.isNullOrBlank()) {
            form.changeContactPhone(block.index, selection.phoneNumber)
        }
        if (!selection.contactName.isNullOrBlank()) {
            form.changeContactPerson(block.index, selection.contactName)
        }
        if (!selection.apartmentNumber.isNullOrBlank()) {
            form.changeApartmentNumber(block.index, selection.apartmentNumber)
        }
        // These four are applied whenever they are non-null, even when blank. An empty entrance
        // string therefore replaces the stored one, which differs from the blank check used for
        // phone, contact and apartment above.
        selection.entranceNumber?.let { form.changeEntranceNumber(block.index, it) }
        selection.floorNumber?.let { form.changeFloorNumber(block.index, it) }
        selection.apartmentNumberAvailable?.let { form.changeApartmentNumberIsAvailable(block.index, it) }
        selection.note?.let { form.changeAddressNote(block.index, it) }
        if (selection.invisibleMileNavigationInstructions != null) {
            form.changeAddressInvisibleMileNavigationInstructions(block.index, selection.invisibleMileNavigationInstructions)
        }
    }

    fun setClientOrderId(clientOrderId: String) {
        form.changeClientOrderIdChanged(block.index, clientOrderId)
    }

    fun onContactsOpened() {
        form.analytics.trackStopTime(block.index)
    }

    fun setContactPerson(contactPerson: String) {
        form.changeContactPerson(block.index, contactPerson)
    }

    fun onContactsClosed() {
        form.analytics.trackPoints(block.index)
    }

    /**
     * Finished points cannot change their time. For same-day forms, the same-day picker opens with
     * the stored interval. Otherwise the standard picker opens with bounds taken from the stored
     * interval and from the server restriction.
     */
    fun showTimePicker() {
        if (getCurrentBlock().isFinished) {
            viewState.displayErrorMessage(
                strings.getString(StringIds.pointAlreadyFinished), false)
            return
        }

        val formData = form.currentState
        val address = formData.addresses[block.index]
        // Despite its name, this is the point before the current one (index minus 1). It supplies
        // the previousPoint* limits and is null for the first point.
        val nextAddress = if (block.index > 0) formData.addresses[block.index - 1] else null

        val currentInterval = address.sameDayDeliveryInterval
        // Snapshot taken before the picker opens so that cancelling can restore it through
        // resetSameDayInterval.
        sameDayInterval = currentInterval

        if (formData.formType.isSameday) {
            val viewState = viewState
            viewState.openSameDayTimePicker(
                SameDayTimePickerFragment.Parameters(
                    defaultDeliverInterval = currentInterval,
                    addressPosition = block.index,
                    error = viewModel.timeError
                )
            )
        } else {
            // When a restriction exists, it takes precedence over the stored start. For example, a
            // restrictedStart of 10:00 UTC with a client zone of UTC+3 gives 13:00 local, even if
            // the point already has 15:00. The stored value is used only when there is no
            // restriction.
            intervalStart = restrictedStart?.let {
                // Смещаем время в зону клиента
                it.withZone(timeZoneProvider.timeZone).toLocalDateTime()
            } ?: address.deliveryInterval.start

            intervalEnd = restrictedEnd?.let {
                // Смещаем время в зону клиента
                it.withZone(timeZoneProvider.timeZone).toLocalDateTime()
            } ?: address.deliveryInterval.end

            // defaultEnd and minRequiredTime mirror the start logic for the end bound.
            // previousPointDate falls back from the previous point's start to its end, and
            // previousPointStart and previousPointEnd are null for the first point.
            viewState.openTimePicker(
                TimePickerFragment.Parameters(
                    // Если времени подачи не выбрано, то ставим дату завершения доставки
                    // Если нет и ее, то ставим сегодняшнюю дату
                    date = address.deliveryInterval.start?.toLocalDate()
                        ?: address.deliveryInterval.end?.toLocalDate()
                        ?: LocalDate.now(timeZoneProvider.timeZone),
                    // Если время подачи выбрано, то берем его значение, иначе - restrictedStart
                    defaultStart = address.deliveryInterval.start?.let { roundTime(it)?.toLocalTime() }
                            ?: restrictedStart?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()?.let { roundTime(it)?.toLocalTime() },
                    defaultEnd = address.deliveryInterval.end?.let { roundTime(it)?.toLocalTime() }
                            ?: restrictedEnd?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()?.let { roundTime(it)?.toLocalTime() },
                    previousPointDate = nextAddress?.deliveryInterval?.start?.toLocalDate()
                            ?: nextAddress?.deliveryInterval?.end?.toLocalDate(),
                    previousPointStart = nextAddress?.deliveryInterval?.start?.toLocalTime(),
                    previousPointEnd = nextAddress?.deliveryInterval?.end?.toLocalTime(),
                    addressPosition = block.index,
                    error = viewModel.timeError,
                    minRequiredTimeStart = restrictedStart?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()?.let { roundTime(it) },
                    minRequiredTime = restrictedEnd?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()?.let { roundTime(it) }
                )
            )
        }
    }

    /**
     * Only shows the dialog. The actual removal happens in selectFirstAvailableSameDayTime.
     */
    fun showDeleteAddressConfirmation() {
        viewState.showDeleteAddressConfirmationDialog()
    }

    /**
     * Sends the duration analytics event and removes this point from the form. After that,
     * isCurrentBlockMissing is true and later data callbacks return early.
     */
    fun selectFirstAvailableSameDayTime() {
        form.analytics.trackDuration(block.index)
        form.removeAddress(block.index)
    }

    /**
     * Same pattern as setAddressExpanded. The value is stored for the next view model, and
     * expanding and collapsing each send a different event.
     */
    fun setInstructionsExpanded(expanded: Boolean) {
        instructionsExpanded = expanded
        if (expanded) {
            form.analytics.trackPrice(block.index)
        } else {
            form.analytics.trackRetryCount(block.index)
        }
    }

    /**
     * Stores the text as the point's invisible-mile navigation instructions, not as its address.
     */
    fun setAddressText(text: String) {
        form.changeAddressInvisibleMileNavigationInstructions(block.index, text)
    }

    /**
     * Opens the map with the navigation-instructions field focused. This is the only caller that
     * passes true.
     */
    fun openMapSelection() {
        openAddressSelection(AddressSelectionMode.MAP, true)
    }

    override fun onDataChanged(data: ComposeOrderData) {
        if (isCurrentBlockMissing()) {
            return
        }
        // Only same-day forms auto-fill a missing interval, and the first point (index 0) is
        // skipped. Each data change retries while the interval is still null. The
        // sameDayDisposable guard prevents parallel requests.
        if (data.formType.isSameday && getCurrentBlock().sameDayDeliveryInterval == null && getCurrentBlock().index != 0) {
            setSamedayTimeToFirstAvailable()
        }
    }

    fun onAddressSelectionClosed() {
    }

    /**
     * A non-permanent denial is ignored. On the first permanent denial for CallerType.ORDER_FORM,
     * the provider's own dialog is shown. Once that dialog has been shown, the view's
     * justification dialog opens instead.
     */
    fun onLocationPermissionResult(deniedPermanently: Boolean) {
        if (deniedPermanently) {
            if (!locationPermissionProvider.wasPermissionDialogShown(CallerType.ORDER_FORM)) {
                locationPermissionProvider.showPermissionDialog(CallerType.ORDER_FORM)
            } else {
                viewState.openPermissionJustificationDialog()
            }
        }
    }

    /**
     * Chains the device location into reverse geocoding with flatMap. Both steps run on io and the
     * result is delivered on ui. The coordinates written to the form come from the geocoder
     * result, not from the raw device fix.
     */
    private fun setAddressToUserLocation() {
        val locationSingle = locationProvider.acquireCurrentLocation()
            .flatMap {
                geocoderProvider.reverseGeocode(
                    it.latitude,
                    it.longitude,
                    form.currentState.fillingId
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())

        locationDisposable = locationSingle
            .subscribe(
                { geoAddress ->
                    form.changeAddress(block.index, geoAddress.address.orEmpty(), GeoLocation(geoAddress.latitude, geoAddress.longitude))
                    trackAddressFilled(geoAddress.address)
                },
                {
                    // A failure in either step, location or geocoding, leads to this single error
                    // message.
                    viewState.displayErrorMessage(
                        strings.getString(StringIds.locationDetectionFailed), false)
                }
            )
        // The subscription is also kept in locationDisposable so that address search can cancel it
        // early.
        locationDisposable?.let { addDisposable(it) }
    }

    /**
     * Reruns the lookup directly and skips the permission check done in locateUserIfPermitted.
     */
    fun retryLocation() {
        setAddressToUserLocation()
    }

    /**
     * Refuses finished points, sends the analytics event, and then follows the permission-gated
     * location path.
     */
    fun onLocationButtonClick() {
        if (getCurrentBlock().isFinished) {
            viewState.displayErrorMessage(
                strings.getString(StringIds.pointAlreadyFinished), false)
            return
        }

        form.analytics.trackWeight(block.index)

        locateUserIfPermitted()
    }

    /**
     * Writes the phone without any analytics event. onPhoneEntered writes the same field and also
     * tracks an event.
     */
    fun setPhone(phone: String) {
        form.changeContactPhone(block.index, phone)
    }

    /**
     * Sends an analytics event only and leaves the stored phone unchanged.
     */
    fun resetPhone() {
        form.analytics.trackLoad(block.index)
    }

    fun onPhoneEntered(phone: String) {
        form.analytics.trackStopCount(block.index)
        form.changeContactPhone(block.index, phone)
    }

    fun showPhoneHint() {
        viewState.showPhoneNumberSelectionError(strings.getString(StringIds.phoneSelectionError))
    }

    /**
     * User choices pass true as the last argument. Restores and automatic fills in this class pass
     * false, and setDeliveryInterval and applyRestrictedInterval follow the same pattern.
     */
    fun setSameDayInterval(interval: SameDayDeliveryInterval) {
        form.changeSameDayDeliveryInterval(block.index, interval, true)
    }

    /**
     * Restores the snapshot taken in showTimePicker. If the picker never opened, the snapshot is
     * null and null is passed.
     */
    fun resetSameDayInterval() {
        form.changeSameDayDeliveryInterval(block.index, sameDayInterval, false)
    }

    /**
     * Refuses finished points. A non-blank address opens the map around it, while a missing or
     * blank one opens text search. Any location lookup still running is disposed first so its
     * result cannot overwrite the new choice.
     */
    fun onAddressSearchClick() {
        if (getCurrentBlock().isFinished) {
            viewState.displayErrorMessage(strings.getString(StringIds.pointAlreadyFinished), false)
            return
        }

        val text = getCurrentBlock().address
        val isEmpty = text == null || text.isBlank()
        val isNotEmpty = !isEmpty

        locationDisposable?.dispose()

        form.analytics.trackCheckedOption(block.index, isNotEmpty)

        if (isNotEmpty) {
            openAddressSelection(AddressSelectionMode.MAP)
        } else {
            openAddressSelection(AddressSelectionMode.TEXT_SEARCH)
        }
    }

    /**
     * Always opens map mode, whether or not an address exists. The analytics flag records whether
     * the address was non-blank.
     */
    fun onMapAddressClick() {
        if (getCurrentBlock().isFinished) {
            viewState.displayErrorMessage(strings.getString(StringIds.pointAlreadyFinished), false)
            return
        }

        locationDisposable?.dispose()
        form.analytics.trackToggleOption(block.index, getCurrentBlock().address.isNullOrBlank().not())

        openAddressSelection(AddressSelectionMode.MAP)
    }

    /**
     * Sends the vehicle analytics event and asks the view to open the contact picker. No form
     * field is changed here.
     */
    fun clearAddress() {
        form.analytics.trackVehicle(block.index)
        viewState.openContactPicker()
    }

    /**
     * Each bound needs both the date and its time. For example, a date with a start of 10:00 and
     * no end gives a start date-time and a null end.
     */
    fun setDeliveryInterval(date: LocalDate?, start: LocalTime?, end: LocalTime?) {
        val startDateTime = if (date != null && start != null) date.toLocalDateTime(start) else null
        val endDateTime = if (date != null && end != null) date.toLocalDateTime(end) else null
        form.changeDeliveryInterval(block.index, startDateTime, endDateTime, true)
    }

    /**
     * Writes back the bounds captured when the standard picker opened, which already include any
     * restriction. Both are null if the picker never opened.
     */
    fun applyRestrictedInterval() {
        form.changeDeliveryInterval(block.index, intervalStart, intervalEnd, false)
    }

    fun onPickerClosed() {
    }

    /**
     * Copies a stored recent address into the form. Phone, apartment, entrance, floor, note and
     * instructions are applied only when non-blank. Apartment-number availability is always set
     * from whether the note is non-blank, so a recent address without a note marks the apartment
     * number as unavailable.
     */
    fun applyRecentAddress(recentAddress: RecentAddress) {
        AddressSelection(
            index = block.index,
            selectedType = AddressSelectionType.RECENT_ADDRESS,
            address = recentAddress.address,
            entranceNumber = recentAddress.entranceNumber,
            floorNumber = recentAddress.floorNumber,
            apartmentNumberAvailable = recentAddress.note.isNullOrBlank().not(),
            note = recentAddress.note,
            invisibleMileNavigationInstructions = recentAddress.invisibleMileNavigationInstructions,
            location = recentAddress.location,
            apartmentNumber = recentAddress.apartmentNumber
        )

        form.changeAddress(block.index, recentAddress.address, recentAddress.location)

        if (!recentAddress.phone.isNullOrBlank()) {
            form.changeContactPhone(block.index, recentAddress.phone)
        }

        if (!recentAddress.apartmentNumber.isNullOrBlank()) {
            form.changeApartmentNumber(block.index, recentAddress.apartmentNumber)
        }

        if (!recentAddress.entranceNumber.isNullOrBlank()) {
            form.changeEntranceNumber(block.index, recentAddress.entranceNumber)
        }

        if (!recentAddress.floorNumber.isNullOrBlank()) {
            form.changeFloorNumber(block.index, recentAddress.floorNumber)
        }

        form.changeApartmentNumberIsAvailable(block.index, recentAddress.note.isNullOrBlank().not())

        if (!recentAddress.note.isNullOrBlank()) {
            form.changeAddressNote(block.index, recentAddress.note)
        }

        if (!recentAddress.invisibleMileNavigationInstructions.isNullOrBlank()) {
            form.changeAddressInvisibleMileNavigationInstructions(block.index, recentAddress.invisibleMileNavigationInstructions)
        }
    }

    /**
     * A permanent denial shows the contacts-permission explanation with its title, message and
     * button text. Any other denial falls back to the phone hint error.
     */
    fun showLocationDeniedDialog(isDeniedPermanently: Boolean) {
        if (isDeniedPermanently) {
            viewState.showContactPermissionDeniedExplanation(
                strings.getString(StringIds.contactsPermissionDeniedTitle),
                strings.getString(StringIds.contactsPermissionDeniedMessage),
                strings.getString(StringIds.contactsPermissionDeniedButton)
            )
        } else {
            showPhoneHint()
        }
    }

    /**
     * Skips the call while a lookup is still in flight. doFinally clears the guard on success,
     * error or disposal, so a later onDataChanged can try again. A failure is only logged and
     * leaves the interval null.
     */
    private fun setSamedayTimeToFirstAvailable() {
        if (sameDayDisposable != null) {
            return
        }

        sameDayDisposable = deliveryIntervalProvider.getFirstAvailableSameDayInterval()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .doFinally { sameDayDisposable = null }
                .subscribe(
                        { interval ->
                            form.changeSameDayDeliveryInterval(block.index, interval, false)
                        },
                        { e -> logError(e) { "Cannot determine first available interval" } }
                )
    }

    /**
     * Asks the view to request the read-contacts permission.
     */
    fun hideAddressSuggestions() {
        viewState.requestReadContactsPermission()
    }

    /**
     * Called with the current settings, data and calculation, and returns the view model to
     * display. For a removed point, the previous viewModel is returned unchanged. Its side effects
     * include storing settings, updating the restriction, adjusting the stored interval and time
     * picker, and switching off contactless delivery where it conflicts.
     */
    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderAddressViewModel {
        this.settings = settings

        if (isCurrentBlockMissing()) {
            return viewModel
        }

        // The restriction applies only to STANDARD forms with the remote flag on. The else branch
        // clears it, so same-day forms never carry stale bounds.
        if (firebaseConfigProvider.shouldRestrictScheduledTimeInterval && data.formType == OrderFormType.STANDARD) {
            // Reads the calculation's address at the current point's index. getOrNull turns a
            // shorter list into null bounds rather than an exception.
            val minRequiredStart = calculation?.order?.addresses?.getOrNull(getCurrentBlock().index)?.minRequiredTimeStart
            val minRequiredEnd = calculation?.order?.addresses?.getOrNull(getCurrentBlock().index)?.minRequiredTime

            // Acts only when a bound actually changes. Repeated calculations with the same
            // restriction therefore leave a time the user picked alone.
            if (minRequiredStart != restrictedStart || minRequiredEnd != restrictedEnd) {
                restrictedStart = minRequiredStart
                restrictedEnd = minRequiredEnd

                // Если настройки изменились, но текущий интервал некорректен:
                // - если не определен start: применяем автоматически minRequiredStart (если он определен)
                // - если start определен, но раньше minRequiredStart: применяем автоматически minRequiredStart
                // - то же самое для end
                // - в любом случае обновляем ограничения в тайм пикере
                val currentAddress = form.currentState.addresses.firstOrNull { it.index == block.index }
                // An adjustment is needed when a restriction exists and the stored bound is
                // missing or earlier than it in the client zone. For example, with a limit of
                // 12:00 local, a start of 11:30 triggers an adjustment and 12:30 does not. When
                // the address cannot be found, no adjustment is made.
                val adjustStart = minRequiredStart != null && currentAddress?.let {
                    it.deliveryInterval.start?.isBefore(minRequiredStart.withZone(timeZoneProvider.timeZone).toLocalDateTime()) ?: true
                } ?: false
                val adjustEnd = minRequiredEnd != null && currentAddress?.let {
                    it.deliveryInterval.end?.isBefore(minRequiredEnd.withZone(timeZoneProvider.timeZone).toLocalDateTime()) ?: true
                } ?: false

                if (adjustStart || adjustEnd) {
                    // Both bounds are replaced together even when only one qualifies. A bound
                    // whose restriction is null is written as null.
                    form.changeDeliveryInterval(
                        block.index,
                        restrictedStart?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()?.let { roundTime(it) },
                        restrictedEnd?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()?.let { roundTime(it) },
                        false
                    )
                }

                // The time picker limits are refreshed on every change in the restriction, whether
                // or not the stored interval was adjusted.
                viewState.updateTimePickerMinRequiredTime(
                    restrictedStart?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()?.let { roundTime(it) },
                    restrictedEnd?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()?.let { roundTime(it) }
                )
            }
        } else {
            restrictedStart = null
            restrictedEnd = null
        }

        // A point that requires a cash-on-delivery voucher cannot stay contactless. The flag is
        // turned off and a notice is shown. Once the flag is off the condition is false, so the
        // notice appears once per conflict.
        if (getCurrentBlock().isCodCashVoucherRequired && getCurrentBlock().isContactlessDelivery) {
            form.changeContactlessDelivery(block.index, false)
            viewState.showInfo(strings.getString(StringIds.contactlessDeliveryDisabled))
        }

        // Built from the incoming data snapshot rather than from form.currentState.
        val addressData = data.addresses[block.index]

        // editableFields and extraFields are set only when the origin is EDIT and are null
        // otherwise. Deletion is always allowed outside EDIT. Inside EDIT it is allowed only if
        // the form type's order parameters include ADDRESSES. Elvis binds tighter than ||, so a
        // missing map in EDIT gives false.
        return ComposeOrderAddressViewModel(
            settings = settings,
            orderData = data,
            addressData = addressData,
            calculation = calculation,
            isExpanded = instructionsExpanded,
            isAdditionalDetailsExpanded = addressExpanded,
            dateFormatter = dateFormatter,
            timezone = timeZoneProvider.timeZone,
            strings = strings,
            etaStringTransformer = etaStringTransformer,
            minInterval = restrictedStart,
            maxInterval = restrictedEnd,
            editableFields = form.addressParameterMap[data.formType]?.takeIf { form.origin == ComposeOrderOrigin.EDIT },
            extraFields = form.orderParameterMap[data.formType]?.takeIf { form.origin == ComposeOrderOrigin.EDIT },
            isDeleteAllowed = form.orderParameterMap[data.formType]?.contains(OrderParameter.ADDRESSES) ?: false || form.origin != ComposeOrderOrigin.EDIT,
            apiTemplateFormatter = apiTemplateFormatter,
            currencyFormatProvider = currencyFormatProvider
        )
    }

    /**
     * Hands the built view model to the view for display.
     */
    override fun bindViewModel(viewModel: ComposeOrderAddressViewModel) {
        viewState.displayViewModel(viewModel)
    }

    /**
     * Only the first point gets a prefill. An untouched first point takes the recent address with
     * sequence 0 if one exists, and otherwise the current location. The fallback to true means an
     * empty address list also counts as untouched.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (block.index == 0) {
            val addressIsUntouched = form.currentState.addresses.getOrNull(0)?.let {
                it.address.isNullOrEmpty() && it.isApartmentNumberChangedByUser.not()
            } ?: true
            if (addressIsUntouched) {
                val recentAddressWithoutStreet = composeOrderInfoProvider.getOrderInfo().recentAddresses.find { it.sequence == 0 }

                if (recentAddressWithoutStreet != null) {
                    applyRecentAddress(recentAddressWithoutStreet)
                } else {
                    locateUserIfPermitted()
                }
                return
            }
            // Reached when the user changed the apartment number but left the address empty. Only
            // the location lookup runs here, and no recent address is applied.
            if (form.currentState.addresses.getOrNull(0)?.address.isNullOrEmpty()) {
                locateUserIfPermitted()
            }
        }
    }

    /**
     * Hides the contacts-permission explanation.
     */
    fun hideAddressError() {
        viewState.hideContactPermissionDeniedExplanation()
    }

    /**
     * Hides the explanation and then opens the permission settings.
     */
    fun resetAddressView() {
        viewState.hideContactPermissionDeniedExplanation()
        viewState.openPermissionSettings()
    }

    fun setContactlessDelivery(isContactlessDelivery: Boolean) {
        form.changeContactlessDelivery(block.index, isContactlessDelivery)
    }

    /**
     * Restores the form to the last observed tagged state and then clears it. A second call does
     * nothing until a new emission arrives.
     */
    fun applyPendingInstructions() {
        pendingInstructions?.let { form.restoreTaggedState(it) }
        pendingInstructions = null
    }

    fun setPendingInstructions(s: String) {
        pendingInstructions = s
    }

    fun onTimeSelectionCancelled() {
    }

    /**
     * Sends analytics, then clears the cargo description for the whole form (it takes no point
     * index), sets this point's money operation to NO_OPERATION and empties its apartment number.
     */
    fun clearAddressFields() {
        form.analytics.trackPackage(
            block.index,
            false,
            false,
            getCurrentBlock().invisibleMileNavigationInstructions.isNullOrBlank().not()
        )
        form.changeCargoDescription(null)
        form.changeMoneyOperation(block.index, MoneyOperation.NO_OPERATION)
        form.changeApartmentNumber(block.index, "")
    }

    fun courierInstructionsHeaderClick() {
        if (getCurrentBlock().isFinished) {
            viewState.displayErrorMessage(strings.getString(StringIds.pointAlreadyFinished), false)
            return
        }
        // Subscribes afresh on every click, replacing the previous subscription. Each emission
        // replaces the pending state.
        instructionsDisposable?.dispose()
        instructionsDisposable = form.observeFormState().subscribeOn(Schedulers.io()).subscribe { instructions ->
            setPendingInstructions(instructions)
        }
        instructionsDisposable?.let { addDisposable(it) }

        viewState.showCourierInstructionsSettings()
        // The analytics flags are a constant false, whether the point's money operation is COD,
        // and whether navigation instructions are present.
        form.analytics.trackOptions(
            block.index,
            false,
            getCurrentBlock().moneyOperation == MoneyOperation.COD,
            getCurrentBlock().invisibleMileNavigationInstructions.isNullOrBlank().not()
        )
    }
}
