/*
 * One shared "welcomeBackPopup_showed" event, created at class initialization; the private
 * constructor blocks other instances.
 */
package ru.mibetec.model.analytics.events;

/** The welcome back popup was shown. */
public final class WelcomeBackPopupShowed extends Event {

  public static final WelcomeBackPopupShowed instance = new WelcomeBackPopupShowed();

  private WelcomeBackPopupShowed() {
    super("welcomeBackPopup_showed", null, null, null, 14, null);
  }
}
