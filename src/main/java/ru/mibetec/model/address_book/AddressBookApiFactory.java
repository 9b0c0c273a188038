/*
 * Dagger factory that builds an AddressBook: get() resolves an ApiFactory from the raw provider
 * and passes it to AddressBookModule.createProvider. Every get() calls the module again, so any
 * sharing of the result is left to the caller.
 */
package ru.mibetec.model.address_book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

public final class AddressBookApiFactory implements Factory<AddressBook> {
  private final AddressBookModule module;

  private final Provider apiProvider;

  public AddressBookApiFactory(AddressBookModule module, Provider apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressBook get() {
    return provideAddressBook(module, (ApiFactory) apiProvider.get());
  }

  public static AddressBookApiFactory create(AddressBookModule module,
      Provider apiProvider) {
    return new AddressBookApiFactory(module, apiProvider);
  }

  public static AddressBook provideAddressBook(AddressBookModule instance, ApiFactory api) {
    // checkNotNullFromProvides throws a NullPointerException when createProvider returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.createProvider(api));
  }
}
