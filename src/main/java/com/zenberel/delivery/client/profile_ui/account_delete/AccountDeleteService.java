package com.zenberel.delivery.client.profile_ui.account_delete;

import network.NetworkRequest2;

/**
 * Builds the request that deletes the account.
 */
public abstract interface AccountDeleteService
{
  /**
   * The text argument is passed through to the request the implementation builds.
   */
  public abstract NetworkRequest2 createDeleteRequest(String text);
}
