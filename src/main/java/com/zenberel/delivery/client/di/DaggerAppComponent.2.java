/*
 * Wires an app-wide dependency graph and hands out per-instance injectors for two fragment types
 * and an InjectionTarget. AppComponentImpl keeps many InstanceProvider fields and builds objects
 * on demand by calling get() on the providers it needs, then passing the results to module methods
 * or constructors. Each nested factory holds the same AppComponentImpl and passes it into every
 * subcomponent it creates, so all of them read the one set of app-level providers. The dispatching
 * injector is built over a class-keyed map of injector factories.
 */
package com.zenberel.delivery.client.di;

import android.app.Application;

import buildinfo.AppConfig;
import appstorage.AppStorage;
import com.talledor.base.jsonstorage.JsonStorage;
import com.google.common.collect.ImmutableMap;
import configsource.ConfigSource;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import formatoptions.FormatOptions;
import formatter.AppFormatter;
import injection.InjectionTarget;
import provision.InstanceProvider;
import region.RegionSettings;
import remotesettings.RemoteSettings;
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;
import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresentationModule;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

public abstract class DaggerAppComponent {

  /**
   * Turns a WebViewFragment into its own subcomponent that is tied to the shared app component.
   */
  private static final class WebViewFragmentSubcomponentFactory implements WebViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((WebViewFragment) instance);
    }

    public WebViewFragmentSubcomponent createSubcomponent(WebViewFragment fragment) {
      // Throws NullPointerException on a null fragment, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      // A new WebViewPresentationModule is made on every call, so no two subcomponents share
      // module state. Only appComponentImpl is shared between them.
      return new WebViewFragmentSubcomponentImpl(appComponentImpl, new WebViewPresentationModule(), fragment);
    }

    /**
     * The constructor is private, so only code inside DaggerAppComponent can create this factory
     * and choose which app component it binds to.
     */
    private WebViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Does the same job as the WebView factory, but for StandaloneSurveyFragment and its
   * presentation module.
   */
  private static final class StandaloneSurveyFragmentSubcomponentFactory implements StandaloneSurveyFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AndroidInjector create(Object instance) {
      // A wrong argument type throws ClassCastException. A null argument reaches
      // createSubcomponent and fails there.
      return createSubcomponent((StandaloneSurveyFragment) instance);
    }

    public StandaloneSurveyFragmentSubcomponent createSubcomponent(StandaloneSurveyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each call gets its own StandaloneSurveyPresentationModule alongside the shared app
      // component.
      return new StandaloneSurveyFragmentSubcomponentImpl(appComponentImpl, new StandaloneSurveyPresentationModule(), fragment);
    }

    private StandaloneSurveyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Builds subcomponents for InjectionTarget. Unlike the two fragment factories, it passes no
   * presentation module.
   */
  private static final class InjectionTargetSubcomponentFactory implements InjectionTargetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((InjectionTarget) instance);
    }

    public InjectionTargetSubcomponent createSubcomponent(InjectionTarget target) {
      Preconditions.checkNotNull(target);
      // Only the app component and the target go in. Anything else the subcomponent needs must
      // come from appComponentImpl.
      return new InjectionTargetSubcomponentImpl(appComponentImpl, target);
    }

    private InjectionTargetSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Root graph object that implements AppComponent. The private helpers below each build a fresh
   * object on every call, with no caching at this level. Whether those objects are shared depends
   * on what the providers' get() returns.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * These provider fields are not final. Every provider a helper reads must be assigned before
     * that helper runs, or get() on a null field throws NullPointerException.
     */
    private InstanceProvider bindingProvider1;

    private InstanceProvider bindingProvider2;

    private InstanceProvider bindingProvider3;

    private InstanceProvider bindingProvider4;

    private InstanceProvider dateFormatterProvider;

    private InstanceProvider bindingProvider5;

    private InstanceProvider bindingProvider6;

    private InstanceProvider jsonStorageProvider;

    private InstanceProvider bindingProvider7;

    private InstanceProvider configSourceProvider;

    private InstanceProvider bindingProvider8;

    private InstanceProvider firebaseConfigProvider;

    private InstanceProvider bindingProvider9;

    private InstanceProvider bindingProvider10;

    private InstanceProvider bindingProvider11;

    private InstanceProvider bindingProvider12;

    private InstanceProvider bindingProvider13;

    private InstanceProvider bindingProvider14;

    private InstanceProvider bindingProvider15;

    private InstanceProvider bindingProvider16;

    private InstanceProvider bindingProvider17;

    private InstanceProvider bindingProvider18;

    private InstanceProvider bindingProvider19;

    private InstanceProvider bindingProvider20;

    private InstanceProvider bindingProvider21;

    private InstanceProvider bindingProvider22;

    private InstanceProvider bindingProvider23;

    private InstanceProvider bindingProvider24;

    private InstanceProvider bindingProvider25;

    private InstanceProvider bindingProvider26;

    private InstanceProvider bindingProvider27;

    private InstanceProvider bindingProvider28;

    private InstanceProvider bindingProvider29;

    private InstanceProvider bindingProvider30;

    private InstanceProvider bindingProvider31;

    private InstanceProvider bindingProvider32;

    private InstanceProvider bindingProvider33;

    private InstanceProvider bindingProvider34;

    private InstanceProvider bindingProvider35;

    private InstanceProvider bindingProvider36;

    private InstanceProvider bindingProvider37;

    private InstanceProvider bindingProvider38;

    private InstanceProvider bindingProvider39;

    private InstanceProvider bindingProvider40;

    private InstanceProvider bindingProvider41;

    private InstanceProvider bindingProvider42;

    private InstanceProvider bindingProvider43;

    private InstanceProvider bindingProvider44;

    private InstanceProvider bindingProvider45;

    private InstanceProvider bindingProvider46;

    private InstanceProvider bindingProvider47;

    private InstanceProvider bindingProvider48;

    private InstanceProvider bindingProvider49;

    private InstanceProvider bindingProvider50;

    private InstanceProvider bindingProvider51;

    private InstanceProvider bindingProvider52;

    private InstanceProvider bindingProvider53;

    private InstanceProvider bindingProvider54;

    private InstanceProvider bindingProvider55;

    private InstanceProvider bindingProvider56;

    private InstanceProvider bindingProvider57;

    private InstanceProvider bindingProvider58;

    private InstanceProvider bindingProvider59;

    private InstanceProvider bindingProvider60;

    private InstanceProvider bindingProvider61;

    private InstanceProvider bindingProvider62;

    private InstanceProvider bindingProvider63;

    private InstanceProvider bindingProvider64;

    private InstanceProvider bindingProvider65;

    private InstanceProvider bindingProvider66;

    private InstanceProvider bindingProvider67;

    private InstanceProvider bindingProvider68;

    private InstanceProvider bindingProvider69;

    private InstanceProvider bindingProvider70;

    private InstanceProvider bindingProvider71;

    private InstanceProvider bindingProvider72;

    private InstanceProvider bindingProvider73;

    private InstanceProvider bindingProvider74;

    private InstanceProvider bindingProvider75;

    private InstanceProvider bindingProvider76;

    private InstanceProvider bindingProvider77;

    private InstanceProvider bindingProvider78;

    private InstanceProvider bindingProvider79;

    private InstanceProvider bindingProvider80;

    private InstanceProvider bindingProvider81;

    private InstanceProvider bindingProvider82;

    private InstanceProvider currencyFormatUtilsProvider;

    private InstanceProvider bindingProvider83;

    private InstanceProvider regionSettingsProvider;

    private InstanceProvider bindingProvider84;

    private InstanceProvider bindingProvider85;

    private InstanceProvider bindingProvider86;

    private InstanceProvider bindingProvider87;

    private InstanceProvider bindingProvider88;

    private InstanceProvider bindingProvider89;

    /**
     * Points to this same object. The factories and subcomponent constructors take an
     * AppComponentImpl, and this is the reference they receive.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Passed directly to AppStorageModule.provideAppStorage, together with the JSON storage from
     * its provider.
     */
    private final Application application;

    private final AppDependencies appDependencies;

    /**
     * Reads the current ConfigSource and lets AppConfigModule derive the AppConfig. Two calls
     * produce two AppConfig results, even if the ConfigSource provider returns the same instance
     * both times.
     */
    private AppConfig appConfig() {
      return AppConfigModule.provideAppConfig((ConfigSource) configSourceProvider.get());
    }

    /**
     * Takes three values from providers and one new FormatOptions. The casts assume each provider
     * yields the named type; a mismatch surfaces as ClassCastException here, not when the
     * providers are set up.
     */
    private AppFormatter appFormatter() {
      // The arguments follow the AppFormatter constructor order: currency utils, date formatter,
      // options, then region settings.
      return new AppFormatter((CurrencyFormatUtils) currencyFormatUtilsProvider.get(), (DateFormatter) dateFormatterProvider.get(),
          new FormatOptions(), (RegionSettings) regionSettingsProvider.get());
    }

    /**
     * Hands the Firebase-backed config provider's value to RemoteSettingsModule. The value is cast
     * to FirebaseConfigProviderContract, so the provider must yield that contract type.
     */
    private RemoteSettings remoteSettings() {
      return RemoteSettingsModule.provideRemoteSettings((FirebaseConfigProviderContract) firebaseConfigProvider.get());
    }

    /**
     * Combines the Application with the provided JsonStorage through AppStorageModule. The module
     * receives whatever JsonStorage the provider returns on this call.
     */
    private AppStorage appStorage() {
      return AppStorageModule.provideAppStorage(application, (JsonStorage) jsonStorageProvider.get());
    }

    /**
     * Each call builds a new DispatchingAndroidInjector over the map that
     * injectorFactoriesByClass() returns. A class can be injected only if a factory is registered
     * for it in that map.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      // Injector factories are keyed by class only; the string-keyed map stays empty.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesByClass(), ImmutableMap.of());
    }
  }
}
