/*
 * Holds the two HeartBeatResult fields, rejects null for either at construction, and bases equals,
 * hashCode and toString on both.
 */
package app.heartbeat;

import java.util.List;

final class HeartBeatResultValue extends HeartBeatResult {

    private final String userAgent;
    private final List usedDates;

    HeartBeatResultValue(String userAgent, List usedDates) {
      // Because of these checks, equals and hashCode can call methods on both fields without
      // guarding against null.
      if (userAgent == null) {
        throw new NullPointerException("Null userAgent");
      }
      this.userAgent = userAgent;
      if (usedDates == null) {
        throw new NullPointerException("Null usedDates");
      }
      this.usedDates = usedDates;
    }

    @Override
    public List usedDates() {
      return usedDates;
    }

    @Override
    public String userAgent() {
      return userAgent;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts any HeartBeatResult and compares it through its accessors, so another
      // implementation with equal fields also counts as equal.
      if (o instanceof HeartBeatResult) {
        HeartBeatResult that = (HeartBeatResult) o;
        return (this.userAgent.equals(that.userAgent()))
             && (this.usedDates.equals(that.usedDates()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1 and is multiplied by 1000003 before each XOR, so field order affects the
      // result; the second multiply may overflow and simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= this.userAgent.hashCode();
      h *= 1000003;
      h ^= this.usedDates.hashCode();
      return h;
    }

    @Override
    public String toString() {
      return "HeartBeatResult{"
          + "userAgent=" + userAgent + ", "
          + "usedDates=" + usedDates
          + "}";
    }
  }
