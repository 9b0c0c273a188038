/*
 * Wires individual screens (login, password-restore prompts, maintenance, migration popup,
 * notification center, test API URL and web view fragments) into the application's dependency
 * graph. Each nested injector holds the shared AppComponentImpl, from which it reads app-wide
 * providers. Where a screen has a presenter, the injector's constructor runs initialize, which
 * wraps the screen with InstanceFactory and builds a DoubleCheck-memoized presenter provider.
 * inject then hands the Android injector plus that provider or its presenter to the screen. The
 * factories near the end null-check the screen and construct the matching injector, so
 * construction must finish before inject is called.
 */
package com.zenberel.delivery.client.di;

import baseui.BaseActivityMembersInjector;
import baseui.BaseDialogFragmentMembersInjector;
import com.zenberel.delivery.client.login_ui.EmailPromptFragmentSubcomponent;
import com.zenberel.delivery.client.login_ui.LoginActivity;
import com.zenberel.delivery.client.login_ui.LoginActivityMembersInjector;
import com.zenberel.delivery.client.login_ui.LoginActivitySubcomponent;
import com.zenberel.delivery.client.login_ui.NewPasswordPromptFragmentSubcomponent;
import com.zenberel.delivery.client.login_ui.PhonePromptFragmentSubcomponent;
import com.zenberel.delivery.client.login_ui.RestorePersonPasswordFlowFragmentSubcomponent;
import com.zenberel.delivery.client.login_ui.SmsCodePromptFragmentSubcomponent;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowPresenterFactory_CreatePresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragmentMembers;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenterFactory_CreatePresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragmentMembers;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenterFactory_CreatePresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragmentMembersInjector;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenterFactory2;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptPresenterFactory_CreatePresenterFactory;
import com.zenberel.delivery.client.ui.BaseActivityInjector;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragmentMembersInjector;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.android.support.DaggerFragment_MembersInjector;
import fragments.InjectableFragmentMembersInjector;
import javax.inject.Provider;
import ru.mibetec.base.ui.base.BaseMoxyFragment_MembersInjector;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragmentSubcomponent;
import ru.mibetec.client.ui.maintenance_mode.MaintenancePresenterFactory;
import ru.mibetec.client.ui.maintenance_mode.MaintenancePresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment;
import ru.mibetec.client.ui.notification_center.NotificationCenterFragmentSubcomponent;
import ru.mibetec.client.ui.notification_center.NotificationCenterInjector;
import ru.mibetec.client.ui.notification_center.NotificationCenterPageFragmentSubcomponent;
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenterFactory;
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.notification_center.NotificationDetailsFragmentSubcomponent;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragmentMembersInjector;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenterFactory;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenterFactory_CreatePresenterFactory;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragmentMembersInjector;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresentationModule;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresenter_Factory;
import ru.mibetec.ui.migration_popup.MigrationPopupFragment;
import ru.mibetec.ui.migration_popup.MigrationPopupFragmentMembersInjector;
import ru.mibetec.ui.migration_popup.MigrationPopupFragmentSubcomponent;
import ru.mibetec.ui.migration_popup.MigrationPopupPresenter;
import ru.mibetec.ui.migration_popup.MigrationPopupPresenterFactory;
import ru.mibetec.ui.migration_popup.MigrationPopupPresenterFactory_CreateFactory;
import delivery.screens.WebViewFragment2;
import viewmodel.HandlerFactory;
import viewmodel.ViewModelFactory;

/**
 * The nested classes are static, so none holds an outer instance. All graph state they share
 * reaches them through the AppComponentImpl each one stores.
 */
public abstract class DaggerAppComponent {

    /**
     * Subcomponent for the person password-restore flow fragment. Its presenter is built from the
     * supplied factory module, the fragment itself, and the session and auth providers of the
     * parent graph.
     */
    private static final class RestorePersonPasswordFlowFragmentInjector implements RestorePersonPasswordFlowFragmentSubcomponent {
        private final RestorePersonPasswordFlowFragmentInjector self;

        /**
         * Parent graph shared by every injector here. App-wide providers are read from it once in
         * initialize and again on each inject.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Wraps the fragment given to the constructor, so the presenter is bound to that instance
         * even if inject is later called with another object.
         */
        private Provider fragmentInstance;

        /**
         * DoubleCheck-wrapped, so the first get() creates the presenter and every later get() on
         * this injector returns that same object.
         */
        private Provider presenterProvider;

        /**
         * The constructor calls initialize before returning, so presenterProvider is set before
         * inject can run. Without that step, injectMembers would pass a null provider to the
         * fragment.
         */
        private RestorePersonPasswordFlowFragmentInjector(AppComponentImpl appComponentImpl, RestorePersonPasswordFlowPresenterFactory restorePersonPasswordFlowPresenterFactory, RestorePersonPasswordFlowFragment restorePersonPasswordFlowFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(restorePersonPasswordFlowPresenterFactory, restorePersonPasswordFlowFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final RestorePersonPasswordFlowPresenterFactory restorePersonPasswordFlowPresenterFactory, final RestorePersonPasswordFlowFragment restorePersonPasswordFlowFragmentParam) {
            // Dagger's InstanceFactory.create rejects a null instance, so a null fragment fails
            // here at construction rather than later inside the presenter.
            this.fragmentInstance = InstanceFactory.create(restorePersonPasswordFlowFragmentParam);

            // No presenter exists yet after this line; DoubleCheck defers the create call to the
            // first get(). The provider arguments are captured as they are at this moment.
            this.presenterProvider = DoubleCheck.provider(RestorePersonPasswordFlowPresenterFactory_CreatePresenterFactory.create(restorePersonPasswordFlowPresenterFactory, fragmentInstance, appComponentImpl.getSessionProvider, appComponentImpl.authProvider));
        }

        @Override
        public void inject(RestorePersonPasswordFlowFragment restorePersonPasswordFlowFragment) {
            injectMembers(restorePersonPasswordFlowFragment);
        }

        /**
         * Sets the Android injector first, then hands the fragment the presenter Provider itself
         * rather than a presenter, so the fragment decides when the presenter is built. The
         * returned fragment is the same object passed in, and inject ignores it.
         */
        private RestorePersonPasswordFlowFragment injectMembers(RestorePersonPasswordFlowFragment restorePersonPasswordFlowFragment) {
            // androidInjector() is called anew on every injection rather than cached in a field.
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(restorePersonPasswordFlowFragment, appComponentImpl.androidInjector());

            BaseMoxyFragment_MembersInjector.injectViewModelFactory(restorePersonPasswordFlowFragment, presenterProvider);

            return restorePersonPasswordFlowFragment;
        }
    }

    /**
     * Subcomponent for the phone-number prompt. It adds a data provider and one extra member
     * beyond the base fragment members.
     */
    private static final class PhonePromptFragmentInjector implements PhonePromptFragmentSubcomponent {
        private final PhonePromptFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        /**
         * Built from the scheduler, resource formatter and country providers. It is not wrapped in
         * DoubleCheck here, so any reuse depends on what ViewModelFactory returns.
         */
        private Provider dataProvider;

        private Provider fragmentInstanceLazyOfPhonePromptFragment;

        private Provider presenterProvider;

        private PhonePromptFragmentInjector(AppComponentImpl appComponentImpl, PhonePromptPresenterFactory phonePromptPresenterFactory, PhonePromptFragment phonePromptFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(phonePromptPresenterFactory, phonePromptFragment);
        }

        /**
         * dataProvider and the wrapped fragment are both inputs to PhonePromptPresenterFactory_CreatePresenterFactory,
         * so they must be assigned before the DoubleCheck provider is built.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final PhonePromptPresenterFactory phonePromptPresenterFactory, final PhonePromptFragment phonePromptFragmentParam) {
            this.dataProvider = ViewModelFactory.create(appComponentImpl.schedulerProvider, appComponentImpl.resourceFormatterProvider, appComponentImpl.getCountryProvider2);
            this.fragmentInstanceLazyOfPhonePromptFragment = InstanceFactory.create(phonePromptFragmentParam);

            // The presenter depends on the data provider, the wrapped fragment, auth and phone
            // formatting; arguments are positional, so their order must match the create
            // signature.
            this.presenterProvider = DoubleCheck.provider(PhonePromptPresenterFactory_CreatePresenterFactory.create(phonePromptPresenterFactory, dataProvider, this.fragmentInstanceLazyOfPhonePromptFragment, appComponentImpl.authProvider, appComponentImpl.phoneFormatUtilsProvider));
        }

        @Override
        public void inject(PhonePromptFragment phonePromptFragment) {
            injectMembers(phonePromptFragment);
        }

        /**
         * Base members first, then the screen-specific member, following the superclass-first
         * order member injection uses.
         */
        private PhonePromptFragment injectMembers(PhonePromptFragment phonePromptFragment) {
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(phonePromptFragment, appComponentImpl.androidInjector());

            BaseMoxyFragment_MembersInjector.injectViewModelFactory(phonePromptFragment, presenterProvider);

            // This value is resolved with get() at inject time, unlike the presenter, which stays
            // behind its provider.
            PhonePromptFragmentMembers.injectRouter(phonePromptFragment, appComponentImpl.phoneFormatUtilsProvider.get());

            return phonePromptFragment;
        }
    }

    /**
     * Subcomponent for the SMS-code prompt. Its presenter takes the widest set of dependencies in
     * this group, adding app config, push handling and session to data, fragment, auth and phone
     * formatting.
     */
    private static final class SmsCodePromptFragmentInjector implements SmsCodePromptFragmentSubcomponent {
        private final SmsCodePromptFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        /**
         * Built the same way as the phone prompt's data provider, but as a separate instance owned
         * by this injector.
         */
        private Provider dataProvider;

        private Provider fragmentInstanceLazyOfSmsCodePromptFragment;

        private Provider presenterProvider;

        private SmsCodePromptFragmentInjector(AppComponentImpl appComponentImpl, SmsCodePromptPresenterFactory smsCodePromptPresenterFactory, SmsCodePromptFragment smsCodePromptFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(smsCodePromptPresenterFactory, smsCodePromptFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SmsCodePromptPresenterFactory smsCodePromptPresenterFactory, final SmsCodePromptFragment smsCodePromptFragmentParam) {
            this.dataProvider = ViewModelFactory.create(appComponentImpl.schedulerProvider, appComponentImpl.resourceFormatterProvider, appComponentImpl.getCountryProvider2);
            this.fragmentInstanceLazyOfSmsCodePromptFragment = InstanceFactory.create(smsCodePromptFragmentParam);

            // Eight positional arguments. Inserting or reordering one here must mirror
            // SmsCodePromptPresenterFactory2.create exactly, or values land in the wrong
            // parameters.
            this.presenterProvider = DoubleCheck.provider(SmsCodePromptPresenterFactory2.create(smsCodePromptPresenterFactory, dataProvider, this.fragmentInstanceLazyOfSmsCodePromptFragment, appComponentImpl.appConfigRepositoryProvider, appComponentImpl.authProvider, appComponentImpl.phoneFormatUtilsProvider, appComponentImpl.pushHandlerProvider, appComponentImpl.sessionProvider));
        }

        @Override
        public void inject(SmsCodePromptFragment smsCodePromptFragment) {
            injectMembers(smsCodePromptFragment);
        }

        private SmsCodePromptFragment injectMembers(SmsCodePromptFragment smsCodePromptFragment) {
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(smsCodePromptFragment, appComponentImpl.androidInjector());

            BaseMoxyFragment_MembersInjector.injectViewModelFactory(smsCodePromptFragment, presenterProvider);

            SmsCodePromptFragmentMembersInjector.injectPresenterFactory(smsCodePromptFragment, appComponentImpl.phoneFormatUtilsProvider.get());

            return smsCodePromptFragment;
        }
    }

    /**
     * Subcomponent for the new-password prompt. Its presenter needs the data provider, the
     * fragment and auth; the screen receives one additional member after the base ones.
     */
    private static final class NewPasswordPromptFragmentInjector implements NewPasswordPromptFragmentSubcomponent {
        private final NewPasswordPromptFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        private Provider dataProvider;

        private Provider fragmentInstanceLazyOfNewPasswordPromptFragment;

        private Provider presenterProvider;

        private NewPasswordPromptFragmentInjector(AppComponentImpl appComponentImpl, NewPasswordPromptPresenterFactory newPasswordPromptPresenterFactory, NewPasswordPromptFragment newPasswordPromptFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(newPasswordPromptPresenterFactory, newPasswordPromptFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final NewPasswordPromptPresenterFactory newPasswordPromptPresenterFactory, final NewPasswordPromptFragment newPasswordPromptFragmentParam) {
            // Separate data provider per injector, from the same three app-wide providers as the
            // other prompts.
            this.dataProvider = ViewModelFactory.create(appComponentImpl.schedulerProvider, appComponentImpl.resourceFormatterProvider, appComponentImpl.getCountryProvider2);
            this.fragmentInstanceLazyOfNewPasswordPromptFragment = InstanceFactory.create(newPasswordPromptFragmentParam);

            // Memoized presenter, so repeated get() calls from the fragment during this injector's
            // lifetime share one presenter.
            this.presenterProvider = DoubleCheck.provider(NewPasswordPromptPresenterFactory_CreatePresenterFactory.create(newPasswordPromptPresenterFactory, dataProvider, this.fragmentInstanceLazyOfNewPasswordPromptFragment, appComponentImpl.authProvider));
        }

        @Override
        public void inject(NewPasswordPromptFragment newPasswordPromptFragment) {
            injectMembers(newPasswordPromptFragment);
        }

        private NewPasswordPromptFragment injectMembers(NewPasswordPromptFragment newPasswordPromptFragment) {
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(newPasswordPromptFragment, appComponentImpl.androidInjector());

            BaseMoxyFragment_MembersInjector.injectViewModelFactory(newPasswordPromptFragment, presenterProvider);

            // Resolved eagerly with get() during inject; a failure in that provider surfaces here
            // rather than at first use.
            NewPasswordPromptFragmentMembers.injectRouter(newPasswordPromptFragment, appComponentImpl.phoneFormatUtilsProvider.get());

            return newPasswordPromptFragment;
        }
    }

    /**
     * Subcomponent for the store email prompt. It builds a handler from the module and the
     * fragment and passes it into the presenter alongside the data provider.
     */
    private static final class EmailPromptFragmentInjector implements EmailPromptFragmentSubcomponent {
        private final EmailPromptFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        private Provider dataProvider;

        private Provider fragmentInstance;

        /**
         * Created from the presenter factory module and the wrapped fragment. The presenter
         * consumes it, and the fragment does not receive it directly.
         */
        private Provider handlerProvider;

        private Provider presenterProvider;

        private EmailPromptFragmentInjector(AppComponentImpl appComponentImpl, EmailPromptPresenterFactory emailPromptPresenterFactory, EmailPromptFragment emailPromptFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(emailPromptPresenterFactory, emailPromptFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final EmailPromptPresenterFactory emailPromptPresenterFactory, final EmailPromptFragment emailPromptFragmentParam) {
            this.dataProvider = ViewModelFactory.create(appComponentImpl.schedulerProvider, appComponentImpl.resourceFormatterProvider, appComponentImpl.getCountryProvider2);
            this.fragmentInstance = InstanceFactory.create(emailPromptFragmentParam);
            this.handlerProvider = HandlerFactory.create(emailPromptPresenterFactory, fragmentInstance);

            // The handler provider is passed unmemoized. Memoization applies to the presenter, not
            // to the handler it is given.
            this.presenterProvider = DoubleCheck.provider(EmailPromptPresenterFactory_CreatePresenterFactory.create(emailPromptPresenterFactory, dataProvider, fragmentInstance, handlerProvider));
        }

        @Override
        public void inject(EmailPromptFragment emailPromptFragment) {
            injectMembers(emailPromptFragment);
        }

        /**
         * Receives only the base members. The presenter provider is handed over without calling
         * get().
         */
        private EmailPromptFragment injectMembers(EmailPromptFragment emailPromptFragment) {
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(emailPromptFragment, appComponentImpl.androidInjector());

            BaseMoxyFragment_MembersInjector.injectViewModelFactory(emailPromptFragment, presenterProvider);

            return emailPromptFragment;
        }
    }

    /**
     * Subcomponent for the login activity. It builds no providers of its own and resolves every
     * value from the parent graph at inject time.
     */
    private static final class LoginActivityInjector implements LoginActivitySubcomponent {
        private final LoginActivityInjector self;

        private final AppComponentImpl appComponentImpl;

        /**
         * Stores just the parent graph; the activity to populate is supplied again to inject.
         */
        private LoginActivityInjector(AppComponentImpl appComponentImpl, LoginActivity loginActivity) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectMembers(loginActivity);
        }

        /**
         * Each get() runs at injection, so the activity holds whatever the parent providers return
         * at that moment. The base activity setters run before the LoginActivity-specific app
         * config, in superclass-first order.
         */
        private LoginActivity injectMembers(LoginActivity loginActivity) {
            BaseActivityMembersInjector.injectAndroidInjector(loginActivity, appComponentImpl.androidInjector());

            BaseActivityInjector.setChatWidget(loginActivity, appComponentImpl.chatMessengerProvider.get());

            BaseActivityInjector.setInitializationStatus(loginActivity, appComponentImpl.initializerProvider.get());

            BaseActivityInjector.setMigrationPopupRepository(loginActivity, appComponentImpl.migrationPopupRepositoryProvider.get());

            // Uses getCountryProvider, a different field from getCountryProvider2, which the
            // fragment injectors read.
            BaseActivityInjector.setCountryProvider(loginActivity, appComponentImpl.getCountryProvider.get());

            BaseActivityInjector.setCaptchaState(loginActivity, appComponentImpl.captchaManagerProvider.get());

            BaseActivityInjector.setCaptchaService(loginActivity, appComponentImpl.captchaServiceProvider.get());

            BaseActivityInjector.setResourceProvider(loginActivity, appComponentImpl.bankCardProvider2);

            BaseActivityInjector.setMibetecAnalytics(loginActivity, appComponentImpl.analyticsSystemProvider.get());

            BaseActivityInjector.setJsonStorage(loginActivity, appComponentImpl.jsonStorageProvider.get());

            // Injected last, after every base activity member is in place.
            LoginActivityMembersInjector.injectAppConfig(loginActivity, appComponentImpl.appConfigRepositoryProvider.get());

            return loginActivity;
        }
    }

    /**
     * Subcomponent for the maintenance screen. Its presenter combines the fragment, a data
     * provider, and the config and app-config repository providers.
     */
    private static final class MaintenanceFragmentInjector implements MaintenanceFragmentSubcomponent {
        private final MaintenanceFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        private Provider fragmentInstance;

        private Provider dataProvider;

        private Provider presenterProvider;

        private MaintenanceFragmentInjector(AppComponentImpl appComponentImpl, MaintenancePresenterFactory maintenancePresenterFactory, MaintenanceFragment maintenanceFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(maintenancePresenterFactory, maintenanceFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MaintenancePresenterFactory maintenancePresenterFactory, final MaintenanceFragment maintenanceFragmentParam) {
            this.fragmentInstance = InstanceFactory.create(maintenanceFragmentParam);
            this.dataProvider = ViewModelFactory.create(appComponentImpl.schedulerProvider, appComponentImpl.resourceFormatterProvider, appComponentImpl.getCountryProvider2);

            // fragmentInstance comes before dataProvider here, which differs from the prompt
            // injectors' argument order; it must match
            // MaintenancePresenterFactory_CreatePresenterFactory.create.
            this.presenterProvider = DoubleCheck.provider(MaintenancePresenterFactory_CreatePresenterFactory.create(maintenancePresenterFactory, fragmentInstance, dataProvider, appComponentImpl.configProvider, appComponentImpl.appConfigRepositoryProvider));
        }

        @Override
        public void inject(MaintenanceFragment maintenanceFragment) {
            injectMembers(maintenanceFragment);
        }

        /**
         * Base fragment members only: the Android injector and the unresolved presenter provider.
         */
        private MaintenanceFragment injectMembers(MaintenanceFragment maintenanceFragment) {
            BaseMoxyFragment_MembersInjector.injectAndroidInjector(maintenanceFragment, appComponentImpl.androidInjector());

            BaseMoxyFragment_MembersInjector.injectViewModelFactory(maintenanceFragment, presenterProvider);

            return maintenanceFragment;
        }
    }

    /**
     * Subcomponent for the migration popup dialog. Unlike the Moxy fragments above, it receives a
     * ready presenter instead of a provider.
     */
    private static final class MigrationPopupFragmentInjector implements MigrationPopupFragmentSubcomponent {
        private final MigrationPopupFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        private Provider fragmentInstance;

        private Provider presenterProvider;

        /**
         * The fully qualified parameter type is the same MigrationPopupPresenterFactory that
         * initialize receives.
         */
        private MigrationPopupFragmentInjector(AppComponentImpl appComponentImpl, ru.mibetec.ui.migration_popup.MigrationPopupPresenterFactory migrationPopupPresenterFactory, MigrationPopupFragment migrationPopupFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(migrationPopupPresenterFactory, migrationPopupFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MigrationPopupPresenterFactory migrationPopupPresenterFactory, final MigrationPopupFragment migrationPopupFragmentParam) {
            this.fragmentInstance = InstanceFactory.create(migrationPopupFragmentParam);

            // Dependencies are the popup repository, the navigator and the fragment, passed in the
            // order MigrationPopupPresenterFactory_CreateFactory.create declares.
            this.presenterProvider = DoubleCheck.provider(MigrationPopupPresenterFactory_CreateFactory.create(migrationPopupPresenterFactory, appComponentImpl.migrationPopupRepositoryProvider, appComponentImpl.navigatorProvider, fragmentInstance));
        }

        @Override
        public void inject(MigrationPopupFragment migrationPopupFragment) {
            injectMembers(migrationPopupFragment);
        }

        /**
         * Calling get() here builds the presenter during inject. Because of DoubleCheck, a second
         * inject through this injector would hand over the same presenter.
         */
        private MigrationPopupFragment injectMembers(MigrationPopupFragment migrationPopupFragment) {
            // Uses the dialog-fragment base injector, matching the popup's dialog base type,
            // instead of BaseMoxyFragment_MembersInjector.
            BaseDialogFragmentMembersInjector.injectAndroidInjector(migrationPopupFragment, appComponentImpl.androidInjector());

            // The cast assumes presenterProvider yields a MigrationPopupPresenter. A different
            // type from MigrationPopupPresenterFactory_CreateFactory would fail here with a ClassCastException.
            MigrationPopupFragmentMembersInjector.injectPresenter(migrationPopupFragment, (MigrationPopupPresenter) presenterProvider.get());

            return migrationPopupFragment;
        }
    }

    /**
     * Subcomponent for the notification center container fragment. Its presenter needs the router,
     * navigator, fragment and auth providers.
     */
    private static final class NotificationCenterFragmentInjector implements NotificationCenterFragmentSubcomponent {
        private final NotificationCenterFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        private Provider fragmentInstance;

        private Provider presenterProvider;

        private NotificationCenterFragmentInjector(AppComponentImpl appComponentImpl, NotificationCenterPresenterFactory notificationCenterPresenterFactory, NotificationCenterFragment notificationCenterFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(notificationCenterPresenterFactory, notificationCenterFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final NotificationCenterPresenterFactory notificationCenterPresenterFactory, final NotificationCenterFragment notificationCenterFragmentParam) {
            this.fragmentInstance = InstanceFactory.create(notificationCenterFragmentParam);

            // Memoized so that every resolution by the fragment yields one shared presenter for
            // this injector.
            this.presenterProvider = DoubleCheck.provider(NotificationCenterPresenterFactory_CreatePresenterFactory.create(notificationCenterPresenterFactory, appComponentImpl.routerProvider, appComponentImpl.navigatorProvider, fragmentInstance, appComponentImpl.authProvider));
        }

        @Override
        public void inject(NotificationCenterFragment notificationCenterFragment) {
            injectMembers(notificationCenterFragment);
        }

        private NotificationCenterFragment injectMembers(NotificationCenterFragment notificationCenterFragment) {
            // Android injector set through Dagger's support DaggerFragment members injector, the
            // base this fragment uses.
            DaggerFragment_MembersInjector.injectAndroidInjector(notificationCenterFragment, appComponentImpl.androidInjector());

            // The provider is passed unresolved, so the presenter is built when the fragment first
            // calls get().
            NotificationCenterInjector.injectPresenterProvider(notificationCenterFragment, presenterProvider);

            return notificationCenterFragment;
        }
    }

    /**
     * Subcomponent for one notification center page. It is configured by a presentation module
     * rather than a presenter factory.
     */
    private static final class NotificationCenterPageFragmentInjector implements NotificationCenterPageFragmentSubcomponent {
        private final NotificationCenterPageFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        private Provider fragmentInstance;

        private Provider presenterProvider;

        /**
         * The module instance is supplied by whoever creates this injector and is used only while
         * building the presenter provider.
         */
        private NotificationCenterPageFragmentInjector(AppComponentImpl appComponentImpl, NotificationCenterPagePresentationModule notificationCenterPagePresentationModule, NotificationCenterPageFragment notificationCenterPageFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(notificationCenterPagePresentationModule, notificationCenterPageFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final NotificationCenterPagePresentationModule notificationCenterPagePresentationModule, final NotificationCenterPageFragment notificationCenterPageFragmentParam) {
            this.fragmentInstance = InstanceFactory.create(notificationCenterPageFragmentParam);

            // Adds the second resource formatter, the date formatter and the notification
            // scheduler to the routing dependencies used by the container fragment.
            this.presenterProvider = DoubleCheck.provider(NotificationCenterPagePresenter_Factory.create(notificationCenterPagePresentationModule, appComponentImpl.routerProvider, appComponentImpl.navigatorProvider, fragmentInstance, appComponentImpl.resourceFormatterProvider2, appComponentImpl.dateFormatterProvider, appComponentImpl.notificationSchedulerProvider));
        }

        @Override
        public void inject(NotificationCenterPageFragment notificationCenterPageFragment) {
            injectMembers(notificationCenterPageFragment);
        }

        /**
         * Same two-step shape as the container: Android injector, then the unresolved presenter
         * provider.
         */
        private NotificationCenterPageFragment injectMembers(NotificationCenterPageFragment notificationCenterPageFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(notificationCenterPageFragment, appComponentImpl.androidInjector());

            NotificationCenterPageFragmentMembersInjector.injectPresenterProvider(notificationCenterPageFragment, presenterProvider);

            return notificationCenterPageFragment;
        }
    }

    /**
     * Subcomponent for notification details. Its presenter factory receives the same dependency
     * list as the page presenter, with the details factory module in front.
     */
    private static final class NotificationDetailsFragmentInjector implements NotificationDetailsFragmentSubcomponent {
        private final NotificationDetailsFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        private Provider fragmentInstance;

        private Provider presenterProvider;

        private NotificationDetailsFragmentInjector(AppComponentImpl appComponentImpl, NotificationDetailsPresenterFactory notificationDetailsPresenterFactory, NotificationDetailsFragment notificationDetailsFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;

            initialize(notificationDetailsPresenterFactory, notificationDetailsFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final NotificationDetailsPresenterFactory notificationDetailsPresenterFactory, final NotificationDetailsFragment notificationDetailsFragmentParam) {
            // The details fragment must be non-null here, or InstanceFactory.create fails before
            // the presenter is wired.
            this.fragmentInstance = InstanceFactory.create(notificationDetailsFragmentParam);

            this.presenterProvider = DoubleCheck.provider(NotificationDetailsPresenterFactory_CreatePresenterFactory.create(notificationDetailsPresenterFactory, appComponentImpl.routerProvider, appComponentImpl.navigatorProvider, fragmentInstance, appComponentImpl.resourceFormatterProvider2, appComponentImpl.dateFormatterProvider, appComponentImpl.notificationSchedulerProvider));
        }

        @Override
        public void inject(NotificationDetailsFragment notificationDetailsFragment) {
            injectMembers(notificationDetailsFragment);
        }

        private NotificationDetailsFragment injectMembers(NotificationDetailsFragment notificationDetailsFragment) {
            // Uses the InjectableFragment base injector, unlike the DaggerFragment-based
            // notification fragments above.
            InjectableFragmentMembersInjector.injectAndroidInjector(notificationDetailsFragment, appComponentImpl.androidInjector());

            NotificationDetailsFragmentMembersInjector.injectPresenterProvider(notificationDetailsFragment, presenterProvider);

            return notificationDetailsFragment;
        }
    }

    /**
     * Builds the About activity subcomponent. Each create call yields a new injector bound to the
     * given activity.
     */
    private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private AboutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AboutActivitySubcomponent create(AboutActivity aboutActivity) {
            // Preconditions.checkNotNull throws NullPointerException on a null activity before any
            // injector is constructed.
            Preconditions.checkNotNull(aboutActivity);

            return new AboutActivityInjector(appComponentImpl, aboutActivity);
        }
    }

    /**
     * Builds the About fragment subcomponent, pairing it with its presenter factory module.
     */
    private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AboutFragmentSubcomponent create(AboutFragment aboutFragment) {
            Preconditions.checkNotNull(aboutFragment);

            // A new AboutPresenterFactory is created per call, so no module instance is shared
            // between fragments.
            return new AboutFragmentInjector(appComponentImpl, new AboutPresenterFactory(), aboutFragment);
        }
    }

    /**
     * Builds the app report activity subcomponent after a null check, passing only the parent
     * graph and the activity.
     */
    private static final class AppReportSubcomponentFactory implements AppReportActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private AppReportSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AppReportActivitySubcomponent create(AppReportActivity appReportActivity) {
            Preconditions.checkNotNull(appReportActivity);

            return new AppReportActivityInjector(appComponentImpl, appReportActivity);
        }
    }

    /**
     * Builds the tracking-link addresses subcomponent with a fresh AddressesPresenterFactory for
     * each fragment.
     */
    private static final class AddressesFragmentSubcomponentFactory implements com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private AddressesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragmentSubcomponent create(AddressesFragment addressesFragment) {
            Preconditions.checkNotNull(addressesFragment);

            return new AddressesFragmentSubcomponentImpl(appComponentImpl, new AddressesPresenterFactory(), addressesFragment);
        }
    }

    /**
     * Builds the address selection activity subcomponent; no module is needed, only the parent
     * graph and the activity.
     */
    private static final class AddressSelectionActivitySubcomponentFactory implements AddressSelectionActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private AddressSelectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AddressSelectionActivitySubcomponent create(AddressSelectionActivity addressSelectionActivity) {
            Preconditions.checkNotNull(addressSelectionActivity);

            return new AddressSelectionActivitySubcomponentImpl(appComponentImpl, addressSelectionActivity);
        }
    }

    /**
     * Injector for the API URL test screen. It has no initialize step, and both members are
     * resolved from the parent graph when inject runs.
     */
    private static final class ApiUrlFragmentInjector implements ApiUrlFragmentSubcomponent {
        private final ApiUrlFragmentInjector self;

        private final AppComponentImpl appComponentImpl;

        private ApiUrlFragmentInjector(AppComponentImpl appComponentImpl, ApiUrlFragment apiUrlFragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(ApiUrlFragment apiUrlFragment) {
            injectMembers(apiUrlFragment);
        }

        /**
         * Android injector first, then the country and the session, each fetched with get() at
         * this moment.
         */
        private ApiUrlFragment injectMembers(ApiUrlFragment apiUrlFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(apiUrlFragment, appComponentImpl.androidInjector());

            ApiUrlFragmentMembersInjector.injectCountry(apiUrlFragment, appComponentImpl.getCountryProvider2.get());

            ApiUrlFragmentMembersInjector.injectSessionProvider(apiUrlFragment, appComponentImpl.sessionProvider2.get());

            return apiUrlFragment;
        }
    }

    /**
     * Builds the injector for WebViewFragment2 after rejecting a null fragment.
     */
    private static final class HostSubcomponentFactory implements SplashInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private HostSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SplashInjector create(WebViewFragment2 Fragment) {
            Preconditions.checkNotNull(Fragment);

            return new HostMembersInjector(appComponentImpl, Fragment);
        }
    }

    /**
     * Injector for WebViewFragment2. It sets just the Android injector and creates no presenter or
     * other providers.
     */
    private static final class HostMembersInjector implements SplashInjector {
        private final HostMembersInjector self;

        private final AppComponentImpl appComponentImpl;

        private HostMembersInjector(AppComponentImpl appComponentImpl, WebViewFragment2 Fragment) {
            this.self = this;
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(WebViewFragment2 Fragment) {
            injectMembers(Fragment);
        }

        /**
         * The fragment argument here is the one given to inject, not the one captured at
         * construction, which this class does not keep.
         */
        private WebViewFragment2 injectMembers(WebViewFragment2 Fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(Fragment, appComponentImpl.androidInjector());

            return Fragment;
        }
    }

    /**
     * Builds the web view fragment subcomponent, giving each fragment its own new
     * WebViewPresentationModule.
     */
    private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private WebViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public OrderScreenInjector create(WebViewFragment Fragment) {
            // A null fragment fails here, before a module is allocated or the subcomponent is
            // built.
            Preconditions.checkNotNull(Fragment);

            return new WebViewFragmentSubcomponent(appComponentImpl, new WebViewPresentationModule(), Fragment);
        }
    }
}
