/*
 * Builds a VolumeDiscountPresenter for Dagger from a VolumeDiscountPresenterProvider module and
 * four raw javax.inject providers. The create method or the constructor stores the module and the
 * providers. Each get call pulls one value from every provider, casts it to its expected type and
 * hands them all to providePresenter. providePresenter calls the module's createPresenter and
 * passes the result through Dagger's checkNotNullFromProvides, which throws a NullPointerException
 * when the module returns null. Callers that already hold the four dependencies can call
 * providePresenter directly and skip the providers.
 */
package ru.mibetec.ui.volume_discount;

import app.template.ApiTemplateFormatter;
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract;
import ru.mibetec.model.volume_discount.VolumeDiscountProvider;
import strings.StringProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VolumeDiscountPresenterFactory implements dagger.internal.Factory<VolumeDiscountPresenter> {
  private final VolumeDiscountPresenterProvider module;

  private final javax.inject.Provider volumeDiscountProvider;

  private final javax.inject.Provider discountStatsProvider;

  private final javax.inject.Provider pushHandler;

  private final javax.inject.Provider eventLogger;

  public VolumeDiscountPresenterFactory(VolumeDiscountPresenterProvider module,
      javax.inject.Provider volumeDiscountProvider,
      javax.inject.Provider discountStatsProvider, javax.inject.Provider pushHandler,
      javax.inject.Provider eventLogger) {
    this.module = module;
    this.volumeDiscountProvider = volumeDiscountProvider;
    this.discountStatsProvider = discountStatsProvider;
    this.pushHandler = pushHandler;
    this.eventLogger = eventLogger;
  }

  @Override
  public VolumeDiscountPresenter  get() {
    // The providers are raw, so each type is checked only by these casts at runtime, and a wrong
    // type throws ClassCastException. discountStatsProvider must yield an ApiTemplateFormatter and
    // eventLogger a StringProvider, in the argument order providePresenter takes.
    return providePresenter(module, (VolumeDiscountProvider) volumeDiscountProvider.get(), (ApiTemplateFormatter) discountStatsProvider.get(), (GlobalPushHandlerContract) pushHandler.get(), (StringProvider) eventLogger.get());
  }

  public static VolumeDiscountPresenterFactory create(VolumeDiscountPresenterProvider module,
      javax.inject.Provider volumeDiscountProvider,
      javax.inject.Provider discountStatsProvider, javax.inject.Provider pushHandler,
      javax.inject.Provider eventLogger) {
    return new VolumeDiscountPresenterFactory(module, volumeDiscountProvider, discountStatsProvider, pushHandler, eventLogger);
  }

  public static VolumeDiscountPresenter providePresenter(VolumeDiscountPresenterProvider instance,
      VolumeDiscountProvider volumeDiscountProvider, ApiTemplateFormatter discountStatsProvider,
      GlobalPushHandlerContract pushHandler, StringProvider eventLogger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
          instance.createPresenter(volumeDiscountProvider, discountStatsProvider, pushHandler, eventLogger));
  }
}
