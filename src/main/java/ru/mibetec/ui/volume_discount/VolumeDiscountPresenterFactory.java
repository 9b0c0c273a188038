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

  // The field names do not match the types cast in get(). This one yields an ApiTemplateFormatter
  // and eventLogger yields a StringProvider, so check the casts before renaming.
  private final p8.a_2 volumeDiscountProvider;

  private final p8.a_2 discountStatsProvider;

  private final p8.a_2 pushHandler;

  private final p8.a_2 eventLogger;

  public VolumeDiscountPresenterFactory(VolumeDiscountPresenterProvider module,
      p8.a_2 volumeDiscountProvider,
      p8.a_2 discountStatsProvider, p8.a_2 pushHandler,
      p8.a_2 eventLogger) {
    this.module = module;
    this.volumeDiscountProvider = volumeDiscountProvider;
    this.discountStatsProvider = discountStatsProvider;
    this.pushHandler = pushHandler;
    this.eventLogger = eventLogger;
  }

  @Override
  public VolumeDiscountPresenter  get() {
    // The argument order must match createPresenter; a provider wired to the wrong slot fails here
    // with a ClassCastException.
    return providePresenter(module, (VolumeDiscountProvider) volumeDiscountProvider.get(), (ApiTemplateFormatter) discountStatsProvider.get(), (GlobalPushHandlerContract) pushHandler.get(), (StringProvider) eventLogger.get());
  }

  public static VolumeDiscountPresenterFactory create(VolumeDiscountPresenterProvider module,
      p8.a_2 volumeDiscountProvider,
      p8.a_2 discountStatsProvider, p8.a_2 pushHandler,
      p8.a_2 eventLogger) {
    return new VolumeDiscountPresenterFactory(module, volumeDiscountProvider, discountStatsProvider, pushHandler, eventLogger);
  }

  public static VolumeDiscountPresenter providePresenter(VolumeDiscountPresenterProvider instance,
      VolumeDiscountProvider volumeDiscountProvider, ApiTemplateFormatter discountStatsProvider,
      GlobalPushHandlerContract pushHandler, StringProvider eventLogger) {
    // A null presenter from the module is rejected here rather than injected.
    return dagger.internal.Preconditions.e(
          instance.createPresenter(volumeDiscountProvider, discountStatsProvider, pushHandler, eventLogger));
  }
}
