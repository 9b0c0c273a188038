/*
 * Pairs a user agent string with a list of dates; create returns a HeartBeatResultValue.
 */
package app.heartbeat;

import java.util.List;

public abstract class HeartBeatResult {

  public abstract String userAgent();

  public abstract List usedDates();

  public static HeartBeatResult create(String agent, List dates) {
    return new HeartBeatResultValue(agent, dates);
  }
}
