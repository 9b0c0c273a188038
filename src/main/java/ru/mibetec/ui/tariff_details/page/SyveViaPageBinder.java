/*
 * Static helper that puts the given presenter provider into the fragment's presenterProvider
 * field.
 */
package ru.mibetec.ui.tariff_details.page;

import javax.inject.Provider;

public abstract class SyveViaPageBinder {
  public static void bindPresenter(SyveViaPageFragment view, Provider presenterProvider) {
    view.presenterProvider = presenterProvider;
  }
}
