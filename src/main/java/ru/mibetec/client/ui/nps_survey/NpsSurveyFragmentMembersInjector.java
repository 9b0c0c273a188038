/*
 * Assigns the supplied Provider to the fragment's presenterProvider field and replaces any earlier
 * value; it does nothing else.
 */
package ru.mibetec.client.ui.nps_survey;

import javax.inject.Provider;

public abstract class NpsSurveyFragmentMembersInjector {
  public static void injectPresenter(NpsSurveyFragment instance,
      Provider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
