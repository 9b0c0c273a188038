/*
 * Maps each UI flow contract to a concrete navigation factory, so screens depend only on the
 * interface while this class chooses the implementation. Every provider but one takes no arguments
 * and constructs a fresh object on each call; nothing is cached or shared here. The exception,
 * provideOrderRecipientRouter, is the only provider in this class that takes dependencies: the
 * intent factories for order detail and recipient-point detail.
 */
package com.zenberel.delivery.client.di

import com.zenberel.delivery.client.login_ui.LoginFlowDependencies
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonRouter
import com.zenberel.delivery.client.login_ui.store.LoginStoreFactory
import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteService
import com.zenberel.delivery.client.ui.orders.detailv2.details.OrderDetailsComponentProvider
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowRouter
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2Dependencies
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesFactoryProvider
import com.zenberel.delivery.client.ui.orders.geo_link_address.DefaultGeoLinkAddressScreenFactory
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFlowDependencies
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowDependencies
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowRouter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowContract
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowDependencies
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MapFlowInputProvider
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationRepository
import app.navigation.AccountDeleteFlowFactory
import app.navigation.AppReportFlowFactory
import app.navigation.BankCardBindingFlowFactory
import app.navigation.DetailOrderFlowFactory
import navigation.DetailOrderMapFactory
import app.navigation.DetailRecipientPointFlowFactory
import navigation.LoginFlowFactory
import navigation.OnboardingSurveyFlowFactory
import navigation.OrderDetailsFactory
import navigation.OrderMessagesFactory
import app.navigation.OrderNavigationFactory
import navigation.PaymentMethodsFactory
import app.navigation.PersonLoginFlowFactory
import app.navigation.ProfileFlowFactory
import navigation.RecipientPointDetailFactory
import navigation.RecipientPointMapFactory
import navigation.RegistrationFactory
import app.navigation.RestorePersonFlowFactory
import app.navigation.RestoreStoreFlowFactory
import app.navigation.TopUpFlowFactory
import orderdetail.DetailOrderIntentFactory
import recipientpoint.DetailRecipientPointIntentFactory
import ru.mibetec.client.ui.app_report.AppReportFlowContract
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingApi
import ru.mibetec.client.ui.onboarding_survey.flow.FlowNavigator
import ru.mibetec.client.ui.top_up.TopUpRouter
import app.ui.resources.OrdersScreenContract

class UiModule {

    fun provideAppReportPresenter(): AppReportFlowContract =
        AppReportFlowFactory()

    fun provideBankCardBindingPresenter(): BankCardBindingApi =
        BankCardBindingFlowFactory()

    fun provideAccountDeletePresenter(): AccountDeleteService =
        AccountDeleteFlowFactory()

    /**
     * DetailOrderMapFactory comes from the navigation package, not from app.navigation like the
     * three factories above; this class draws factories from both packages.
     */
    fun provideOrderDetailMapPresenter(): DetailOrderMapV2Dependencies =
        DetailOrderMapFactory()

    /**
     * DetailOrderFlowRouter is met by DetailOrderFlowFactory; the order-detail map contract is
     * supplied separately by provideOrderDetailMapPresenter.
     */
    fun provideOrderDetailFlow(): DetailOrderFlowRouter =
        DetailOrderFlowFactory()

    fun provideRecipientPointMapPresenter(): MapFlowInputProvider =
        RecipientPointMapFactory()

    /**
     * The recipient point has three contracts (map, flow and fullscreen detail), each met by its
     * own factory in these adjacent providers.
     */
    fun provideRecipientPointFlow(): DetailRecipientPointFlowDependencies =
        DetailRecipientPointFlowFactory()

    fun provideRecipientPointDetailPresenter(): FullscreenDetailRecipientPointFlowContract =
        RecipientPointDetailFactory()

    fun provideOrderDetailsPresenter(): OrderDetailsComponentProvider =
        OrderDetailsFactory()

    /**
     * Unlike the others, this factory is taken from the geo_link_address UI package itself rather
     * than from a navigation package.
     */
    fun provideGeoLinkAddressPresenter(): GeoLinkAddressFlowDependencies =
        DefaultGeoLinkAddressScreenFactory()

    /**
     * Login is split across three contracts: the general login flow, person login screens and
     * store login, each with its own factory.
     */
    fun provideLoginPresenter(): LoginFlowDependencies =
        LoginFlowFactory()

    fun providePersonLoginPresenter(): ScreenFactoryContract =
        PersonLoginFlowFactory()

    /**
     * The LoginStoreFactory contract is met by RestoreStoreFlowFactory from app.navigation.
     */
    fun provideStoreLoginPresenter(): LoginStoreFactory =
        RestoreStoreFlowFactory()

    fun provideOnboardingSurveyFlow(): FlowNavigator =
        OnboardingSurveyFlowFactory()

    fun provideOrderMessagesPresenter(): OrderMessagesFactoryProvider =
        OrderMessagesFactory()

    /**
     * Both intent factories are passed straight into OrderNavigationFactory; AppModule has
     * providers returning exactly these two types, the detail-order one built from a
     * FirebaseConfigProviderContract.
     */
    fun provideOrderRecipientRouter(
        detailOrderIntentFactory: DetailOrderIntentFactory,
        detailRecipientPointIntentFactory: DetailRecipientPointIntentFactory,
    ): OrdersScreenContract =
        OrderNavigationFactory(detailOrderIntentFactory, detailRecipientPointIntentFactory)

    fun providePaymentMethodPresenter(): PaymentMethodsProfileFlowDependencies =
        PaymentMethodsFactory()

    fun provideProfileFlow(): ProfileFlowRouter =
        ProfileFlowFactory()

    fun provideRegistrationPresenter(): RegistrationRepository =
        RegistrationFactory()

    fun provideRestorePersonPresenter(): RestorePersonRouter =
        RestorePersonFlowFactory()

    /**
     * TopUpRouter is met by TopUpFlowFactory; as with the rest of this class, a new instance is
     * created on every call.
     */
    fun provideTopUpPresenter(): TopUpRouter =
        TopUpFlowFactory()
}
