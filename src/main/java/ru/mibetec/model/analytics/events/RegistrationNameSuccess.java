package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/** The user has filled the name field and tapped the 'Continue' button to go further. */
public final class RegistrationNameSuccess extends Event {

  /**
   * Reported as "error_count"; equality, hashing and copying all depend on this field alone.
   */
  @AnalyticsParam("error_count")
  private final int errorCount;

  /** @param errorCount A number of errors on the screen. */
  public RegistrationNameSuccess(int errorCount) {
    super("registration_name_success", null, null, null, 14, null);
    this.errorCount = errorCount;
  }

  /** Copies the event; bit 0 of {@code mask} keeps the current error count. */
  public static RegistrationNameSuccess copy$default(
      RegistrationNameSuccess event, int errorCount, int mask, Object unused) {
    // With bit 0 set, the passed errorCount is ignored: mask 1 keeps the event's own count, mask 0
    // uses the argument.
    return event.copy((mask & 1) != 0 ? event.errorCount : errorCount);
  }

  public final int getErrorCount() {
    return errorCount;
  }

  public final RegistrationNameSuccess copy(int errorCount) {
    return new RegistrationNameSuccess(errorCount);
  }

  public final int component1() {
    return errorCount;
  }

  /**
   * Two events with the same error count are equal, whatever the other state held by Event.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RegistrationNameSuccess)) {
      return false;
    }
    RegistrationNameSuccess other = (RegistrationNameSuccess) o;
    return errorCount == other.errorCount;
  }

  @Override
  public int hashCode() {
    // The count itself serves as the hash, e.g. 3 errors hash to 3, in line with equals.
    return errorCount;
  }

  @Override
  public String toString() {
    return "RegistrationNameSuccess(errorCount=" + errorCount + ")";
  }
}
