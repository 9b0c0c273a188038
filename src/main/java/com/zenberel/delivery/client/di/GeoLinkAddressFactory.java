/*
 * Provides GeoLinkAddressFlowDependencies by asking UiModule for its geo link address presenter.
 * The module is held from construction onward, and get forwards to the static provider method,
 * which checks the result for null.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressFlowDependencies;

import dagger.internal.Preconditions;

public final class GeoLinkAddressFactory implements dagger.internal.Factory {
  private final UiModule component;

  public GeoLinkAddressFactory(UiModule component) {
    this.component = component;
  }

  /**
   * Does the same as the constructor; either one yields a ready factory.
   */
  public static GeoLinkAddressFactory create(UiModule component) {
    return new GeoLinkAddressFactory(component);
  }

  public static GeoLinkAddressFlowDependencies provideGeoLinkAddress(UiModule component) {
    // The presenter is returned as GeoLinkAddressFlowDependencies; get performs no caching.
    return Preconditions.checkNotNullFromProvides(component.provideGeoLinkAddressPresenter());
  }

  @Override
  public GeoLinkAddressFlowDependencies get() {
    return provideGeoLinkAddress(component);
  }
}
