/*
 * Supplies a DetailRecipientPointIntentFactory from
 * AppModule.INSTANCE.provideRecipientPointIntentFactory through one shared factory instance. It
 * has no inputs, and a null result throws NullPointerException.
 */
package com.zenberel.delivery.client.di;

import recipientpoint.DetailRecipientPointIntentFactory;

public final class GatewayFactory implements dagger.internal.Factory {

  public static GatewayFactory create() {
    return InstanceHolder.instance;
  }

  public static DetailRecipientPointIntentFactory provideGateway() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRecipientPointIntentFactory());
  }

  @Override
  public DetailRecipientPointIntentFactory get() {
    return provideGateway();
  }

  /**
   * Holder idiom: the instance is created on first create() call, with thread safety coming from
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final GatewayFactory instance = new GatewayFactory();
  }
}
