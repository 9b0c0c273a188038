/*
 * Draws the detail card for one recipient point: the order title and status, the courier contact
 * block and a list of order details. The point is never stored here; every access reads
 * rootCoordinator.recipientPoint, so each redraw uses whatever point the flow router holds at that
 * moment. updateView runs once on first attach and again on each emission of the point's update
 * stream. Each redraw hides every courier widget first and then shows only the ones that apply.
 * Click handlers read the courier again when clicked and send their results to the view state or
 * to the flow routers.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.net.Uri
import app.logging.logError
import clipboard.ClipboardProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.utils.orderStatusLabel
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem
import phone.PhoneFormatProvider
import strings.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.region.RegionRepository
import rx.Schedulers

class DetailRecipientPointPresenter(
        private val rootCoordinator: DetailRecipientPointFlowRouter,
        private val containerCoordinator: DetailRecipientPointRouter,
        private val strings: StringProvider,
        private val recipientPointsProvider: RecipientPointSource,
        private val dateFormatter: DateFormatterContract,
        private val appConfigProvider: AppConfigRepository,
        private val phoneFormatProvider: PhoneFormatProvider,
        private val clipboardProvider: ClipboardProvider,
        private val fullscreenMode: Boolean, private val regionsProvider: RegionRepository
) : BaseMoxyPresenter<DetailRecipientPointView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The screen is drawn from the current point before the subscription starts, so it doesn't
        // wait for the stream's first emission.
        updateView()
        // Subscribe to order updates
        val onNext: (RecipientPoint) -> Unit = {
            updateView()
        }
        val onError: (Throwable) -> Unit = {
            logError(it) { "Error during order update" }

        }
        // Each emitted update redraws the whole screen until the presenter is destroyed. Errors are
        // only logged, so a failed stream stops further updates without telling the user.
        recipientPointsProvider.subscribeRecipientPoint(recipientPoint.id).observeOn(Schedulers.mainThread()).subscribe(onNext, onError).disposeOnDestroy()
    }

    /**
     * Обновляет отображение заголовка и
     * активного статуса заказа.
     */
    private fun updateTitle() {
        // In fullscreen mode the order number is hidden here instead of shown; the status label is
        // updated in both modes.
        if (!fullscreenMode) {
            // Заголовок с номером заказа
            val formatData = mapOf(
                    "orderNumber" to recipientPoint.orderName
            )
            viewState.showOrderId(strings.getFormattedNamed(
                    R.string.client_order_number_title_format,
                    formatData
            ))
        } else {
            viewState.hideOrderId()
        }

        updateStatusLabel(recipientPoint.orderStatus)
    }

    /**
     * Обновляет данные о статусе заказа на экране
     */
    private fun updateStatusLabel(synchronizedStatus: Order.Status) {
        // Dates use the time zone of the point's region. When getRegion returns null, the current
        // region's time zone is used instead of the device zone.
        val timezone = regionsProvider.getRegion(recipientPoint.regionId)?.timeZone ?: regionsProvider.getCurrentRegion().timeZone
        // The deadline date is passed as a lambda, so it is formatted only if orderStatusLabel
        // calls it for this status.
        val (text, resId) = orderStatusLabel(strings, synchronizedStatus) {
            dateFormatter.formatDateTime(DateFormatter.Format.DATE_MEDIUM, recipientPoint.requiredTimeEnd, timezone)
        }
        viewState.showStatus(text, resId)
    }

    /**
     * Выводит дополнительную информацию о заказе
     */
    private fun showOrderInfoItems() {
        val timezone = regionsProvider.getRegion(recipientPoint.regionId)?.timeZone ?: regionsProvider.getCurrentRegion().timeZone

        val items = ArrayList<OrderInfoItem>()
        // Время заказа
        val visitedDateTime = recipientPoint.visitedDateTime
        // A visited point shows the actual visit time. Otherwise the required window is shown: the
        // date comes from requiredTimeStart only, with short start and end times. A window from
        // 22:00 to 01:00 therefore carries only the start day's date.
        if (visitedDateTime != null) {
            items.add(OrderInfoItem(
                    strings.getString(R.string.client_order_time_title),
                    dateFormatter.formatDateTime(DateFormatter.Format.DATE_TIME_LONG, visitedDateTime, timezone)
            ))
        } else {
            val formatData = mapOf(
                    "date" to dateFormatter.formatDateTime(DateFormatter.Format.DATE_SMART, recipientPoint.requiredTimeStart, timezone),
                    "startTime" to dateFormatter.formatShortTimeIn(recipientPoint.requiredTimeStart, timezone),
                    "finishTime" to dateFormatter.formatShortTimeIn(recipientPoint.requiredTimeEnd, timezone)
            )
            val time = strings.getFormattedNamed(R.string.client_order_time_range_format, formatData)
            items.add(OrderInfoItem(strings.getString(R.string.client_order_time_title), time))
        }
        // A null or empty addressString adds nothing. Any other value is listed under the comment
        // title.
        recipientPoint.addressString?.takeIf { it.isNotEmpty() }?.let {
            items.add(OrderInfoItem(strings.getString(R.string.client_order_comment_title), it))
        }

        // Показываем список или скрываем блок, если он пуст
        if (items.isNotEmpty()) {
            viewState.showOrderInfo(items.toList(), strings.getString(R.string.client_order_info_title))
        } else {
            viewState.hideDetailsHeader()
        }
    }

    /**
     * Обновляет данные о курьере
     */
    private fun updateContactSection() {
        // Выставляем исходные состояния для отображения данных
        resetViewState()

        // This runs after resetViewState, so widgets left over from an earlier courier or status
        // stay hidden unless this pass shows them again.
        val isRecipientPointCompleted = recipientPoint.orderStatus == Order.Status.COMPLETED
        val courier = recipientPoint.courier
        if (courier != null) {
            viewState.showCourierName(courier.name)
            val url: String? = photoUrl
            // photoUrl is read only inside this non-null courier branch, which its !! depends on.
            // A null URL falls back to the default image.
            if (url != null) {
                viewState.showCourierAvatar(url)
            } else {
                viewState.showDefaultCourierImage()
            }

            // Информация о глухонемом курьере
            if (courier.isDeafMute) {
                viewState.showCourierDeafMute()
                viewState.showCourierLabel(strings.getString(R.string.client_deaf_mute_courier_label))
            } else {
                viewState.showCourierLabel(strings.getString(R.string.client_courier_label))
            }
            // Отображаем кнопки для связи с курьером
            val allowCall = appConfigProvider.clientConfigDao.isCallEnabled
            val phone = courier.phone
            // Contact buttons appear only while the order is neither completed nor canceled and
            // the courier has a phone. WhatsApp is offered even for masked numbers. The formatted
            // number, copy and call appear only for unmasked ones.
            if (!isRecipientPointCompleted && phone != null && recipientPoint.orderStatus != Order.Status.CANCELED) {
                viewState.showWhatsappButton()
                if (phone !is PhoneNumber.Masked) {
                    val formatedPhone = phoneFormatProvider.formatter.format(phone.raw)
                    // Copy is offered only when the number can be formatted. The call button
                    // depends only on the config flag and the phone not being masked.
                    if (formatedPhone!= null) {
                        viewState.showCourierPhone(formatedPhone)
                        viewState.showCopyPhoneButton()
                    }
                    if (allowCall) {
                        viewState.showCallButton()
                    }
                }
            }
        } else {
            // With no courier, only the default image and the not-assigned text are shown; every
            // other courier widget stays hidden after the reset.
            viewState.showDefaultCourierImage()
            viewState.showCourierNotAssigned(strings.getString(R.string.client_courier_empty_text))
        }
    }

    /**
     * Обновляет все секции экрана
     */
    private fun updateView() {
        updateTitle()
        updateContactSection()
        showOrderInfoItems()

        // This runs last, after all three sections have been filled.
        viewState.applyTopBlockOffset()
    }

    /**
     * URL фото курьера, при включённой настройке с уменьшенным размером
     */
    private val photoUrl: String?
        private get() {
            val isPhotoMinificationEnabled = appConfigProvider.clientConfigDao.isPhotoMinificationEnabled
            // The !! requires a courier. updateContactSection reads this property only after
            // checking that the courier is non-null.
            val url = recipientPoint.courier!!.photoUrl
            return if (isPhotoMinificationEnabled && url != null && !url.isEmpty()) {
                // buildUpon keeps the existing query. A URL without a query gets ?size=128 added,
                // and one that has a query gets &size=128. Null or empty URLs are returned as they
                // are.
                Uri.parse(url).buildUpon()
                        .appendQueryParameter("size", "128")
                        .build().toString()
            } else url
        }

    /**
     * Обработчик на нажатие по кнопке "Копировать" номер телефона куреьра
     */
    fun copyPhoneNumber() {
        // The copied text is the formatted number, the same text shown on screen. If formatting
        // returns null, nothing is copied and no message appears.
        val courier = recipientPoint.courier ?: return
        val phone = courier.phone
        if (phone != null) {
            val phoneNumber = phoneFormatProvider.formatter.format(phone.raw)
            if (phoneNumber != null) {
                clipboardProvider.copy(phoneNumber)
                rootCoordinator.showMessage(strings.getString(R.string.client_phone_copied_message))
            }
        }
    }

    /**
     * Открыть фото курьера
     */
    fun openPhoto() {
        val courier = recipientPoint.courier ?: return
        // This opens courier.photoUrl directly, not the photoUrl property, so the reduced size
        // setting does not apply here.
        val photoUrl = courier.photoUrl
        if (photoUrl != null) {
            rootCoordinator.openRecipientPoint(photoUrl)
        }
    }

    /**
     * Скрыть блок с информацией
     */
    fun hideContent() {
        viewState.collapseOrderInfo()
    }

    // Передаёт высоту контейнеру
    fun onHeightChanged(height: Int) {
        // The measured height goes to the container router. The fullscreen flow presenter
        // implements openOrderDetail as a no-op, so the height has no effect there.
        containerCoordinator.openOrderDetail(height)
    }

    /**
     * Показать подсказку
     */
    fun showTooltip() {
        rootCoordinator.showNotice(strings.getString(R.string.client_order_courier_tracking_tooltip))
    }

    fun onWhatsappClicked() {
        val courier = recipientPoint.courier ?: return
        val phone = courier.phone
        if (phone != null) {
            // The raw number is passed to WhatsApp, so masked numbers are passed as well.
            viewState.openWhatsApp(phone.raw)
        }
    }

    fun showPhoneNumber() {
        val courier = recipientPoint.courier ?: return
        val number = courier.phone
        if (number != null) {
            // The dialer gets the formatted number. If formatting returns null, no call is
            // started.
            val phoneNumber = phoneFormatProvider.formatter.format(number.raw)
            if (phoneNumber != null) {
                viewState.callCourier(phoneNumber)
            }
        }

    }

    /**
     * This hides every widget updateContactSection can show, plus assignment-related widgets that
     * this presenter never shows.
     */
    private fun resetViewState() {
        viewState.hideWillAssignCourierLabel()
        viewState.hideFoundCouriersLabel()
        viewState.hideCourierAssignmentPhotos()
        viewState.hideCourierImage()
        viewState.hideCourierName()
        viewState.hideCourierPhone()
        viewState.hideCallButton()
        viewState.hideCourierDeafMute()
        viewState.hideCourierNotAssignedLabel()
        viewState.hideCourierAssignmentPrecision()
        viewState.hideWhatsappButton()
        viewState.hideCourierLabel()
        viewState.hideCopyPhoneButton()
    }

    fun onRetryClicked() {
        viewState.expandOrderInfo()
    }
    /**
     * Because this getter reads the coordinator on each access, a point replaced in the flow
     * router shows up on the next redraw without resubscribing.
     */
    private val recipientPoint: RecipientPoint get() = rootCoordinator.recipientPoint

    companion object
}
