/*
 * Holds the per-screen injector factories of a Dagger component. Each is a static nested class
 * that keeps the shared AppComponentImpl and turns one activity or fragment into its own
 * subcomponent. Control enters through create(Object), which casts the instance to one screen type
 * and forwards to a typed create method. That method rejects null through
 * Preconditions.checkNotNull, then builds the subcomponent, for most fragment types together with
 * a freshly built presenter factory or module. The KillingActivity injector finishes the path by
 * handing its activity and a dependency read from AppComponentImpl to a members injector.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutPresenterFactory;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragment;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsurancePresenterFactoryV2;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodePresenterFactory;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity;
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity;
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity;
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity;
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenterFactory;
import com.zenberel.delivery.client.ui.profile.ProfileActivity;
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment;
import com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenterFactory;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowPresentationModule;
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment;
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenterFactory;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenterFactory;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenterFactory;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenterFactory;
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity;
import com.zenberel.delivery.client.ui.service.ServiceActivity;
import com.zenberel.delivery.client.ui.service.WebViewActivity;
import com.zenberel.delivery.client.ui.statistics.StatisticsActivity;
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity;
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity;
import com.zenberel.delivery.client.ui.utils.KillingActivity;
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.order.detail.OrderDetailFragment;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;

// Generated component: nested factories and injectors that connect activities and fragments
// to their subcomponents.
public abstract class DaggerAppComponent {

    /**
     * Injects a KillingActivity and is the RegistrationInjector that
     * KillingActivitySubcomponentFactory returns, so each createComponent call yields a new
     * instance. Being static and nested, it reaches shared state only through the component it was
     * given, not through any enclosing object.
     */
    private static final class KillingActivityInjector implements RegistrationInjector {
        /**
         * Refers back to this same instance; field initializers run after the implicit super()
         * call and before the constructor body, so it is already set when the constructor stores
         * the component.
         */
        private final KillingActivityInjector killingActivityInjector = this;
        /**
         * Parent component that supplies the activity dependency; it is the same object the
         * creating factory holds and is assigned once in the constructor.
         */
        private final AppComponentImpl component;

        /**
         * Performs the injection and returns the activity it received. The dependency is fetched
         * from the component on every call rather than cached here, so injecting twice asks the
         * component twice.
         */
        private KillingActivity injectKillingActivity(KillingActivity activity) {
            // activityDependency is a static accessor that takes the component, so the value
            // always comes from the parent passed in; the activity and that value then go to the
            // members injector for activities.
            base.ActivityMembersInjector.injectDependency(activity, AppComponentImpl.activityDependency(component));
            return activity;
        }

        /**
         * Generic entry point of the injector interface, which is typed on Object.
         */
        @Override
        public void inject(Object object) {
            // The cast is what routes this call to inject(KillingActivity). Without it the static
            // type stays Object, overload resolution picks inject(Object) again, and the call
            // recurses until the stack overflows. A non-KillingActivity argument throws
            // ClassCastException here.
            this.inject((KillingActivity) object);
        }

        /**
         * Typed entry point. No null check happens on this path; null is rejected earlier, in the
         * factory's createComponent, before this injector exists.
         */
        public void inject(KillingActivity activity) {
            injectKillingActivity(activity);
        }

        /**
         * Accepts the activity to match the factory's call, but only the component is stored; the
         * activity reaches this object again through inject.
         */
        private KillingActivityInjector(AppComponentImpl component, KillingActivity activity) {
            this.component = component;
        }
    }

    /**
     * Builds the subcomponent for a WebViewFragment. Each call makes a new
     * WebViewPresentationModule, so two fragments created through this factory never share a
     * module instance.
     */
    private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {
        private final AppComponentImpl component;

        /**
         * Generic Builder entry point; the cast selects the screen type before the typed method
         * runs.
         */
        @Override
        public AndroidInjector create(Object object) {
            // A wrong type, say a WebViewActivity, throws ClassCastException at this cast. A null
            // argument passes the cast, because casting null always succeeds, and is stopped by
            // the null check in createSubcomponent.
            return this.createSubcomponent((WebViewFragment) object);
        }

        public OrderScreenInjector createSubcomponent(WebViewFragment
                webViewFragment) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so the
            // subcomponent below is never built around a null fragment.
            Preconditions.checkNotNull(webViewFragment);
            // Argument order is component, module, fragment; the module is created inline, so
            // nothing outside this call holds a reference to it.
            return new WebViewFragmentSubcomponent(component, new WebViewPresentationModule(),
                    webViewFragment);
        }

        /**
         * Private, so only code inside DaggerAppComponent can construct a factory; the component
         * reference is fixed for the factory's lifetime.
         */
        private WebViewSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the promo-code fragment's injector, pairing the fragment with a presenter factory
     * that is new on every call.
     */
    private static final class ComposeOrderPromoCodeFragmentSubcomponentFactory
            implements PromoCodeFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        /**
         * Casts to ComposeOrderPromoCodeFragment; for example, passing a
         * ComposeOrderInsuranceFragmentV2 throws ClassCastException, while null falls through to
         * createComponent.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((ComposeOrderPromoCodeFragment) object);
        }

        public PromoCodeFragmentSubcomponent createComponent(ComposeOrderPromoCodeFragment
                composeOrderPromoCodeFragment) {
            // Null is rejected here with NullPointerException before any presenter factory is
            // allocated.
            Preconditions.checkNotNull(composeOrderPromoCodeFragment);
            // A fresh ComposeOrderPromoCodePresenterFactory per call means presenter state is not
            // carried from one fragment instance to the next through this factory.
            return new PromoCodeInjector(component, new ComposeOrderPromoCodePresenterFactory(),
                    composeOrderPromoCodeFragment);
        }

        /**
         * Receives the parent component once; every injector this factory creates gets that same
         * reference.
         */
        private ComposeOrderPromoCodeFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the V2 insurance fragment's injector; the V2 fragment and V2 presenter factory types
     * go together here.
     */
    private static final class ComposeOrderInsuranceFragmentV2SubcomponentFactory
            implements InsuranceFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        /**
         * Generic entry point; the cast fixes the argument as ComposeOrderInsuranceFragmentV2
         * before the typed call.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createSubcomponent((ComposeOrderInsuranceFragmentV2) object);
        }

        public InsuranceFragmentSubcomponent createSubcomponent(ComposeOrderInsuranceFragmentV2
                composeOrderInsuranceFragmentV2) {
            // Stops a null fragment with NullPointerException before the presenter factory is
            // constructed.
            Preconditions.checkNotNull(composeOrderInsuranceFragmentV2);
            // Constructs a new ComposeOrderInsurancePresenterFactoryV2 for each call and passes it
            // between the component and the fragment.
            return new InsuranceV2FragmentInjector(component, new
                    ComposeOrderInsurancePresenterFactoryV2(), composeOrderInsuranceFragmentV2);
        }

        /**
         * Private constructor; the component is the only state the factory keeps.
         */
        private ComposeOrderInsuranceFragmentV2SubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the payment-address fragment's injector, again with a newly made presenter factory
     * per call.
     */
    private static final class ComposeOrderPaymentAddressFragmentSubcomponentFactory
            implements PaymentAddressFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        /**
         * Generic entry point that casts to ComposeOrderPaymentAddressFragment; any other type
         * throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((ComposeOrderPaymentAddressFragment) object);
        }

        public PaymentAddressFragmentSubcomponent createComponent(ComposeOrderPaymentAddressFragment
                composeOrderPaymentAddressFragment) {
            // Null check runs first, so a failure leaves no half-built injector behind.
            Preconditions.checkNotNull(composeOrderPaymentAddressFragment);
            // Argument order matches the other presenter-factory injectors: component, new
            // presenter factory, fragment.
            return new PaymentAddressFragmentInjector(component, new
                    ComposeOrderPaymentAddressPresenterFactory(), composeOrderPaymentAddressFragment);
        }

        /**
         * Keeps the parent component for every PaymentAddressFragmentInjector it creates.
         */
        private ComposeOrderPaymentAddressFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the root compose-order fragment's subcomponent with a ComposeOrderRootModule that is
     * new on every call.
     */
    private static final class ComposeOrderRootFragmentSubcomponentFactory
            implements ComposeOrderRootFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        /**
         * Generic entry point; casts to ComposeOrderRootFragment before delegating.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((ComposeOrderRootFragment) object);
        }

        public ComposeOrderRootFragmentSubcomponent createComponent(ComposeOrderRootFragment
                composeOrderRootFragment) {
            // Null fragments fail here with NullPointerException.
            Preconditions.checkNotNull(composeOrderRootFragment);
            // Unlike the block fragments, this one receives a module rather than a presenter
            // factory, in the same middle argument position.
            return new ComposeOrderRootFragmentSubcomponentImpl(component, new ComposeOrderRootModule(),
                    composeOrderRootFragment);
        }

        /**
         * Private constructor storing the component.
         */
        private ComposeOrderRootFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the address-selection activity's subcomponent from just the component and the
     * activity; no module or presenter factory is created.
     */
    private static final class AddressSelectionActivitySubcomponentFactory
            implements AddressSelectionActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        /**
         * Generic entry point; casts to AddressSelectionActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createSubcomponent((AddressSelectionActivity) object);
        }

        public AddressSelectionActivitySubcomponent createSubcomponent(AddressSelectionActivity
                addressSelectionActivity) {
            // A null activity is rejected here, before the subcomponent is constructed.
            Preconditions.checkNotNull(addressSelectionActivity);
            return new AddressSelectionActivitySubcomponentImpl(component, addressSelectionActivity);
        }

        /**
         * Private constructor storing the component.
         */
        private AddressSelectionActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the About fragment's injector with a fresh AboutPresenterFactory. The About activity
     * has its own factory below, and the two are chosen by which type reaches create.
     */
    private static final class AboutFragmentSubcomponentFactory implements
            AboutFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        /**
         * Casts to AboutFragment; passing an AboutActivity here throws ClassCastException even
         * though both belong to the same screen.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createSubcomponent((AboutFragment) object);
        }

        public AboutFragmentSubcomponent createSubcomponent(AboutFragment aboutFragment) {
            // Null fragment throws NullPointerException before the presenter factory is made.
            Preconditions.checkNotNull(aboutFragment);
            return new AboutFragmentInjector(component, new AboutPresenterFactory(), aboutFragment);
        }

        private AboutFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the About activity's injector from the component and activity only, with no presenter
     * factory, unlike the fragment factory above.
     */
    private static final class AboutActivitySubcomponentFactory implements
            AboutActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        /**
         * Generic entry point; casts to AboutActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createSubcomponent((AboutActivity) object);
        }

        public AboutActivitySubcomponent createSubcomponent(AboutActivity aboutActivity) {
            // Null is rejected before AboutActivityInjector is constructed.
            Preconditions.checkNotNull(aboutActivity);
            return new AboutActivityInjector(component, aboutActivity);
        }

        private AboutActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the phone-confirmation fragment's subcomponent with a new
     * PhoneConfirmationPresenterFactory each call.
     */
    private static final class PhoneConfirmationFragmentSubcomponentFactory
            implements com.zenberel.delivery.client.di.PhoneConfirmationFragmentSubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to PhoneConfirmationFragment; null passes the cast and is handled by the check in
         * createComponent.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((PhoneConfirmationFragment) object);
        }

        public com.zenberel.delivery.client.di.PhoneConfirmationFragmentSubcomponent createComponent(
                PhoneConfirmationFragment phoneConfirmationFragment) {
            // Throws NullPointerException on null before anything is allocated.
            Preconditions.checkNotNull(phoneConfirmationFragment);
            return new PhoneConfirmationFragmentSubcomponentImpl(parentComponent, new PhoneConfirmationPresenterFactory(), phoneConfirmationFragment);
        }

        private PhoneConfirmationFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the phone-number-validation fragment's subcomponent. The activity of the same name is
     * handled by a separate factory that passes no presenter factory.
     */
    private static final class PhoneNumberValidationFragmentSubcomponentFactory
            implements com.zenberel.delivery.client.di.PhoneNumberValidationFragmentSubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to PhoneNumberValidationFragment; a PhoneNumberValidationActivity here throws
         * ClassCastException.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((PhoneNumberValidationFragment) object);
        }

        public com.zenberel.delivery.client.di.PhoneNumberValidationFragmentSubcomponent createComponent(
                PhoneNumberValidationFragment phoneNumberValidationFragment) {
            // Null check precedes construction of the presenter factory.
            Preconditions.checkNotNull(phoneNumberValidationFragment);
            return new PhoneNumberValidationFragmentSubcomponentImpl(parentComponent, new PhoneNumberValidationPresenterFactory(), phoneNumberValidationFragment);
        }

        private PhoneNumberValidationFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the registration phone-step fragment's subcomponent with a newly made
     * PhonePresenterFactory.
     */
    private static final class PhoneFragmentSubcomponentFactory
            implements com.zenberel.delivery.client.di.PhoneFragmentSubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Generic entry point; casts to PhoneFragment.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((PhoneFragment) object);
        }

        public com.zenberel.delivery.client.di.PhoneFragmentSubcomponent createComponent(PhoneFragment
                phoneFragment) {
            // Null fragments fail here with NullPointerException.
            Preconditions.checkNotNull(phoneFragment);
            return new PhoneFragmentSubcomponentImpl(parentComponent, new PhonePresenterFactory(),
                    phoneFragment);
        }

        private PhoneFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the registration flow fragment's subcomponent with a fresh
     * RegistrationFlowPresenterFactory. The phone and confirmation steps each get their own
     * factory and presenter factory above.
     */
    private static final class RegistrationFlowFragmentSubcomponentFactory
            implements RegistrationFlowFragmentSubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to RegistrationFlowFragment before delegating.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((RegistrationFlowFragment) object);
        }

        public RegistrationFlowFragmentSubcomponent createComponent(RegistrationFlowFragment
                registrationFlowFragment) {
            // Null is rejected before the presenter factory is allocated.
            Preconditions.checkNotNull(registrationFlowFragment);
            return new RegistrationFlowFragmentSubcomponentImpl(parentComponent,
                    new RegistrationFlowPresenterFactory(), registrationFlowFragment);
        }

        private RegistrationFlowFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the same-day time picker's subcomponent; the standard picker has a separate factory,
     * so the fragment type decides which presenter factory is used.
     */
    private static final class SameDayTimePickerFragmentSubcomponentFactory
            implements SameDayTimePickerFragmentSubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to SameDayTimePickerFragment; passing a TimePickerFragment throws
         * ClassCastException.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((SameDayTimePickerFragment) object);
        }

        public SameDayTimePickerFragmentSubcomponent createComponent(SameDayTimePickerFragment
                sameDayTimePickerFragment) {
            // Null check before construction.
            Preconditions.checkNotNull(sameDayTimePickerFragment);
            return new SameDayTimePickerFragmentSubcomponentImpl(parentComponent, new SameDayTimePickerPresenterFactory(), sameDayTimePickerFragment);
        }

        private SameDayTimePickerFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the standard time picker's subcomponent with a new TimePickerPresenterFactory on each
     * call.
     */
    private static final class TimePickerFragmentSubcomponentFactory
            implements com.zenberel.delivery.client.di.TimePickerFragmentSubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to TimePickerFragment before delegating.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((TimePickerFragment) object);
        }

        public com.zenberel.delivery.client.di.TimePickerFragmentSubcomponent createComponent(
                TimePickerFragment timePickerFragment) {
            // Null fragments fail here with NullPointerException.
            Preconditions.checkNotNull(timePickerFragment);
            return new TimePickerFragmentSubcomponentImpl(parentComponent, new TimePickerPresenterFactory(), timePickerFragment);
        }

        private TimePickerFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the OrderDetailFragment's subcomponent as a ChatSubcomponentImpl, passing only the
     * component and the fragment; no module or presenter factory is created.
     */
    private static final class ScreenSubcomponentFactory implements OrderDetailFragmentSubcomponent.Builder {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((OrderDetailFragment) object);
        }

        public OrderDetailFragmentSubcomponent createComponent(OrderDetailFragment orderDetailFragment) {
            // Null is rejected before ChatSubcomponentImpl is constructed.
            Preconditions.checkNotNull(orderDetailFragment);
            return new ChatSubcomponentImpl(component, orderDetailFragment);
        }

        private ScreenSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the unauthorized profile fragment's subcomponent with a fresh
     * UnauthorizedProfilePresenterFactory; the authorized fragment is served by the next factory.
     */
    private static final class UnauthorizedProfileFragmentSubcomponentFactory
            implements com.zenberel.delivery.client.di.UnauthorizedProfileFragmentSubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to UnauthorizedProfileFragment before delegating.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((UnauthorizedProfileFragment) object);
        }

        public com.zenberel.delivery.client.di.UnauthorizedProfileFragmentSubcomponent createComponent(
                UnauthorizedProfileFragment unauthorizedProfileFragment) {
            // Null check runs before the presenter factory is made.
            Preconditions.checkNotNull(unauthorizedProfileFragment);
            return new UnauthorizedProfileFragmentSubcomponentImpl(parentComponent, new UnauthorizedProfilePresenterFactory(), unauthorizedProfileFragment);
        }

        private UnauthorizedProfileFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the authorized profile fragment's subcomponent with a new ProfilePresenterFactory per
     * call.
     */
    private static final class ProfileFragmentSubcomponentFactory
            implements com.zenberel.delivery.client.di.ProfileFragmentSubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to ProfileFragment; an UnauthorizedProfileFragment here throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((ProfileFragment) object);
        }

        public com.zenberel.delivery.client.di.ProfileFragmentSubcomponent createComponent(ProfileFragment
                profileFragment) {
            // Null fragments fail here with NullPointerException.
            Preconditions.checkNotNull(profileFragment);
            return new ProfileFragmentSubcomponentImpl(parentComponent, new ProfilePresenterFactory(),
                    profileFragment);
        }

        private ProfileFragmentSubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the profile flow fragment's subcomponent with a new ProfileFlowPresentationModule per
     * call, a module rather than a presenter factory.
     */
    private static final class ProfileFlowSubcomponentFactory implements com.zenberel.delivery.client.di.ProfileFlowSubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((ProfileFlowFragment) object);
        }

        public com.zenberel.delivery.client.di.ProfileFlowSubcomponent createComponent(ProfileFlowFragment profileFlowFragment) {
            // Null is rejected before the module is constructed.
            Preconditions.checkNotNull(profileFlowFragment);
            return new ProfileFlowSubcomponentImpl(parentComponent, new ProfileFlowPresentationModule(), profileFlowFragment);
        }

        private ProfileFlowSubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the payment-methods profile activity's injector from the component and activity only.
     */
    private static final class PaymentMethodsProfileActivitySubcomponentFactory implements PaymentMethodsProfileActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((PaymentMethodsProfileActivity) object);
        }

        public PaymentMethodsProfileActivitySubcomponent createComponent(PaymentMethodsProfileActivity paymentMethodsProfileActivity) {
            // Null check precedes construction of the injector.
            Preconditions.checkNotNull(paymentMethodsProfileActivity);
            return new PaymentMethodsProfileActivityInjector(parentComponent, paymentMethodsProfileActivity);
        }

        private PaymentMethodsProfileActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the photo activity's injector from the component and activity.
     */
    private static final class PhotoActivitySubcomponentFactory
            implements PhotoActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((PhotoActivity) object);
        }

        public PhotoActivitySubcomponent createComponent(PhotoActivity photoActivity) {
            // Throws NullPointerException on null.
            Preconditions.checkNotNull(photoActivity);
            return new PhotoActivityInjector(parentComponent, photoActivity);
        }

        private PhotoActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the test-utilities activity's injector; it implements OrderInjector.Builder and
     * returns a TestUtilsActivityInjector typed as OrderInjector.
     */
    private static final class TestUtilsActivitySubcomponentFactory
            implements OrderInjector.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to TestUtilsActivity before delegating.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((TestUtilsActivity) object);
        }

        public OrderInjector createComponent(TestUtilsActivity testUtilsActivity) {
            // Null activities fail here.
            Preconditions.checkNotNull(testUtilsActivity);
            return new TestUtilsActivityInjector(parentComponent, testUtilsActivity);
        }

        private TestUtilsActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the welcome activity's injector from the component and activity.
     */
    private static final class WelcomeActivitySubcomponentFactory implements WelcomeActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((WelcomeActivity) object);
        }

        public WelcomeActivitySubcomponent createComponent(WelcomeActivity welcomeActivity) {
            // Null check before construction.
            Preconditions.checkNotNull(welcomeActivity);
            return new WelcomeActivityInjector(parentComponent, welcomeActivity);
        }

        private WelcomeActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the region-selection activity's injector from the component and activity.
     */
    private static final class SelectRegionActivitySubcomponentFactory
            implements SelectRegionActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to SelectRegionActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((SelectRegionActivity) object);
        }

        public SelectRegionActivitySubcomponent createComponent(SelectRegionActivity selectRegionActivity) {
            // Null is rejected here with NullPointerException.
            Preconditions.checkNotNull(selectRegionActivity);
            return new SelectRegionActivityInjector(parentComponent, selectRegionActivity);
        }

        private SelectRegionActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the top-up balance activity's injector from the component and activity.
     */
    private static final class TopUpBalanceActivitySubcomponentFactory
            implements TopUpBalanceActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to TopUpBalanceActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((TopUpBalanceActivity) object);
        }

        public TopUpBalanceActivitySubcomponent createComponent(TopUpBalanceActivity
                topUpBalanceActivity) {
            // Null check before construction.
            Preconditions.checkNotNull(topUpBalanceActivity);
            return new TopUpBalanceActivityInjector(parentComponent, topUpBalanceActivity);
        }

        private TopUpBalanceActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the registration activity's injector. The flow, phone and confirmation fragments
     * inside registration are built by their own factories above.
     */
    private static final class RegistrationActivitySubcomponentFactory
            implements RegistrationActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to RegistrationActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((RegistrationActivity) object);
        }

        public RegistrationActivitySubcomponent createComponent(RegistrationActivity
                registrationActivity) {
            // Null activities fail here.
            Preconditions.checkNotNull(registrationActivity);
            return new RegistrationActivityInjector(parentComponent, registrationActivity);
        }

        private RegistrationActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Returns the KillingActivityInjector above, typed as RegistrationInjector, which is the
     * interface that injector implements.
     */
    private static final class KillingActivitySubcomponentFactory
            implements RegistrationInjector.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to KillingActivity before delegating.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((KillingActivity) object);
        }

        public RegistrationInjector createComponent(KillingActivity killingActivity) {
            // The activity is checked for null here even though the injector's constructor does
            // not keep it.
            Preconditions.checkNotNull(killingActivity);
            // Passes the activity to the constructor, which keeps only the component.
            return new KillingActivityInjector(parentComponent, killingActivity);
        }

        private KillingActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the web profile activity's injector from the component and activity.
     */
    private static final class WebProfileActivitySubcomponentFactory
            implements WebProfileActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to WebProfileActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((WebProfileActivity) object);
        }

        public WebProfileActivitySubcomponent createComponent(WebProfileActivity
                webProfileActivity) {
            // Null check before construction.
            Preconditions.checkNotNull(webProfileActivity);
            return new WebProfileActivityInjector(parentComponent, webProfileActivity);
        }

        private WebProfileActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the onboarding activity's injector from the component and activity.
     */
    private static final class OnBoardingActivitySubcomponentFactory
            implements OnBoardingActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to OnBoardingActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((OnBoardingActivity) object);
        }

        public OnBoardingActivitySubcomponent createComponent(OnBoardingActivity
                onBoardingActivity) {
            // Null is rejected here.
            Preconditions.checkNotNull(onBoardingActivity);
            return new OnBoardingActivityInjector(parentComponent, onBoardingActivity);
        }

        private OnBoardingActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the injector for WebViewActivity, a different type from the WebViewFragment handled
     * by WebViewSubcomponentFactory, and passes no module.
     */
    private static final class WebViewActivitySubcomponentFactory
            implements WebViewActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to WebViewActivity; a WebViewFragment here throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((WebViewActivity) object);
        }

        public WebViewActivitySubcomponent createComponent(WebViewActivity webViewActivity) {
            // Null check before construction.
            Preconditions.checkNotNull(webViewActivity);
            return new WebViewActivityInjector(parentComponent, webViewActivity);
        }

        private WebViewActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the statistics activity's injector from the component and activity.
     */
    private static final class StatisticsActivitySubcomponentFactory
            implements StatisticsActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to StatisticsActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((StatisticsActivity) object);
        }

        public StatisticsActivitySubcomponent createComponent(StatisticsActivity statisticsActivity) {
            // Null activities fail here.
            Preconditions.checkNotNull(statisticsActivity);
            return new StatisticsActivityInjector(parentComponent, statisticsActivity);
        }

        private StatisticsActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the phone-number-validation activity's injector; unlike the fragment of the same
     * screen, it gets no presenter factory.
     */
    private static final class PhoneNumberValidationActivitySubcomponentFactory
            implements PhoneNumberValidationActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to PhoneNumberValidationActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((PhoneNumberValidationActivity) object);
        }

        public PhoneNumberValidationActivitySubcomponent createComponent(PhoneNumberValidationActivity
                phoneNumberValidationActivity) {
            // Null check before construction.
            Preconditions.checkNotNull(phoneNumberValidationActivity);
            return new PhoneNumberValidationActivityInjector(parentComponent, phoneNumberValidationActivity);
        }

        private PhoneNumberValidationActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the profile activity's injector. The profile fragments are served separately by the
     * flow, authorized and unauthorized factories.
     */
    private static final class ProfileActivitySubcomponentFactory
            implements ProfileActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to ProfileActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((ProfileActivity) object);
        }

        public ProfileActivitySubcomponent createComponent(ProfileActivity profileActivity) {
            // Null is rejected here.
            Preconditions.checkNotNull(profileActivity);
            return new ProfileActivityInjector(parentComponent, profileActivity);
        }

        private ProfileActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the service activity's injector from the component and activity.
     */
    private static final class ServiceActivitySubcomponentFactory
            implements ServiceActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to ServiceActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((ServiceActivity) object);
        }

        public ServiceActivitySubcomponent createComponent(ServiceActivity serviceActivity) {
            // Null check before construction.
            Preconditions.checkNotNull(serviceActivity);
            return new ServiceActivityInjector(parentComponent, serviceActivity);
        }

        private ServiceActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the V2 order detail activity's injector; the older DetailOrderActivity uses the next
     * factory, and the activity type decides which one runs.
     */
    private static final class DetailOrderV2ActivitySubcomponentFactory
            implements DetailOrderV2ActivitySubcomponent.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to DetailOrderV2Activity; a DetailOrderActivity here throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((DetailOrderV2Activity) object);
        }

        public DetailOrderV2ActivitySubcomponent createComponent(DetailOrderV2Activity detailOrderV2Activity) {
            // Null activities fail here.
            Preconditions.checkNotNull(detailOrderV2Activity);
            return new DetailOrderV2ActivityInjector(parentComponent, detailOrderV2Activity);
        }

        private DetailOrderV2ActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the original order detail activity's injector from the component and activity.
     */
    private static final class DetailOrderActivitySubcomponentFactory
            implements DetailOrderActivitySubcomponent.Builder {
        private final AppComponentImpl component;

        /**
         * Casts to DetailOrderActivity.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((DetailOrderActivity) object);
        }

        public DetailOrderActivitySubcomponent createComponent(DetailOrderActivity detailOrderActivity) {
            // Null check before construction.
            Preconditions.checkNotNull(detailOrderActivity);
            return new DetailOrderActivityInjector(component, detailOrderActivity);
        }

        private DetailOrderActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds MainActivity's subcomponent; it implements TopUpScreenInjector.Builder and returns an
     * EmptySubcomponentImpl typed as TopUpScreenInjector.
     */
    private static final class MainActivitySubcomponentFactory
            implements TopUpScreenInjector.Builder {
        private final AppComponentImpl parentComponent;

        /**
         * Casts to MainActivity before delegating.
         */
        @Override
        public AndroidInjector create(Object object) {
            return this.createComponent((MainActivity) object);
        }

        public TopUpScreenInjector createComponent(MainActivity mainActivity) {
            // Null is rejected before EmptySubcomponentImpl is constructed.
            Preconditions.checkNotNull(mainActivity);
            return new EmptySubcomponentImpl(parentComponent, mainActivity);
        }

        /**
         * Private constructor storing the parent component, matching every other factory in this
         * class.
         */
        private MainActivitySubcomponentFactory(AppComponentImpl parentComponent) {
            this.parentComponent = parentComponent;
        }
    }

}
