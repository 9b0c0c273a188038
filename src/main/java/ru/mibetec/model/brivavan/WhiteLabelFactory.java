/*
 * Supplies an SmsNotificationManager by resolving the compose-order repository and passing it to
 * the module's createSmsNotificationManager. A null result raises a NullPointerException through
 * checkNotNullFromProvides.
 */
package ru.mibetec.model.brivavan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.white_label.SmsNotificationManager;

public final class WhiteLabelFactory implements Factory<SmsNotificationManager> {
  private final ComposeOrderModule module;

  private final Provider composeOrderProvider;

  public WhiteLabelFactory(ComposeOrderModule module,
      Provider composeOrderProvider) {
    this.module = module;
    this.composeOrderProvider = composeOrderProvider;
  }

  public static WhiteLabelFactory create(ComposeOrderModule module,
      Provider composeOrderProvider) {
    return new WhiteLabelFactory(module, composeOrderProvider);
  }

  public static SmsNotificationManager provideWhiteLabel(ComposeOrderModule instance,
      ComposeOrderRepository composeOrderProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createSmsNotificationManager(composeOrderProvider));
  }

  @Override
  public SmsNotificationManager get() {
    // The raw provider's value is cast to ComposeOrderRepository on each call, so a wrong binding
    // fails here with a ClassCastException.
    return provideWhiteLabel(module, (ComposeOrderRepository) composeOrderProvider.get());
  }
}
