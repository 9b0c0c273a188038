/*
 * Builds the client phone presenter as a Dagger Factory from a
 * ComposeOrderClientPhonePresenterFactory held as module, plus two raw Providers. get casts a
 * ComposeOrderForm and a StringProvider out of the providers and hands them to createPresenter.
 * createPresenter calls the module's createPresenter and rejects a null result with
 * NullPointerException.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.local.ComposeOrderForm;

import strings.StringProvider;

public final class ClientPhonePresenterFactory implements Factory<ComposeOrderClientPhonePresenter> {
  private final ComposeOrderClientPhonePresenterFactory module;

  private final Provider formProvider;

  private final Provider contextProvider;

  public ClientPhonePresenterFactory(ComposeOrderClientPhonePresenterFactory module,
      Provider formProvider,
      Provider contextProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ComposeOrderClientPhonePresenter get() {
    // Nothing is cached here: each call reads both providers and invokes the module again. A
    // provider yielding the wrong type throws ClassCastException at the cast.
    return createPresenter(module, (ComposeOrderForm) formProvider.get(), (StringProvider) contextProvider.get());
  }

  public static ClientPhonePresenterFactory create(
      ComposeOrderClientPhonePresenterFactory module,
      Provider formProvider,
      Provider contextProvider) {
    return new ClientPhonePresenterFactory(module, formProvider, contextProvider);
  }

  public static ComposeOrderClientPhonePresenter createPresenter(ComposeOrderClientPhonePresenterFactory instance, ComposeOrderForm form, StringProvider sp) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(form, sp));
  }
}
