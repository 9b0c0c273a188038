package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/** The phone verification was successfully completed. */
public final class OrderFormPhoneVerificationSuccess extends Event {
  /**
   * Reported as "error_count"; unlike the registration events, this class defines no equals or
   * copy.
   */
  @AnalyticsParam("error_count")
  private final int errorCount;

  /** @param errorCount The number of errors on the verification page. */
  public OrderFormPhoneVerificationSuccess(int errorCount) {
    super("orderForm_phoneVerification_success", null, null, null, 14, null);
    this.errorCount = errorCount;
  }

  public final int getErrorCount() {
    return errorCount;
  }
}
