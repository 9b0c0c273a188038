/*
 * Builds NotificationCenterPagePresenter instances by resolving six providers and handing the
 * results, together with a fixed module instance, to the module's notificationCenterPagePresenter
 * method. The static create wraps the module and providers into a factory without resolving
 * anything. Each get() call resolves every provider again and calls providePresenter. That static
 * method runs the module call and rejects a null result, so get() never returns null. The factory
 * stores no presenter, so whether repeated get() calls share one presenter depends only on the
 * module and the providers.
 */
package ru.mibetec.client.ui.notification_center.page;

import clipboard.ClipboardProvider;
import currency.input.CurrencyFormatProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import strings.StringProvider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.client.model.notification_center.NotificationCenterInteractor;

/** Factory class for {@link NotificationCenterPagePresenter}. */
public final class NotificationCenterPagePresenter_Factory implements Factory<NotificationCenterPagePresenter> {
  /**
   * Held directly rather than through a Provider, so every get() call passes this same module
   * instance.
   */
  private final NotificationCenterPagePresentationModule presentationModule;

  /**
   * Providers are resolved only inside get(), so a dependency is looked up each time a presenter
   * is built, not when the factory is created.
   */
  private final Provider<NotificationCenterInteractor> interactorProvider;

  private final Provider<StringProvider> featureProvider;

  private final Provider<NotificationCenterPageFragment> fragmentProvider;

  private final Provider<ClipboardProvider> navigatorProvider;

  private final Provider<DateFormatterContract> dateFormatterProvider;

  private final Provider<CurrencyFormatProvider> resourceProvider;

  public NotificationCenterPagePresenter_Factory(
      NotificationCenterPagePresentationModule presentationModule,
      Provider<NotificationCenterInteractor> interactorProvider,
      Provider<StringProvider> featureProvider,
      Provider<NotificationCenterPageFragment> fragmentProvider,
      Provider<ClipboardProvider> navigatorProvider,
      Provider<DateFormatterContract> dateFormatterProvider,
      Provider<CurrencyFormatProvider> resourceProvider) {
    this.presentationModule = presentationModule;
    this.interactorProvider = interactorProvider;
    this.featureProvider = featureProvider;
    this.fragmentProvider = fragmentProvider;
    this.navigatorProvider = navigatorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public NotificationCenterPagePresenter get() {
    // Dependencies are resolved in parameter order and passed by position, so the argument order
    // here must match the parameter order of providePresenter and of the module method.
    return providePresenter(
        presentationModule,
        interactorProvider.get(),
        featureProvider.get(),
        fragmentProvider.get(),
        navigatorProvider.get(),
        dateFormatterProvider.get(),
        resourceProvider.get());
  }

  /**
   * Same as the constructor; nothing is resolved until get() is called.
   */
  public static NotificationCenterPagePresenter_Factory create(
      NotificationCenterPagePresentationModule presentationModule,
      Provider<NotificationCenterInteractor> interactorProvider,
      Provider<StringProvider> featureProvider,
      Provider<NotificationCenterPageFragment> fragmentProvider,
      Provider<ClipboardProvider> navigatorProvider,
      Provider<DateFormatterContract> dateFormatterProvider,
      Provider<CurrencyFormatProvider> resourceProvider) {
    return new NotificationCenterPagePresenter_Factory(
        presentationModule,
        interactorProvider,
        featureProvider,
        fragmentProvider,
        navigatorProvider,
        dateFormatterProvider,
        resourceProvider);
  }

  public static NotificationCenterPagePresenter providePresenter(
      NotificationCenterPagePresentationModule instance,
      NotificationCenterInteractor interactor,
      StringProvider featureProvider,
      NotificationCenterPageFragment fragment,
      ClipboardProvider navigatorProvider,
      DateFormatterContract dateFormatter,
      CurrencyFormatProvider resourceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of passing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.notificationCenterPagePresenter(interactor, featureProvider, fragment, navigatorProvider, dateFormatter, resourceProvider));
  }
}
