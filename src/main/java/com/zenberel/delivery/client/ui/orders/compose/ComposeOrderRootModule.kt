/*
 * Wires the compose-order root screen. One method builds its presenter from the fragment's
 * parameters plus the injected services. The other returns a form reference holder, the same type
 * the presenter takes as a dependency. Both read fragment.parameters, so those parameters must be
 * available whenever either method is called.
 */
package com.zenberel.delivery.client.ui.orders.compose

import app.compose.order.ComposeOrderStore
import app.template.ApiTemplateFormatter
import com.talledor.base.jsonstorage.KeyValueStorage
import currency.input.CurrencyFormatProvider
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem
import ru.mibetec.model.brivavan.ComposeOrderRepository
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.volume_discount.VolumeDiscountSettings
import strings.StringProvider
import gst.AppReportPresenterModule

class ComposeOrderRootModule {
    /**
     * The whole parameters object is passed, and origin, order form type, vehicle type id and
     * promocode are also read out of it as separate initial values. The error formatter is the
     * only collaborator built here rather than injected; it wraps the same StringProvider that the
     * presenter also receives directly.
     */
    fun providePresenter(
        fragment: ComposeOrderRootFragment,
        composeOrderProvider: ComposeOrderRepository,
        surgePricingProvider: ComposeOrderStore,
        authProvider: AuthProviderContract,
        mibetecAnalyticsProvider: MibetecAnalyticsSystem,
        formReferenceHolder: ComposeOrderFormSharedReferenceHolder,
        globalErrorHandler: GlobalApiErrorHandlerContract,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        orderProvider: OrderService,
        volumeDiscountFormDisplayControl: VolumeDiscountSettings,
        syveViaProvider: SyveViaStore,
        storage: KeyValueStorage,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        apiTemplateFormatter: ApiTemplateFormatter,
        gstTooltipProvider: AppReportPresenterModule,
    ) = ComposeOrderRootPresenter(
        parameters = fragment.parameters,
        origin = fragment.parameters.origin,
        composeOrderProvider = composeOrderProvider,
        surgePricingProvider = surgePricingProvider,
        authProvider = authProvider,
        mibetecAnalyticsProvider = mibetecAnalyticsProvider,
        formReferenceHolder = formReferenceHolder,
        errorFormatter = ComposeOrderErrorFormatter(strings),
        strings = strings,
        globalErrorHandler = globalErrorHandler,
        initialOrderFormType = fragment.parameters.orderFormType,
        initialVehicleTypeId = fragment.parameters.vehicleTypeId,
        initialPromocode = fragment.parameters.promocode,
        currencyFormatProvider = currencyFormatProvider,
        orderProvider = orderProvider,
        volumeDiscountFormDisplayControl = volumeDiscountFormDisplayControl,
        syveViaProvider = syveViaProvider,
        storage = storage,
        firebaseConfigProvider = firebaseConfigProvider,
        apiTemplateFormatter = apiTemplateFormatter,
        gstTooltipProvider = gstTooltipProvider,
    )

    /**
     * Passes the fragment's origin and reference order id, together with the repository, to
     * getOrCreate, so the holder returned depends on those two parameter values.
     */
    fun provideFormReferenceHolder(
        fragment: ComposeOrderRootFragment,
        composeOrderProvider: ComposeOrderRepository,
    ) = ComposeOrderFormSharedReferenceHolder.getOrCreate(
        fragment.parameters.origin,
        fragment.parameters.referenceOrderId,
        composeOrderProvider,
    )
}
