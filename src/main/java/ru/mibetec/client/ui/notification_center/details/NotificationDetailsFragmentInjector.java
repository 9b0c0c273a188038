/*
 * Assigns the supplied presenter provider to the fragment's presenterProvider field, so an
 * injector sets how the fragment obtains its presenter.
 */
package ru.mibetec.client.ui.notification_center.details;

import javax.inject.Provider;

public abstract class NotificationDetailsFragmentInjector {
  public static void injectPresenterProvider(NotificationDetailsFragment fragment,
      Provider presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }
}
