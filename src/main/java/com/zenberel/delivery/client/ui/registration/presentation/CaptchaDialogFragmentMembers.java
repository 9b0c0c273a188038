/*
 * Static setters that write a CaptchaManager, a ChatMessengerFacade and a StringProvider straight
 * into CaptchaDialogFragment's fields; each touches one field and none checks for null.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import app.state.CaptchaManager;

import ru.mibetec.client.ui.chat.ChatMessengerFacade;

import strings.StringProvider;

public abstract class CaptchaDialogFragmentMembers {
  public static void injectCaptchaController(CaptchaDialogFragment instance,
      CaptchaManager captchaController) {
    instance.captchaManager = captchaController;
  }

  public static void injectChatNavigator(CaptchaDialogFragment instance,
      ChatMessengerFacade chatNavigator) {
    instance.chat = chatNavigator;
  }

  /**
   * The StringProvider lands in the fragment's strings field.
   */
  public static void injectAnalyticsTracker(CaptchaDialogFragment instance,
      StringProvider analyticsTracker) {
    instance.strings = analyticsTracker;
  }
}
