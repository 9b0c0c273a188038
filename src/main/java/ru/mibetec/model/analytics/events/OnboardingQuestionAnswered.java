/*
 * Records an answer to an onboarding question as an immutable "onboarding_question_answered"
 * event. It carries the question code, the answer code and the answer text under the parameter
 * names given on each field.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/** The user has answered the question. */
public final class OnboardingQuestionAnswered extends Event {

  @AnalyticsParam("question_code")
  private final String questionCode;

  @AnalyticsParam("answer_code")
  private final String answerCode;

  @AnalyticsParam("answer")
  private final String answer;

  /**
   * @param questionCode Question code.
   * @param answerCode Answer code.
   * @param answer Answer.
   */
  public OnboardingQuestionAnswered(
      String questionCode, String answerCode, String answer) {
    // Values are stored as given with no checks, so a null argument becomes a null parameter.
    super("onboarding_question_answered", null, null, null, 14, null);
    this.questionCode = questionCode;
    this.answerCode = answerCode;
    this.answer = answer;
  }

  public final String getAnswer() {
    return answer;
  }

  public final String getAnswerCode() {
    return answerCode;
  }

  public final String getQuestionCode() {
    return questionCode;
  }
}
