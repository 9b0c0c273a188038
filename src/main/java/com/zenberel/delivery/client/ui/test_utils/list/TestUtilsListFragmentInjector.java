/*
 * Field-injection helpers for TestUtilsListFragment, one static method per dependency, each
 * assigning its argument straight into a fragment field. The fields must be non-private and
 * reachable from this package for these assignments to compile. There are no null checks, so null
 * is stored as given, and a repeated call overwrites the earlier value. Each method touches a
 * separate field, so the order of calls does not matter. A fragment instance is required, so
 * injection can only happen after construction, never inside the fragment's constructor.
 */
package com.zenberel.delivery.client.ui.test_utils.list;

import com.talledor.base.jsonstorage.KeyValueStorage;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;

import holiday.HolidayPresenter;

import app.model.room.AppDatabase;

import clipboard.ClipboardProvider;

import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsConfigProvider;
import ru.mibetec.client.ui.chat.ChatMessengerFacade;
import ru.mibetec.client.ui.onboarding.OnboardingStorage;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyProviderContract;
import ru.mibetec.push_token.PushTokenManager;

import strings.StringProvider;

public abstract class TestUtilsListFragmentInjector {
  /**
   * Stores the auto-update provider; nothing is called on it here.
   */
  public static void injectAutoUpdateProvider(
      TestUtilsListFragment testUtilsListFragment,
      AutoUpdateProvider autoUpdateProvider) {
    testUtilsListFragment.autoUpdateProvider = autoUpdateProvider;
  }

  /**
   * The key-value storage instance is kept by reference, not copied.
   */
  public static void injectStorage(TestUtilsListFragment testUtilsListFragment,
      KeyValueStorage storage) {
    testUtilsListFragment.storage = storage;
  }

  public static void injectStrings(TestUtilsListFragment testUtilsListFragment,
      StringProvider strings) {
    testUtilsListFragment.strings = strings;
  }

  /**
   * The field named regionsProvider receives a RegionRepository.
   */
  public static void injectRegionsProvider(TestUtilsListFragment testUtilsListFragment,
      RegionRepository regionsProvider) {
    testUtilsListFragment.regionsProvider = regionsProvider;
  }

  /**
   * The field named onboardingControl holds the OnboardingStorage instance.
   */
  public static void injectOnboardingControl(TestUtilsListFragment testUtilsListFragment,
      OnboardingStorage onboardingControl) {
    testUtilsListFragment.onboardingControl = onboardingControl;
  }

  public static void injectAuthProvider(TestUtilsListFragment testUtilsListFragment,
      AuthProviderContract authProvider) {
    testUtilsListFragment.authProvider = authProvider;
  }

  /**
   * The field named holidayProvider receives a HolidayPresenter instance.
   */
  public static void injectHolidayProvider(TestUtilsListFragment testUtilsListFragment,
      HolidayPresenter holidayProvider) {
    testUtilsListFragment.holidayProvider = holidayProvider;
  }

  /**
   * The field named pushTokenProvider holds a PushTokenManager.
   */
  public static void injectPushTokenProvider(
      TestUtilsListFragment testUtilsListFragment, PushTokenManager pushTokenProvider) {
    testUtilsListFragment.pushTokenProvider = pushTokenProvider;
  }

  public static void injectClipBoardProvider(TestUtilsListFragment testUtilsListFragment,
      ClipboardProvider clipBoardProvider) {
    testUtilsListFragment.clipBoardProvider = clipBoardProvider;
  }

  public static void injectExperimentsConfigProvider(
      TestUtilsListFragment testUtilsListFragment,
      ExperimentsConfigProvider experimentsConfigProvider) {
    testUtilsListFragment.experimentsConfigProvider = experimentsConfigProvider;
  }

  /**
   * The chat field holds the ChatMessengerFacade instance.
   */
  public static void injectChat(TestUtilsListFragment testUtilsListFragment,
      ChatMessengerFacade chat) {
    testUtilsListFragment.chat = chat;
  }

  /**
   * The field named userSettingsProvider holds the AppDatabase itself.
   */
  public static void injectUserSettingsProvider(
      TestUtilsListFragment testUtilsListFragment,
      AppDatabase userSettingsProvider) {
    testUtilsListFragment.userSettingsProvider = userSettingsProvider;
  }

  /**
   * The field named appConfigProvider receives an AppConfigRepository.
   */
  public static void injectAppConfigProvider(TestUtilsListFragment testUtilsListFragment,
      AppConfigRepository appConfigProvider) {
    testUtilsListFragment.appConfigProvider = appConfigProvider;
  }

  public static void injectCountryProvider(TestUtilsListFragment testUtilsListFragment,
      CountryProviderContract countryProvider) {
    testUtilsListFragment.countryProvider = countryProvider;
  }

  /**
   * Stores the remote config contract; the same type is also injected into OverrideConfigFragment.
   */
  public static void injectFirebaseConfigProvider(
      TestUtilsListFragment testUtilsListFragment,
      FirebaseConfigProviderContract firebaseConfigProvider) {
    testUtilsListFragment.firebaseConfigProvider = firebaseConfigProvider;
  }

  public static void injectTranslationsProvider(
      TestUtilsListFragment testUtilsListFragment, TranslationsProvider translationsProvider) {
    testUtilsListFragment.translationsProvider = translationsProvider;
  }

  /**
   * Last of the sixteen setters; like the rest, it stores its argument without checks.
   */
  public static void injectSurveyProvider(TestUtilsListFragment testUtilsListFragment,
      SurveyProviderContract surveyProvider) {
    testUtilsListFragment.surveyProvider = surveyProvider;
  }
}
