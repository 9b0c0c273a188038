package ru.mibetec.ui.tariff_details.page;

import injection.PresenterProvider;

/**
 * Sets the provider field directly, so the fragment must expose presenterProvider to this package.
 */
public abstract class SyveViaPageBinder {
  public static void bindPresenter(SyveViaPageFragment view, PresenterProvider presenterProvider) {
    view.presenterProvider = presenterProvider;
  }
}
