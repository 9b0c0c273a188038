/*
 * Turns a text into a Cicerone navigation Screen through createDeleteRequest.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import com.github.terrakok.cicerone.Screen;

public abstract interface AccountDeleteService
{
  public abstract Screen createDeleteRequest(String text);
}
