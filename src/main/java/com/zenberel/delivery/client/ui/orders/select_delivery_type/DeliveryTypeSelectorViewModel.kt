/*
 * Drives the delivery-type selection screen. The initial state carries the heading texts and the
 * ASAP option. The same-day and trucks options start as null and are filled in only once the
 * tariff details observed from syveViaProvider contain an entry of that form type. Each option
 * handler clears the stored form-selector flag, tracks its analytics event, asks the coordinator
 * to open the matching order form and then exits through the router. Closing only tracks and
 * exits, leaving the flag as it was.
 */
package com.zenberel.delivery.client.ui.orders.select_delivery_type

import com.talledor.base.jsonstorage.JsonStorage
import com.talledor.base.mvvm.ViewModel
import rx.Schedulers
import strings.StringProvider
import app.logging.logError
import com.github.terrakok.cicerone.Router
import app.res.ResourceIds
import app.res.StringIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ProductSelectAsapTapped
import ru.mibetec.model.analytics.events.ProductSelectCloseTappedEvent
import ru.mibetec.model.analytics.events.ProductSelectEodTappedEvent
import ru.mibetec.model.analytics.events.ProductSelectOpenedEvent
import ru.mibetec.model.analytics.events.ProductSelectTrucksTappedEvent
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.ui.tariff_details.details.SyveViaNavigator

class DeliveryTypeSelectorViewModel(
    private val router: Router,
    private val strings: StringProvider,
    private val coordinator: SyveViaNavigator,
    private val storage: JsonStorage,
    private val syveViaProvider: SyveViaStore
) :
    ViewModel<DeliveryTypeSelectorViewState, DeliveryTypeSelectorViewModel.Effect>() {

    companion object

    sealed interface Effect

    /**
     * Tracks the opened event and starts observing tariff details, delivering each emission on the
     * main thread before state is touched.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        Analytics.track(ProductSelectOpenedEvent())
        launchOnDestroy {
            syveViaProvider
                .observeData()
                .observeOn(Schedulers.mainThread())
                .subscribe(
                    { details ->
                        if (details.any { (it.formType == OrderFormType.SAME_DAY) }) {
                            val sameDayViewState = SameDayViewState(
                                strings.getString(StringIds.sameDayTitle),
                                strings.getString(StringIds.sameDayInfo),
                                ResourceIds.sameDayIcon,
                                strings.getString(StringIds.sameDayDiscountTag),
                                strings.getString(StringIds.sameDayMoreInfo)
                            )
                            // Copying the current state keeps the title, subtitle and other cards
                            // alongside the new same-day card.
                            publishState(state.copy(sameDayViewState = sameDayViewState))
                        }

                        if (details.any { (it.formType == OrderFormType.TRUCKS) }) {
                            val trucksViewState = DefaultViewState(
                                strings.getString(StringIds.trucksTitle),
                                strings.getString(StringIds.trucksInfo),
                                ResourceIds.trucksIcon
                            )
                            publishState(state.copy(trucksViewState = trucksViewState))
                        }
                    },
                    { err ->
                        logError(err) { "Failed to get tariff details" }
                    }
                )
        }
    }

    /**
     * No tariff data is used here, so only the ASAP card is set and the other two wait for the
     * subscription in onFirstAttach.
     */
    override fun createInitialState(): DeliveryTypeSelectorViewState {

        val title = strings.getString(StringIds.deliveryTypeSelectorTitle)
        val subTitle = strings.getString(StringIds.deliveryTypeSelectorSubtitle)

        val asapViewState = DefaultViewState(
            strings.getString(StringIds.asapTitle),
            strings.getString(StringIds.asapInfo),
            ResourceIds.asapIcon
        )
        return DeliveryTypeSelectorViewState(title, subTitle, null, asapViewState, null)
    }

    fun onSameDayClicked() {
        // All three option handlers write this key as false, but onCloseClicked does not.
        storage.putBoolean("key-displayed-form-selector", false)
        Analytics.track(ProductSelectEodTappedEvent())
        coordinator.openOrderForm(OrderFormType.SAME_DAY)
        router.exit()
    }

    fun onTrucksClicked() {
        storage.putBoolean("key-displayed-form-selector", false)
        Analytics.track(ProductSelectTrucksTappedEvent())
        coordinator.openOrderForm(OrderFormType.TRUCKS)
        router.exit()
    }

    fun onAsapClicked() {
        storage.putBoolean("key-displayed-form-selector", false)
        Analytics.track(ProductSelectAsapTapped())
        coordinator.openOrderForm(OrderFormType.ASAP)
        router.exit()
    }

    fun onCloseClicked() {
        Analytics.track(ProductSelectCloseTappedEvent())
        router.exit()
    }

}
