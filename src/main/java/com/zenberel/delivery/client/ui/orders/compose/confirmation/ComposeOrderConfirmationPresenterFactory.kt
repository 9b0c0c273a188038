/*
 * Builds the confirmation screen's presenter and the span factory that draws rounded text
 * backgrounds. createPresenter mostly passes its arguments straight through. It takes the order
 * form from the fragment's target, which must be a ComposeOrderRootFragment, so the presenter
 * works on the form held by that root's formSharedReferenceHolder. createDecoration returns the
 * AppUtils type that createPresenter accepts as stringTransformer. It needs an attached fragment
 * to get its context.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidator
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderErrorFormatter
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragment
import currency.input.CurrencyFormatProvider
import phone.PhoneFormatUtils
import app.res.ColorIds
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.base.utils.RoundedBackgroundSpanFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardProvider
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProvider
import strings.StringProvider
import time.Clock

class ComposeOrderConfirmationPresenterFactory {
    fun createPresenter(
        fragment: ComposeOrderConfirmationFragment,
        country: Country,
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        orderProvider: OrderService,
        bankCardProvider: BankCardProvider,
        surveyProvider: SurveyProvider,
        phoneNumberValidationProvider: PhoneNumberValidator,
        phoneFormatUtils: PhoneFormatUtils,
        strings: StringProvider,
        globalErrorHandler: GlobalApiErrorHandlerContract,
        dateFormatter: DateFormatterContract,
        clock: Clock,
        authProvider: AuthProviderContract,
        stringTransformer: AppUtils,
        currencyFormatProvider: CurrencyFormatProvider,
        regionsProviderContract: RegionRepository,
        composeOrderInfoProvider: ComposeOrderInfoProvider,
    ): ComposeOrderConfirmationPresenter {
        // The cast throws if the target fragment is missing or of another type. This fragment must
        // have the compose root set as its target before this is called.
        val composeOrderRootFragment = (fragment.targetFragment as ComposeOrderRootFragment)
        // The error formatter is built here from the same StringProvider the presenter receives.
        // stringTransformer is handed on under the name etaStringTransformer.
        return ComposeOrderConfirmationPresenter(
            form = composeOrderRootFragment.formSharedReferenceHolder.getForm(),
            country = country,
            appConfigProvider = appConfigProvider,
            firebaseConfigProvider = firebaseConfigProvider,
            orderProvider = orderProvider,
            authProvider =  authProvider,
            bankCardProvider = bankCardProvider,
            surveyProvider = surveyProvider,
            phoneNumberValidationProvider = phoneNumberValidationProvider,
            phoneFormatUtils = phoneFormatUtils,
            errorFormatter = ComposeOrderErrorFormatter(strings),
            strings = strings,
            etaStringTransformer = stringTransformer,
            dateFormatter = dateFormatter,
            globalErrorHandler = globalErrorHandler,
            clock = clock,
            currencyFormatProvider = currencyFormatProvider,
            regionsProvider = regionsProviderContract,
            composeOrderInfoProvider = composeOrderInfoProvider
        )
    }

    /**
     * requireContext throws if the fragment is not attached, so call this only once the fragment
     * has a context.
     */
    fun createDecoration(
        fragment: ComposeOrderConfirmationFragment
    ): AppUtils {
        // Spans get 4 dp rounded corners and 4 dp padding at start and end only, with no top or
        // bottom padding. Their colours come from the spanBackground and spanText resources.
        return RoundedBackgroundSpanFactory(
            context = fragment.requireContext(),
            backgroundColorRes = ColorIds.spanBackground,
            textColorRes = ColorIds.spanText,
            cornerRadiusDp = 4,
            paddingStartDp = 4,
            paddingTopDp = 0,
            paddingEndDp = 4,
            paddingBottomDp = 0
        )
    }
}
