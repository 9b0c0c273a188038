package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/** The user set a password and tapped the 'Continue' button to go further. */
public final class RegistrationPasswordSuccess extends Event {

  /**
   * Reported as "error_count"; the only field used by equals, hashCode and copy.
   */
  @AnalyticsParam("error_count")
  private final int errorCount;

  /** @param errorCount A number of errors on the screen. */
  public RegistrationPasswordSuccess(int errorCount) {
    super("registration_password_success", null, null, null, 14, null);
    this.errorCount = errorCount;
  }

  /** Copies the event; bit 0 of {@code mask} keeps the current error count. */
  public static RegistrationPasswordSuccess copy$default(
      RegistrationPasswordSuccess event, int errorCount, int mask, Object unused) {
    // Bit 0 of mask selects the existing count; otherwise the errorCount argument is used.
    return event.copy((mask & 1) != 0 ? event.errorCount : errorCount);
  }

  public final int getErrorCount() {
    return errorCount;
  }

  public final RegistrationPasswordSuccess copy(int errorCount) {
    return new RegistrationPasswordSuccess(errorCount);
  }

  public final int component1() {
    return errorCount;
  }

  /**
   * Equality rests on the error count alone, so events with equal counts compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RegistrationPasswordSuccess)) {
      return false;
    }
    RegistrationPasswordSuccess other = (RegistrationPasswordSuccess) o;
    return errorCount == other.errorCount;
  }

  @Override
  public int hashCode() {
    // Returns the count directly; consistent with equals, which compares only this value.
    return errorCount;
  }

  @Override
  public String toString() {
    return "RegistrationPasswordSuccess(errorCount=" + errorCount + ")";
  }
}
