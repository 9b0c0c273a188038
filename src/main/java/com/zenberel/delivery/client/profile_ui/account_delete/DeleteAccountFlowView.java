/*
 * Moxy view for account deletion, showing a success message or an error message.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import moxy.MvpView;

public abstract interface DeleteAccountFlowView
  extends MvpView
{
  public abstract void showSuccessMessage(String message);

  public abstract void showError(String message);
}
