/*
 * Static setters that each write one collaborator into a package-visible field of a MainActivity,
 * one field per method, with no checks or side effects. The class holds no state of its own, so
 * the order of calls does not matter. Every field a setter writes must stay non-private and in
 * this package for the assignment to compile.
 */
package com.zenberel.delivery.client.ui.main;

import notification.NotificationPermissionRepository;

import maintenance.MaintenanceInteractor;

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateHelper;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;

import currency.input.CurrencyFormatProvider;

import welcome.MessengerStateStore;

import promo.popup.PromoPopupSource;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.onboarding.OnboardingStorage;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionRepository;
import ru.mibetec.model.brivavan.ComposeOrderRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.survey.SurveyProviderContract;

import orderdetail.DetailOrderIntentFactory;

import strings.StringProvider;

/**
 * Abstract and made only of static members, so it is never instantiated. Each setter just
 * overwrites its target field, so a second call replaces the earlier value and passing null clears
 * it.
 */
public abstract class MainActivityFieldInjector {
    public static void setAppConfig(MainActivity activity, AppConfigRepository appConfig) {
        activity.settingsProvider = appConfig;
    }

    public static void setAppUpdateManager(MainActivity activity, AppUpdateHelper appUpdateManager) {
        activity.appUpdateManager = appUpdateManager;
    }

    public static void setAttribution(MainActivity activity, AttributionRepository attributionStore) {
        activity.attributionStore = attributionStore;
    }

    public static void setAuthProvider(MainActivity activity, AuthProviderContract authProvider) {
        activity.authProvider = authProvider;
    }

    public static void setAutoUpdateProvider(
        MainActivity activity,
        AutoUpdateProvider pendingUpdateStore
    ) {
        activity.pendingUpdateStore = pendingUpdateStore;
    }

    public static void setComposeOrder(MainActivity activity, ComposeOrderRepository composeOrderRepository) {
        activity.composeOrderRepository = composeOrderRepository;
    }

    /**
     * The Country value lands in the appAvailability field; the setter name, parameter type and
     * field name all differ here, so trace its use by the field name.
     */
    public static void setCountry(MainActivity activity, Country config) {
        activity.appAvailability = config;
    }

    /**
     * Writes the CurrencyFormatProvider into the field named userProfileStore, not into a field
     * named after its type.
     */
    public static void setCurrencyFormatProvider(MainActivity activity, CurrencyFormatProvider userProfileStore) {
        activity.userProfileStore = userProfileStore;
    }

    /**
     * Despite the method name, the argument is a DetailOrderIntentFactory, and it is written to
     * mainRouter.
     */
    public static void setSessionManager(MainActivity activity, DetailOrderIntentFactory mainRouter) {
        activity.mainRouter = mainRouter;
    }

    public static void setFirebaseConfigProvider(MainActivity activity, FirebaseConfigProviderContract firebaseConfigProvider) {
        activity.firebaseConfigProvider = firebaseConfigProvider;
    }

    /**
     * The MaintenanceInteractor goes into useCaseGate.
     */
    public static void setMaintenanceInteractor(MainActivity activity, MaintenanceInteractor useCaseGate) {
        activity.useCaseGate = useCaseGate;
    }

    public static void setOnboarding(MainActivity activity, OnboardingStorage onboardingFlow) {
        activity.onboardingFlow = onboardingFlow;
    }

    public static void setNotificationPermissionRepository(MainActivity activity, NotificationPermissionRepository permissionChecker) {
        activity.permissionChecker = permissionChecker;
    }

    /**
     * The PromoPopupSource is stored in tooltipRepository.
     */
    public static void setPromoPopupSource(MainActivity activity, PromoPopupSource tooltipRepository) {
        activity.tooltipRepository = tooltipRepository;
    }

    public static void setRegionsProvider(MainActivity activity, RegionRepository regionRepository) {
        activity.regionRepository = regionRepository;
    }

    /**
     * The parameter named remoteStorage is a StringProvider and ends up in stringProvider.
     */
    public static void setStringProvider(MainActivity activity, StringProvider remoteStorage) {
        activity.stringProvider = remoteStorage;
    }

    public static void setSurvey(MainActivity activity, SurveyProviderContract survey) {
        activity.survey = survey;
    }

    public static void setMessengerStateStore(MainActivity activity, MessengerStateStore messengerStateStore) {
        activity.messengerStateStore = messengerStateStore;
    }
}
