/*
 * Supplies an OrderStateStore by calling the module's createFormStateSaver on each get(). It needs
 * no other dependency.
 */
package ru.mibetec.model.brivavan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.brivavan.local.OrderStateStore;

public final class ComposeOrderLocalStoreFactory implements Factory<OrderStateStore> {
  private final ComposeOrderModule module;

  public ComposeOrderLocalStoreFactory(ComposeOrderModule module) {
    this.module = module;
  }

  public static ComposeOrderLocalStoreFactory create(ComposeOrderModule module) {
    return new ComposeOrderLocalStoreFactory(module);
  }

  /**
   * Dagger's checkNotNullFromProvides turns a null result from the module into a
   * NullPointerException.
   */
  public static OrderStateStore provideLocalStore(ComposeOrderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createFormStateSaver());
  }

  @Override
  public OrderStateStore get() {
    return provideLocalStore(module);
  }
}
