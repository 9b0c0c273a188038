/*
 * Sets a SameDayTimePickerFragment's presenterProvider from a raw Provider; this must happen
 * before the fragment reads that field.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import javax.inject.Provider;

@SuppressWarnings("all")
public abstract class SameDayTimePickerFragmentInjector {

  public static void injectProvider(SameDayTimePickerFragment sameDayTimePickerFragment, Provider presenterProvider) {
    sameDayTimePickerFragment.presenterProvider = presenterProvider;
  }
}
