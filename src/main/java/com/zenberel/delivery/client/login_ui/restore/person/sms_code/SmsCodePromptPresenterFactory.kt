/*
 * Builds the SMS code prompt presenter, taking the phone number and login flag from the fragment
 * and resolving its coordinator through getCoordinatorInterface with SmsCodePromptActions as the
 * interface type. The last four arguments are positional, so they must stay in the order of the
 * presenter's constructor parameters.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import di.BaseFactory

import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract

import phone.PhoneFormatUtils

import strings.StringProvider

class SmsCodePromptPresenterFactory : BaseFactory() {
    fun createPresenter(
        strings: StringProvider,
        fragment: SmsCodePromptFragment,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract,
        phoneFormatUtils: PhoneFormatUtils,
        globalPushHandlerContract: GlobalPushHandlerContract,
        otpRetriever: OtpRetriever,
    ) = SmsCodePromptPresenter(
        authProvider = authProvider,
        phone = fragment.phone,
        isLogin = fragment.isLogin,
        strings = strings,
        coordinator = getCoordinatorInterface(
            fragment = fragment,
            coordinatorInterfaceClass = SmsCodePromptActions::class,
        ),
        appConfigProvider, phoneFormatUtils,
        globalPushHandlerContract,
        otpRetriever
    )
}
