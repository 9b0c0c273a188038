/*
 * Builds what a DetailOrderV2Fragment is wired with: a rounded-background span helper, an item
 * mapper and the presenter. createPresenter first resolves two coordinators by searching the
 * fragment's ancestors and then its activity. It passes them, the injected providers and the
 * fragment's fullscreen mode to the DetailOrderV2Presenter constructor. Each create method returns
 * a new instance per call.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import androidx.fragment.app.Fragment
import app.res.ColorIds
import app.template.ApiTemplateFormatter
import clipboard.ClipboardProvider
import com.zenberel.delivery.client.model.document.DocumentProvider
import com.zenberel.delivery.client.ui.orders.detailv2.flow.OrderDetailItemMapper
import com.zenberel.delivery.client.ui.orders.detailv2.flow.SignatureResultMapper
import currency.input.CurrencyFormatProvider
import di.BaseFactory
import phone.PhoneFormatProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.RoundedBackgroundSpanFactory
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import strings.StringProvider

class DetailOrderV2PresenterFactory : BaseFactory() {
    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this must
     * be called after attachment.
     */
    fun createStringTransformer(fragment: DetailOrderV2Fragment): AppUtils = RoundedBackgroundSpanFactory(
        fragment.requireContext(),
        ColorIds.backgroundColor,
        ColorIds.textColor,
        4,
        4,
        0,
        4,
        0
    )

    fun createPresenter(
        fragment: DetailOrderV2Fragment,
        strings: StringProvider,
        dateFormatter: DateFormatterContract,
        appConfigProvider: AppConfigRepository,
        clipboardProvider: ClipboardProvider,
        phoneFormatProvider: PhoneFormatProvider,
        vehicleTypesProvider: VehicleTypeRepository,
        currencyFormatProvider: CurrencyFormatProvider,
        documentProvider: DocumentProvider,
        regionsProvider: RegionRepository,
        orderProvider: OrderService,
        stringTransformer: AppUtils,
        apiTemplateFormatter: ApiTemplateFormatter,
    ): DetailOrderV2Presenter {
        // Each lookup walks the ancestor chain on its own, so the two coordinators may be
        // different objects or the same one. If either type finds no match, presenter creation
        // fails with the exception from findParentCoordinator.
        val coordinator = findParentCoordinator<OrderDetailsFileView>(fragment)
        val detailCoordinator = findParentCoordinator<OrderDetailsCallback>(fragment)
        // Arguments are positional and their order differs from this method's parameter order, so
        // the list must follow the presenter constructor.
        return DetailOrderV2Presenter(
            coordinator,
            detailCoordinator,
            strings,
            dateFormatter,
            appConfigProvider,
            orderProvider,
            phoneFormatProvider,
            clipboardProvider,
            vehicleTypesProvider,
            fragment.getFullscreenMode(),
            currencyFormatProvider,
            documentProvider,
            regionsProvider,
            stringTransformer,
            apiTemplateFormatter
        )
    }

    fun createFlow(strings: StringProvider): SignatureResultMapper = OrderDetailItemMapper(strings)

    /**
     * Walks up the parent fragments, checking each one's presenter before the fragment itself,
     * and falls back to the activity when no parent provides a coordinator of type [T].
     */
    private inline fun <reified T : Any> findParentCoordinator(fragment: Fragment): T {
        // The walk starts at the parent, so the fragment passed in and its own presenter are never
        // candidates.
        var current: Fragment? = fragment.parentFragment
        while (current != null) {
            // Only fragments extending one of the two base classes expose a presenter here. Any
            // other fragment yields null and is matched only by its own type.
            val presenter = (current as? BaseMoxyFragment<*>)?.presenter
                ?: (current as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is T) return presenter
            if (current is T) return current
            current = current.parentFragment
        }
        // The activity is null when the fragment is detached, which also ends in the exception.
        return fragment.activity as? T
            ?: throw IllegalStateException(
                "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${T::class.simpleName}"
            )
    }
}
