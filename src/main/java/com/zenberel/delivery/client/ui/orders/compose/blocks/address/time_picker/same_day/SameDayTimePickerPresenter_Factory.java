/*
 * Creates a SameDayTimePickerPresenter on each get() by fetching four values from stored
 * providers, casting them to the module's createPresenter parameter types and passing them through
 * the static provide method, which rejects null. create() and the constructor only store
 * references, so providers are first called in get(). No result is cached, so repeated get() calls
 * ask the module again.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatterContract;

import strings.StringProvider;

@SuppressWarnings("all")
public final class SameDayTimePickerPresenter_Factory implements Factory<SameDayTimePickerPresenter> {
  private final SameDayTimePickerPresenterFactory presenterModule;

  private final Provider fragmentProvider;

  private final Provider deliveryIntervalProvider;

  private final Provider dateFormatterProvider;

  /**
   * Its value is cast to StringProvider, the last createPresenter argument.
   */
  private final Provider interactorProvider;

  public SameDayTimePickerPresenter_Factory(
      SameDayTimePickerPresenterFactory presenterModule,
      Provider fragmentProvider,
      Provider deliveryIntervalProvider,
      Provider dateFormatterProvider,
      Provider interactorProvider) {
    this.presenterModule = presenterModule;
    this.fragmentProvider = fragmentProvider;
    this.deliveryIntervalProvider = deliveryIntervalProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Equivalent to the constructor; no provider is called yet.
   */
  public static SameDayTimePickerPresenter_Factory create(
      SameDayTimePickerPresenterFactory presenterModule,
      Provider fragmentProvider,
      Provider deliveryIntervalProvider,
      Provider dateFormatterProvider,
      Provider interactorProvider) {
    return new SameDayTimePickerPresenter_Factory(presenterModule, fragmentProvider, deliveryIntervalProvider, dateFormatterProvider, interactorProvider);
  }

  public static SameDayTimePickerPresenter provideSameDayTimePickerPresenter(
      SameDayTimePickerPresenterFactory instance,
      SameDayTimePickerFragment sameDayTimePickerFragment,
      DeliveryIntervalProvider deliveryIntervalProvider,
      DateFormatterContract dateFormatterContract,
      StringProvider stringProvider) {
    // A null from createPresenter makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(sameDayTimePickerFragment, deliveryIntervalProvider, dateFormatterContract, stringProvider));
  }

  @Override
  public SameDayTimePickerPresenter get() {
    // Argument order must match createPresenter: fragment, intervals, date formatter, strings; a
    // provider supplying another type fails with ClassCastException at this line.
    return provideSameDayTimePickerPresenter(presenterModule, (SameDayTimePickerFragment) fragmentProvider.get(), (DeliveryIntervalProvider) deliveryIntervalProvider.get(), (DateFormatterContract) dateFormatterProvider.get(), (StringProvider) interactorProvider.get());
  }
}
