/*
 * Builds an NpsSurveyPresenter from its dependencies, reading the order id and the optional
 * previous score from the fragment's arguments.
 */
package ru.mibetec.client.ui.nps_survey

import npssurvey.NpsSurveyProvider
import ru.mibetec.model.appconfig.AppConfigRepository
import strings.StringProvider

class NpsSurveyPresenterFactory {
  fun createNpsSurveyPresenter(
    appConfigProvider: AppConfigRepository,
    npsSurveyProvider: NpsSurveyProvider,
    strings: StringProvider,
    fragment: NpsSurveyFragment
  ): NpsSurveyPresenter {
    // orderId must be present as a Long; a null value fails this non-null cast.
    val orderId = fragment.arguments?.get("orderId") as Long
    val previousScore = fragment.arguments?.get("previousScore") as Int?
    return NpsSurveyPresenter(
      appConfigProvider, npsSurveyProvider, strings, orderId, previousScore
    )
  }
}
