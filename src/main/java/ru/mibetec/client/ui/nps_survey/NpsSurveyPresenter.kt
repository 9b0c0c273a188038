/*
 * Drives an NPS survey screen. On first attach it fills the view's title, captions, hint and
 * button text from the string provider, and shows or hides the previous-score caption depending on
 * whether a score was passed in. setRating keeps the chosen score and highlights its button. Each
 * of the three exit paths closes the view and then submits a result: only confirmClick sends the
 * order id, the stored rating and the comment, while the other two send nulls. After a successful
 * submit the client config is observed again; a failure is only logged.
 */
package ru.mibetec.client.ui.nps_survey

import npssurvey.NpsSurveyProvider
import app.logging.logError
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import moxy.InjectViewState
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.appconfig.AppConfigRepository
import strings.StringProvider

@InjectViewState
class NpsSurveyPresenter(
  private val appConfigProviderContract: AppConfigRepository,
  private val npsSurveyProvider: NpsSurveyProvider,
  private val strings: StringProvider,
  private val orderId: Long,
  private val previousScore: Int?
) : BaseMvpPresenter<NpsSurveyView>() {

  /**
   * Null until setRating is called, so confirming without picking a score submits a null rating.
   */
  private var rating: Int? = null

  fun closeClick() {
    viewState.exit()

    // Пользователь не ответил на вопрос, отправляем пустой результат
    npsSurveyProvider.submitResult(
      orderDbId = null,
      rating = null,
      comment = null
    )
      .subscribe(
        // Обновляем конфиг
        Action { appConfigProviderContract.observeClientConfig().subscribe() },
        Consumer { logError(it) { "Failed to save nps survey result" } }
      )
  }

  fun confirmClick(comment: String?) {
    // The exit comes before the submit, so neither its success nor its failure reaches the view.
    viewState.exit()
    npsSurveyProvider.submitResult(
      orderDbId = orderId,
      rating = rating,
      comment = comment
    )
      .subscribe(
        // Обновляем конфиг
        Action { appConfigProviderContract.observeClientConfig().subscribe() },
        Consumer { logError(it) { "Failed to save nps survey result" } }
      )
  }

  /**
   * Collapsing the view counts as a dismissal and submits the same all-null result as closeClick.
   */
  fun onViewCollapsed() {
    viewState.exit()
    npsSurveyProvider.submitResult(
      orderDbId = null,
      rating = null,
      comment = null
    )
      .subscribe(
        // Обновляем конфиг
        Action { appConfigProviderContract.observeClientConfig().subscribe() },
        Consumer { logError(it) { "Failed to save nps survey result" } }
      )
  }

  fun setRating(rate: Int) {
    viewState.selectRateButton(rate)
    rating = rate
  }

  override fun onFirstViewAttach() {
    viewState.setTitle(strings.getString(NpsSurveyStrings.titleString))
    viewState.setNegativeCaption(strings.getString(NpsSurveyStrings.negativeCaptionString))
    viewState.setPositiveCaption(strings.getString(NpsSurveyStrings.positiveCaptionString))
    // For a previousScore of 7, the named placeholder score is filled with "7".
    if (previousScore != null) {
      val str = strings.getFormattedNamed(
        NpsSurveyStrings.previousScoreString, mapOf("score" to previousScore.toString())
      )
      viewState.setPreviousScoreCaption(str)
    } else {
      viewState.hidePreviousScoreCaption()
    }
    viewState.setCommentHint(strings.getString(NpsSurveyStrings.commentHintString))
    viewState.setButtonText(strings.getString(NpsSurveyStrings.buttonTextString))
  }

}
