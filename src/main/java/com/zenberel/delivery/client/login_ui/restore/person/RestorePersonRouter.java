/*
 * Builds Cicerone screens for the person restore flow: going back, phone confirmation, password
 * entry and new password. RestorePersonRouterDefaults fills in an omitted disclaimer flag and
 * forwards to the router's own method.
 */
package com.zenberel.delivery.client.login_ui.restore.person;

import com.github.terrakok.cicerone.Screen;

public interface RestorePersonRouter {
  Screen backNavigation();

  Screen phoneConfirmationScreen(String phone, boolean showSoleProprietorDisclaimer);

  public static abstract class RestorePersonRouterDefaults {
    // Uses false for the flag when bit 2 of the mask marks it as omitted.
    public static Screen phoneConfirmationScreen(RestorePersonRouter obj,
        String phone, boolean showSoleProprietorDisclaimer, int mask,
        Object thiz) {
      // A non-null thiz marks a super call, which this static helper cannot route, so it fails
      // fast.
      if (thiz != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: phoneConfirmationScreen");
      }
      if ((mask & 2) != 0) {
        showSoleProprietorDisclaimer = false;
      }
      return obj.phoneConfirmationScreen(phone, showSoleProprietorDisclaimer);
    }
  }

  Screen passwordScreen(String phone);

  Screen newPasswordScreen();
}
