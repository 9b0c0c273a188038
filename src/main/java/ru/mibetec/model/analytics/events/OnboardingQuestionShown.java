package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/** Onboarding questions are shown to the user. */
public final class OnboardingQuestionShown extends Event {

  /**
   * Sent under "question_code"; this should match the code later reported by
   * OnboardingQuestionAnswered.
   */
  @AnalyticsParam("question_code")
  private final String questionCode;

  /** @param questionCode Question code. */
  public OnboardingQuestionShown(String questionCode) {
    super("onboarding_question_shown", null, null, null, 14, null);
    this.questionCode = questionCode;
  }

  public final String getQuestionCode() {
    return questionCode;
  }
}
