/*
 * Analytics event registration_phoneVerification_success carrying an int error_count. It adds
 * value-style helpers for copying, destructuring, equality, hashing and printing, and each looks
 * only at errorCount.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class RegistrationPhoneVerificationSuccessEvent extends Event {

  @AnalyticsParam("error_count")
  private final int errorCount;

  public RegistrationPhoneVerificationSuccessEvent(int errorCount) {
    super("registration_phoneVerification_success", null, null, null, 14, null);
    this.errorCount = errorCount;
  }

  // Bit 0 of mask set means "keep the current errorCount".
  public static RegistrationPhoneVerificationSuccessEvent copy$default(
      RegistrationPhoneVerificationSuccessEvent event, int errorCount, int mask, Object marker) {
    // Example: copy$default(e, 7, 1, null) keeps e's count, while a mask of 0 returns a copy
    // holding 7. The marker argument is ignored.
    return event.copy((mask & 1) != 0 ? event.errorCount : errorCount);
  }

  public final int component1() {
    return errorCount;
  }

  public final RegistrationPhoneVerificationSuccessEvent copy(int errorCount) {
    return new RegistrationPhoneVerificationSuccessEvent(errorCount);
  }

  public final int getErrorCount() {
    return errorCount;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object o) {
    if (this == o) return true;
    // instanceof also rejects null. The base Event fields are not compared, so any two events with
    // equal counts are equal.
    if (!(o instanceof RegistrationPhoneVerificationSuccessEvent)) return false;
    final RegistrationPhoneVerificationSuccessEvent other = (RegistrationPhoneVerificationSuccessEvent) o;
    return this.errorCount == other.errorCount;
  }

  @java.lang.Override
  public int hashCode() {
    // Uses the count directly, which matches equals: equal counts always give equal hashes.
    return errorCount;
  }

  @java.lang.Override
  public java.lang.String toString() {
    return "RegistrationPhoneVerificationSuccess(errorCount=" + errorCount + ")";
  }
}
