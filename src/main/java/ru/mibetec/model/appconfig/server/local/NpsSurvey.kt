/*
 * Copies the NPS survey DTO: whether to show it now, plus any previous score.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.NpsSurveyDto

data class NpsSurvey(val isTimeToShowNpsSurvey: Boolean, val previousNpsSurveyScore: Int?) {

  constructor(dto: NpsSurveyDto) : this(
      dto.isTimeToShowNpsSurvey,
      dto.previousNpsSurveyScore)
}
