package com.zenberel.delivery.client.di;

import recipientintent.DetailRecipientPointIntentFactory2;

/**
 * Input-free factory shared as a single instance.
 */
public final class GatewayFactory implements dagger.internal.Factory {

  /**
   * Holder-backed instance, created on first call and reused.
   */
  public static GatewayFactory create() {
    return InstanceHolder.instance;
  }

  /**
   * Null from the module is turned into an exception here.
   */
  public static DetailRecipientPointIntentFactory2 provideGateway() {
    return (DetailRecipientPointIntentFactory2) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRecipientPointIntentFactory());
  }

  @Override
  public DetailRecipientPointIntentFactory2 get() {
    return provideGateway();
  }

  private static final class InstanceHolder {
    private static final GatewayFactory instance = new GatewayFactory();
  }
}
