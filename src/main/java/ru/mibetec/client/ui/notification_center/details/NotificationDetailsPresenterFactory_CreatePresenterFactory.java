/*
 * Turns six providers into a NotificationDetailsPresenter for Dagger. The constructor and create
 * store them, and get resolves each one and casts it. The static
 * provideNotificationDetailsPresenter then passes the interactor, strings, fragment, clipboard,
 * date formatter and currency formatter to the module's createPresenter. The module's result goes
 * through Preconditions, so a null presenter stops at this factory. Unlike the other presenter
 * factories here, it implements the typed Factory, so get needs no cast by its caller.
 */
package ru.mibetec.client.ui.notification_center.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import clipboard.ClipboardProvider;

import currency.input.CurrencyFormatProvider;

import javax.inject.Provider;

import strings.StringProvider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.client.model.notification_center.NotificationCenterInteractor;

/**
 * Builds a NotificationDetailsPresenter from six providers and the module that knows how to
 * construct it. The field names do not match what each provider supplies; the casts in get()
 * decide that.
 */
public final class NotificationDetailsPresenterFactory_CreatePresenterFactory implements Factory<NotificationDetailsPresenter> {
  /**
   * The module whose createPresenter builds the presenter; this class adds only lookup, casting
   * and the null check.
   */
  private final NotificationDetailsPresenterFactory module;

  /**
   * Supplies the NotificationCenterInteractor, the first value handed to createPresenter.
   */
  private final Provider notificationProvider;

  private final Provider navigatorProvider;

  /**
   * Supplies the NotificationDetailsFragment, the one provider whose name matches what it is cast
   * to.
   */
  private final Provider fragmentProvider;

  /**
   * Supplies the ClipboardProvider, despite its name, as the cast in get requires.
   */
  private final Provider resourceFormatterProvider;

  /**
   * Supplies the DateFormatterContract, passed fifth to createPresenter.
   */
  private final Provider dateFormatterProvider;

  private final Provider schedulerProvider;

  /**
   * The order of parameters here must match the order of arguments in create() and in the
   * generated graph. All six are Provider, so a swap still compiles and only fails with a
   * ClassCastException inside get().
   */
  public NotificationDetailsPresenterFactory_CreatePresenterFactory(NotificationDetailsPresenterFactory module,
      Provider notificationProvider, Provider navigatorProvider,
      Provider fragmentProvider, Provider resourceFormatterProvider,
      Provider dateFormatterProvider, Provider schedulerProvider) {
    // Fields are assigned in parameter order. Renaming them is harmless, but reordering the
    // parameters changes which object each cast in get receives.
    this.module = module;
    this.notificationProvider = notificationProvider;
    this.navigatorProvider = navigatorProvider;
    this.fragmentProvider = fragmentProvider;
    this.resourceFormatterProvider = resourceFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static entry point used by the generated component. It only forwards its arguments, so the
   * same ordering rule as the constructor applies.
   */
  public static NotificationDetailsPresenterFactory_CreatePresenterFactory create(NotificationDetailsPresenterFactory module,
      Provider notificationProvider, Provider navigatorProvider,
      Provider fragmentProvider, Provider resourceFormatterProvider,
      Provider dateFormatterProvider, Provider schedulerProvider) {
    return new NotificationDetailsPresenterFactory_CreatePresenterFactory(
        module,
        notificationProvider,
        navigatorProvider,
        fragmentProvider,
        resourceFormatterProvider,
        dateFormatterProvider,
        schedulerProvider);
  }

  /**
   * Static so a component can build the presenter directly, without holding a factory instance.
   * The module's createPresenter does the actual construction.
   */
  public static NotificationDetailsPresenter provideNotificationDetailsPresenter(
      NotificationDetailsPresenterFactory module,
      NotificationCenterInteractor notificationCenterInteractor, StringProvider stringProvider,
      NotificationDetailsFragment fragment, ClipboardProvider clipboardProvider,
      DateFormatterContract dateFormatter, CurrencyFormatProvider currencyFormatProvider) {
    // A null from createPresenter throws NullPointerException here, with Dagger's provides-method
    // message, instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(notificationCenterInteractor, stringProvider, fragment, clipboardProvider, dateFormatter, currencyFormatProvider));
  }

  @Override
  public NotificationDetailsPresenter get() {
    // Each provider is read in argument position and cast to the type that position needs:
    // navigatorProvider feeds the StringProvider and schedulerProvider feeds the
    // CurrencyFormatProvider. Reordering fields or arguments breaks this only at runtime. A new
    // presenter is built on every call, because nothing here caches it.
    return provideNotificationDetailsPresenter(module, (NotificationCenterInteractor) notificationProvider.get(), (StringProvider) navigatorProvider.get(), (NotificationDetailsFragment) fragmentProvider.get(), (ClipboardProvider) resourceFormatterProvider.get(), (DateFormatterContract) dateFormatterProvider.get(), (CurrencyFormatProvider) schedulerProvider.get());
  }
}
