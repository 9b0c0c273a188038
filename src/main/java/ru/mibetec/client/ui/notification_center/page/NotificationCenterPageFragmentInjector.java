/*
 * Stores the given presenter provider in the fragment's presenterProvider field, replacing any
 * value already there.
 */
package ru.mibetec.client.ui.notification_center.page;

import javax.inject.Provider;

public abstract class NotificationCenterPageFragmentInjector {

  public static void injectPresenterProvider(
      NotificationCenterPageFragment injectedFragment,
      Provider<NotificationCenterPagePresenter> presenterProvider) {
    injectedFragment.presenterProvider = presenterProvider;
  }
}
