package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/** The user has filled the phone field and tapped 'Continue' button to go further. */
public final class RegistrationPhoneScreenSuccess extends Event {
  /**
   * Reported as "error_count"; equals, hashCode and copy use only this field.
   */
  @AnalyticsParam("error_count")
  private final int errorCount;

  /** @param errorCount A number of errors on the screen. */
  public RegistrationPhoneScreenSuccess(int errorCount) {
    super("registration_phoneScreen_success", null, null, null, 14, null);
    this.errorCount = errorCount;
  }

  /** Copies the event; bit 0 of {@code mask} keeps the current error count. */
  public static RegistrationPhoneScreenSuccess copy$default(
      RegistrationPhoneScreenSuccess event, int errorCount, int mask, Object unused) {
    // mask 1 keeps event.errorCount, e.g. copy$default(e, 5, 1, null) keeps e's count; mask 0
    // gives 5.
    return event.copy((mask & 1) != 0 ? event.errorCount : errorCount);
  }

  public final int getErrorCount() {
    return errorCount;
  }

  public final RegistrationPhoneScreenSuccess copy(int errorCount) {
    return new RegistrationPhoneScreenSuccess(errorCount);
  }

  public final int component1() {
    return errorCount;
  }

  /**
   * Equality uses only errorCount, so any two instances with the same count are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RegistrationPhoneScreenSuccess)) {
      return false;
    }
    RegistrationPhoneScreenSuccess other = (RegistrationPhoneScreenSuccess) o;
    return errorCount == other.errorCount;
  }

  @Override
  public int hashCode() {
    // The hash is the count itself, which agrees with equals.
    return errorCount;
  }

  @Override
  public String toString() {
    return "RegistrationPhoneScreenSuccess(errorCount=" + errorCount + ")";
  }
}
