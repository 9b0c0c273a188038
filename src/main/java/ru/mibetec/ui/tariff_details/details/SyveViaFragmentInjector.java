/*
 * Injects a SyveViaFragment by writing the given raw presenter provider into its presenterProvider
 * field.
 */
package ru.mibetec.ui.tariff_details.details;

import javax.inject.Provider;

public abstract class SyveViaFragmentInjector {
  public static void injectFragment(SyveViaFragment fragment,
      Provider presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }
}
