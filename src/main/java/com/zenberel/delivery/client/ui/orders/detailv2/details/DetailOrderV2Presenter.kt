/*
 * Fills the v2 order details screen from the current order and keeps it in step with the order
 * stream. onFirstViewAttach draws once, then redraws on each emission of
 * orderProvider.observeOrder. Each section builder reads order and sets its part of viewState, and
 * updateView finishes by asking the view to measure its top section. User actions return through
 * the public methods, which forward to coordinator or detailCoordinator, open dial, WhatsApp or
 * dialogs through viewState, or change expandedAddresses and redraw the address list.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import android.net.Uri
import app.logging.logError
import app.template.ApiTemplateFormatter
import clipboard.ClipboardProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.model.document.DocumentProvider
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AdditionalAddressInfoItem
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AdditionalAddressInfoItemType
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DownloadDocumentItem
import com.zenberel.delivery.client.ui.orders.utils.orderStatusLabel
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem
import currency.input.CurrencyFormatProvider
import phone.PhoneFormatProvider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Address
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import rx.Schedulers
import strings.StringProvider

/**
 * Presenter of the order details (v2). The order is never cached here: every read goes through the
 * flow coordinator, and each update of the order from the provider redraws the whole screen.
 */
class DetailOrderV2Presenter(
    private val coordinator: OrderDetailsFileView,
    private val detailCoordinator: OrderDetailsCallback,
    private val strings: StringProvider,
    private val dateFormatter: DateFormatterContract,
    private val appConfigProvider: AppConfigRepository,
    private val orderProvider: OrderService,
    private val phoneFormatProvider: PhoneFormatProvider,
    private val clipboardProvider: ClipboardProvider,
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val fullscreenMode: Boolean,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val documentProvider: DocumentProvider,
    private val regionsProvider: RegionRepository,
    private val stringTransformer: AppUtils,
    private val apiTemplateFormatter: ApiTemplateFormatter,
) : BaseMoxyPresenter<OrderDetailsView>() {

    private val order: Order get() = coordinator.order

    // Indexes of the address rows the user has expanded; kept across redraws.
    private val expandedAddresses = mutableSetOf<Int>()

    /**
     * The first draw happens before subscribing, so the screen is filled even if the stream does
     * not emit right away.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateView()
        // Only the id is captured here; the emitted value is ignored and updateView reads the
        // order again. Errors are logged, and nothing retries the subscription.
        orderProvider.observeOrder(order.id)
            .observeOn(Schedulers.mainThread())
            .subscribe(
                { updateView() },
                { logError(it) { "Error during order update" } }
            )
            .addDestroyDisposable()
    }

    /**
     * The measurement is requested last so it sees the text and visibility set by every call
     * above; a new section call belongs above it for the same reason.
     */
    private fun updateView() {
        updateTitle()
        updateCurrentAddress()
        viewState.setOrderPrice(currencyFormatProvider.formatter.format(order.payment))
        updateCourierSection()
        updateButtons()
        showOrderInfoItems()
        showAddresses()

        viewState.measureTopSectionHeight()
    }

    private fun updateTitle() {
        // In fullscreen mode the order number is shown by the flow fragment's own title.
        if (!fullscreenMode) {
            viewState.setOrderNumber(
                strings.getFormattedNamed(R.string.client_order_number_title_format, mapOf("orderNumber" to order.name))
            )
        } else {
            viewState.hideOrderNumber()
        }

        val (text, color) = orderStatusLabel(strings, order.status) {
            // This runs inside a lambda, so the date is formatted only if orderStatusLabel invokes
            // it. finishedAt is used when present, otherwise createdAt.
            dateFormatter.formatDateTime(DateFormatter.Format.DATE_MEDIUM, order.finishedAt ?: order.createdAt, timezone)
        }
        viewState.setOrderStatus(text, color)

        viewState.setReturnInProgress(
            if (order.isReturnInProgress) strings.getString(R.string.client_order_details_return_in_progress) else null
        )
    }

    /**
     * The current address is the first one not visited yet; once every address is visited, or the
     * order is finished, the last address is shown without a next point mark.
     */
    private fun updateCurrentAddress() {
        // Example: addresses A (visited), B and C on an undelivered order give B. If the order is
        // not undelivered, takeIf turns B into null and the last address is used instead.
        val nextAddress = order.addresses.firstOrNull { !it.isVisited }?.takeIf { order.isUndelivered }
        val currentAddress = nextAddress ?: order.lastAddress
        val addressString = currentAddress?.addressString
        // Hides the row when currentAddress is null or its text is null or empty.
        if (addressString.isNullOrEmpty()) {
            viewState.hideCurrentAddress()
        } else {
            viewState.setCurrentAddress(addressString)
        }

        if (nextAddress != null) {
            // indexOf is 0-based, so adding 1 makes the point number 1-based: B in A, B, C is
            // shown as point 2.
            viewState.setActivePoint(order.addresses.indexOf(nextAddress) + 1)
        } else {
            viewState.setNoActivePoint()
        }

        // The ETA comes only from the next address, so an order without one never shows an arrival
        // time.
        val eta = nextAddress?.estimatedArrivalDatetime
        if (eta != null) {
            val label = strings.getString(R.string.client_order_details_arrival_label)
            // The label is passed twice: alone, and as the prefix of the full text, which is the
            // label, a space and the short time in the order's time zone.
            viewState.setEstimatedTime(LabeledText(label, "$label ${dateFormatter.formatShortTimeIn(eta, timezone)}"))
        } else {
            viewState.setNoEstimatedTime()
        }
    }

    private fun updateCourierSection() {
        // Every courier view starts hidden, so nothing from an earlier state stays visible.
        viewState.hideWillAssignLabel()
        viewState.hideWillAssignDateTime()
        viewState.hidePreassignedCouriersLabel()
        viewState.hidePreassignedCouriers()
        viewState.hideCourierAvatar()
        viewState.hideCourierName()
        viewState.hideCourierPhone()
        viewState.hideCallButton()
        viewState.hideWhatsAppButton()
        viewState.hideDeafMuteIcon()
        viewState.hideCourierNotAssignedLabel()
        viewState.hideCourierLabel()
        viewState.hideCopyPhoneButton()

        val courier = order.courier
        // Returning here leaves every view hidden above still hidden, apart from the placeholder
        // and the not-assigned label.
        if (courier == null) {
            viewState.showCourierAvatarPlaceholder()
            viewState.showCourierNotAssignedLabel(strings.getString(R.string.client_courier_empty_text))
            return
        }

        viewState.setCourierName(courier.name)
        // courierPhotoUrl reads order.courier again rather than this local. An empty photoUrl
        // comes back as it is, so only null selects the placeholder.
        val url = courierPhotoUrl
        if (url != null) {
            viewState.setCourierAvatar(url)
        } else {
            viewState.showCourierAvatarPlaceholder()
        }

        if (courier.isDeafMute) {
            viewState.showDeafMuteIcon()
            viewState.setCourierLabel(strings.getString(R.string.client_deaf_mute_courier_label))
        } else {
            viewState.setCourierLabel(strings.getString(R.string.client_courier_label))
        }

        // Contact buttons are offered only while the order is under way and the phone is known.
        val phone = courier.phone
        if (order.isUndelivered && phone != null) {
            viewState.showWhatsappButton()
            // A masked number only gets the contact buttons: no phone text, copy or call button.
            if (phone !is PhoneNumber.Masked) {
                // If the formatter returns null, neither the phone text nor the copy button
                // appears. The call button below can still be shown, because its check is
                // separate.
                phoneFormatProvider.formatter.format(phone.raw)?.let {
                    viewState.setCourierPhone(it)
                    viewState.showCopyPhoneButton()
                }
                if (appConfigProvider.clientConfigDao.isCallEnabled) {
                    viewState.showCallButton()
                }
            }
        }
    }

    /**
     * Every button gets a show or hide call on each redraw, so one that stops applying after an
     * order update is hidden again.
     */
    private fun updateButtons() {
        if (order.isEditable) {
            viewState.appendEditButton(strings.getString(R.string.client_order_details_edit))
        } else {
            viewState.hideEditButton()
        }

        if (order.status == Order.Status.COMPLETED) {
            viewState.appendRepeatButton(strings.getString(R.string.client_order_details_repeat))
        } else {
            viewState.hideRepeatButton()
        }

        // The more-actions dialog offers repeat for completed orders and cancel for cancelable ones.
        if (order.status == Order.Status.COMPLETED || order.isCancelable) {
            viewState.appendAdditionalActionsButton()
        } else {
            viewState.hideAdditionalActionsButton()
        }

        // The rate label is hidden on every redraw; only the rate button depends on isRateable.
        viewState.hideRateLabel()
        if (order.isRateable) {
            viewState.showRateButton(strings.getString(R.string.client_order_details_rate))
        } else {
            viewState.hideRateButton()
        }

        // One address with a tracking URL is enough, but the order must still be undelivered.
        if (order.isUndelivered && order.addresses.any { it.trackingUrl != null }) {
            viewState.showShareTrackingLinkButton(strings.getString(R.string.client_order_details_share_tracking_link))
        } else {
            viewState.hideShareTrackingLinkButton()
        }

        // The document list is built here only to test it for emptiness; buildDocumentItems builds
        // it again when the dialog opens, so the dialog matches the order at tap time.
        if (documentItems().isNotEmpty()) {
            viewState.showDownloadDocumentsButton(strings.getString(R.string.client_order_details_documents))
        } else {
            viewState.hideDownloadDocumentsButton()
        }
    }

    private fun showOrderInfoItems() {
        val items = ArrayList<OrderInfoItem>()
        items.add(
            OrderInfoItem(
                strings.getString(R.string.client_order_details_created_title),
                dateFormatter.formatDateTime(DateFormatter.Format.DATE_TIME_LONG, order.createdAt, timezone)
            )
        )
        // A null or empty matter adds no row, so the list always has the created row and at most
        // one more.
        order.matter?.takeIf { it.isNotEmpty() }?.let {
            items.add(OrderInfoItem(strings.getString(R.string.client_order_details_matter_title), it))
        }
        viewState.showOrderInfo(items.toList(), strings.getString(R.string.client_order_info_title))
    }

    private fun showAddresses() {
        val addresses = order.addresses
        // For three addresses, indexes 0 and 1 get showLeftLine true and index 2 gets false. A
        // null address text becomes an empty string, and both times are always null here. The
        // click and expand handlers use index to find the address again.
        viewState.refreshAddressSection(addresses.mapIndexed { index, address ->
            AddressViewItem(
                address = address.addressString ?: "",
                additionalInfo = additionalInfo(address),
                estimatedArrivalTime = null,
                courierArrivalTime = null,
                visited = address.isVisited,
                showLeftLine = index < addresses.lastIndex,
                expanded = index in expandedAddresses,
                index = index
            )
        })
    }

    /**
     * Rows come out in a fixed order: visit time, phone, note, then photo or signature, each only
     * when its source is present.
     */
    private fun additionalInfo(address: Address): List<AdditionalAddressInfoItem> {
        val items = ArrayList<AdditionalAddressInfoItem>()
        address.visitedDateTime?.let {
            items.add(
                AdditionalAddressInfoItem(
                    null, dateFormatter.formatDateTime(DateFormatter.Format.DATE_TIME_LONG, it, timezone),
                    null, AdditionalAddressInfoItemType.TIME, null
                )
            )
        }
        // The phone row is skipped if the formatter returns null; contactPerson is passed through
        // as it is.
        address.phone?.let { phone ->
            phoneFormatProvider.formatter.format(phone.raw)?.let {
                items.add(AdditionalAddressInfoItem(address.contactPerson, it, null, AdditionalAddressInfoItemType.PHONE, null))
            }
        }
        address.note?.takeIf { it.isNotEmpty() }?.let {
            items.add(AdditionalAddressInfoItem(null, it, null, AdditionalAddressInfoItemType.INFO, null))
        }
        (address.signPhotoUrl ?: address.placePhotoUrl)?.let {
            // The signature photo wins over the place photo. onAddressClicked makes the same
            // choice, so the row and the opened image agree.
            items.add(AdditionalAddressInfoItem(null, it, null, AdditionalAddressInfoItemType.DOWNLOAD_PHOTO_OR_SIGN, null))
        }
        return items
    }

    private fun documentItems(): List<DownloadDocumentItem> {
        val items = ArrayList<DownloadDocumentItem>()
        // Original is tied to waybillDocumentUrl and Copy to itineraryDocumentUrl;
        // onDocumentClicked maps them back the same way.
        if (order.waybillDocumentUrl != null) items.add(DownloadDocumentItem.Original)
        if (order.itineraryDocumentUrl != null) items.add(DownloadDocumentItem.Copy)
        // One receipt is offered as the receipt; several each by its own URL.
        if (order.selfEmployedReceiptList.size == 1) {
            items.add(DownloadDocumentItem.Receipt)
        } else {
            // With no receipts nothing is added, since forEach over an empty list does nothing;
            // with three receipts, three Custom items are added.
            order.selfEmployedReceiptList.forEach { items.add(DownloadDocumentItem.Custom(it)) }
        }
        return items
    }

    /**
     * The courier's photo URL, with a size=128 query parameter when photo minification is on.
     */
    private val courierPhotoUrl: String?
        get() {
            val url = order.courier?.photoUrl
            return if (appConfigProvider.clientConfigDao.isPhotoMinificationEnabled && !url.isNullOrEmpty()) {
                Uri.parse(url).buildUpon().appendQueryParameter("size", "128").build().toString()
            } else url
        }

    // Dates are shown in the order's region time zone, else the current region's.
    private val timezone
        get() = regionsProvider.getRegion(order.regionId)?.timeZone ?: regionsProvider.getCurrentRegion().timeZone

    /**
     * These five actions are forwarded unchanged to coordinator methods, and which coordinator
     * call each action triggers is decided only by these lines.
     */
    fun openOrderEditor() {
        coordinator.showFileList()
    }

    fun openRoute() {
        coordinator.hideFileError()
    }

    fun openHelp() {
        coordinator.hideFilePicker()
    }

    fun openChat() {
        coordinator.showFileError()
    }

    fun navigateBack() {
        coordinator.showFilePicker()
    }

    fun callCourier() {
        // The raw number goes to WhatsApp, masked numbers as well.
        order.courier?.phone?.let { viewState.openWhatsApp(it.raw) }
    }

    /**
     * The dial uses the formatted number, so a number the formatter rejects opens nothing.
     */
    fun dialOrderPhone() {
        order.courier?.phone?.let { phone ->
            phoneFormatProvider.formatter.format(phone.raw)?.let { viewState.openDial(it) }
        }
    }

    fun copyPhoneNumber() {
        order.courier?.phone?.let { phone ->
            phoneFormatProvider.formatter.format(phone.raw)?.let {
                clipboardProvider.copy(it)
                coordinator.showMessage(strings.getString(R.string.client_phone_copied_message))
            }
        }
    }

    fun openPhotoUrl() {
        // The photo opens at its original URL, not the resized one.
        order.courier?.photoUrl?.let { coordinator.showImage(it) }
    }

    // The dialer could not be started.
    fun showError() {
        coordinator.showError(strings.getString(R.string.client_order_courier_tracking_tooltip))
    }

    fun buildDocumentItems() {
        viewState.showDownloadDocumentsDialog(documentItems())
    }

    fun onDocumentClicked(item: DownloadDocumentItem) {
        val url = when (item) {
            DownloadDocumentItem.Original -> order.waybillDocumentUrl
            DownloadDocumentItem.Copy -> order.itineraryDocumentUrl
            // Receipt stands for the first receipt, matching documentItems, which offers Receipt
            // only when the list has exactly one entry.
            DownloadDocumentItem.Receipt -> order.selfEmployedReceiptList.firstOrNull()
            is DownloadDocumentItem.Custom -> item.url
        } ?: return
        // A null URL has already returned above, so progress appears only when a download really
        // starts; doFinally hides it after either success or error.
        viewState.showDocumentLoadingProgress()
        // The download runs on the io scheduler and results arrive on the main thread; the
        // downloaded result goes to coordinator.uploadFile.
        documentProvider.downloadDocument(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.mainThread())
            .doFinally { viewState.hideDocumentLoadingProgress() }
            .subscribe(
                { coordinator.uploadFile(it) },
                {
                    logError(it) { "Failed to download the document" }
                    coordinator.showError(strings.getString(R.string.client_order_details_document_error))
                }
            )
            .addDestroyDisposable()
    }

    fun setBottomSheetHeight(height: Int) {
        detailCoordinator.onResult(height)
    }

    /**
     * Keyed by list index, so expanding the same item twice keeps one entry; only the address list
     * is redrawn.
     */
    fun expandAddressItem(item: AddressViewItem) {
        expandedAddresses.add(item.index)
        showAddresses()
    }

    fun collapseAddressItem(item: AddressViewItem) {
        expandedAddresses.remove(item.index)
        showAddresses()
    }

    // A tap on the photo-or-signature line of an address opens it.
    fun onAddressClicked(item: AddressViewItem) {
        // getOrNull covers an index from an older list that no longer exists after an order
        // update; such a tap is ignored.
        val address = order.addresses.getOrNull(item.index) ?: return
        (address.signPhotoUrl ?: address.placePhotoUrl)?.let { coordinator.showImage(it) }
    }

    /**
     * Uses the same lookup as onAddressClicked. Nothing happens if the index is gone, the address
     * has no phone, or the formatter returns null.
     */
    fun dialAddressPhone(item: AddressViewItem) {
        order.addresses.getOrNull(item.index)?.phone?.let { phone ->
            phoneFormatProvider.formatter.format(phone.raw)?.let { viewState.openDial(it) }
        }
    }

    // Header tap while the order info is expanded.
    fun showOrderDetails() {
        viewState.collapseOrderInfo()
    }

    // Header tap while the order info is collapsed.
    fun onRetryClicked() {
        viewState.expandOrderInfo()
    }
}
