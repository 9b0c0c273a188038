/*
 * Dagger factory for RearrangeAddressPresenter. get() fetches a RearrangeAddressFragment and a
 * StringProvider from two raw providers and casts them, then has providePresenter build the
 * presenter through the module. The providers and the module are consulted again on every get(),
 * and nothing is cached.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

public final class RearrangeAddressPresenter_Factory
  implements Factory
{
  private final RearrangeAddressPresenterFactory module;
  private final Provider fragmentProvider;
  private final Provider orderProvider;

  public RearrangeAddressPresenter_Factory(RearrangeAddressPresenterFactory module, Provider fragmentProvider, Provider orderProvider)
  {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orderProvider = orderProvider;
  }

  @Override
  public RearrangeAddressPresenter get()
  {
    // orderProvider supplies the StringProvider. A binding of another type throws
    // ClassCastException at this cast, and a null provider throws NullPointerException.
    return providePresenter(this.module, (RearrangeAddressFragment)this.fragmentProvider.get(), (StringProvider)this.orderProvider.get());
  }

  public static RearrangeAddressPresenter_Factory create(RearrangeAddressPresenterFactory module, Provider fragmentProvider, Provider orderProvider)
  {
    return new RearrangeAddressPresenter_Factory(module, fragmentProvider, orderProvider);
  }

  /**
   * The module builds the presenter. Its result goes through Preconditions.checkNotNullFromProvides before being
   * returned.
   */
  public static RearrangeAddressPresenter providePresenter(RearrangeAddressPresenterFactory module, RearrangeAddressFragment fragment, StringProvider stringProvider)
  {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, stringProvider));
  }
}
