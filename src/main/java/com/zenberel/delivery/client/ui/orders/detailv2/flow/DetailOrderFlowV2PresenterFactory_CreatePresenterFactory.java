/*
 * Dagger factory for the order details flow presenter. It keeps the module and nine untyped
 * providers; get resolves all nine, casts their values and passes them with the module to
 * providePresenter, which calls the module's createPresenter and rejects a null result. Because
 * every provider has the raw Provider type, nothing catches a provider wired to the wrong position
 * until get casts its value.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import maintenance.MaintenanceInteractor;

import notification.NotificationPermissionRepository;

import strings.StringProvider;

import ru.mibetec.client.model.white_label.WhiteLabelConfig;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.brivavan.ComposeOrderRepository;
import ru.mibetec.model.order.OrderService;

/**
 * Produces a new DetailOrderFlowV2Presenter on each get call, built by the module from ten
 * resolved dependencies.
 */
public final class DetailOrderFlowV2PresenterFactory_CreatePresenterFactory implements Factory {
  /**
   * The module whose createPresenter builds the presenter; every get passes it on to
   * providePresenter.
   */
  private final DetailOrderFlowV2PresenterFactory module;

  /**
   * First argument of createPresenter: the flow fragment.
   */
  private final Provider fragmentProvider;

  /**
   * Second argument: the DetailOrderFlowRouter.
   */
  private final Provider routerProvider;

  /**
   * Third argument of createPresenter.
   */
  private final Provider eventsProvider;

  /**
   * Fourth argument: the ComposeOrderRepository.
   */
  private final Provider composeOrderProvider;

  /**
   * Fifth argument: the OrderService.
   */
  private final Provider orderProvider;

  /**
   * Sixth argument of createPresenter.
   */
  private final Provider contextProvider;

  /**
   * Seventh argument: the AppConfigRepository.
   */
  private final Provider appConfigProvider;

  /**
   * Eighth argument: the WhiteLabelConfig.
   */
  private final Provider whiteLabelProvider;

  /**
   * Ninth and last argument of createPresenter.
   */
  private final Provider trackerProvider;

  /**
   * Only stores the module and providers; every dependency is resolved fresh on each get call.
   */
  public DetailOrderFlowV2PresenterFactory_CreatePresenterFactory(DetailOrderFlowV2PresenterFactory module,
      Provider fragmentProvider, Provider routerProvider,
      Provider eventsProvider, Provider composeOrderProvider,
      Provider orderProvider, Provider contextProvider,
      Provider appConfigProvider, Provider whiteLabelProvider,
      Provider trackerProvider) {
    // Stored as given with no null checks, so every provider must be non-null before get runs.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.eventsProvider = eventsProvider;
    this.composeOrderProvider = composeOrderProvider;
    this.orderProvider = orderProvider;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.whiteLabelProvider = whiteLabelProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Nothing is cached here: each call resolves all nine providers, casts each value and runs
   * createPresenter again, so reuse of one presenter is not done by this class.
   */
  @Override
  public DetailOrderFlowV2Presenter get() {
    // Each provider is read once per call and cast to the type its position in the argument list
    // expects, so the cast order must match the providePresenter parameters; a provider wired to
    // the wrong slot fails with a ClassCastException. The provider names do not match what they
    // supply: eventsProvider gives the MaintenanceInteractor, contextProvider the StringProvider
    // and trackerProvider the NotificationPermissionRepository.
    return providePresenter(module, (DetailOrderFlowV2Fragment) fragmentProvider.get(), (DetailOrderFlowRouter) routerProvider.get(), (MaintenanceInteractor) eventsProvider.get(), (ComposeOrderRepository) composeOrderProvider.get(), (OrderService) orderProvider.get(), (StringProvider) contextProvider.get(), (AppConfigRepository) appConfigProvider.get(), (WhiteLabelConfig) whiteLabelProvider.get(), (NotificationPermissionRepository) trackerProvider.get());
  }

  /**
   * Builds the presenter straight from the module with already resolved dependencies, skipping
   * every provider lookup.
   */
  public static DetailOrderFlowV2Presenter providePresenter(DetailOrderFlowV2PresenterFactory instance,
      DetailOrderFlowV2Fragment fragment, DetailOrderFlowRouter router,
      MaintenanceInteractor events, ComposeOrderRepository composeOrderRepository,
      OrderService orderService, StringProvider context,
      AppConfigRepository appConfigRepository, WhiteLabelConfig whiteLabelConfig,
      NotificationPermissionRepository notificationPermissionRepository) {
    // Rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, router, events, composeOrderRepository, orderService, context, appConfigRepository, whiteLabelConfig, notificationPermissionRepository));
  }

  /**
   * Static entry point equal to the constructor; the argument order must match it exactly, since
   * all providers share one type and a swap is not caught until the casts in get.
   */
  public static DetailOrderFlowV2PresenterFactory_CreatePresenterFactory create(DetailOrderFlowV2PresenterFactory module,
      Provider fragmentProvider, Provider routerProvider,
      Provider eventsProvider, Provider composeOrderProvider,
      Provider orderProvider, Provider contextProvider,
      Provider appConfigProvider, Provider whiteLabelProvider,
      Provider trackerProvider) {
    // Plain pass-through to the constructor, keeping the same argument order.
    return new DetailOrderFlowV2PresenterFactory_CreatePresenterFactory(module, fragmentProvider, routerProvider, eventsProvider, composeOrderProvider, orderProvider, contextProvider, appConfigProvider, whiteLabelProvider, trackerProvider);
  }
}
