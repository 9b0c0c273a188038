/*
 * Analytics event client_conference_opened whose only parameter, trigger, records the
 * ConferenceEvents.SOURCE that led to it.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class ClientConferenceOpenedEvent extends Event {

  @AnalyticsParam("trigger")
  private final ConferenceEvents.SOURCE trigger;

  public ClientConferenceOpenedEvent(ConferenceEvents.SOURCE trigger) {
    // Passes null for the per-system name map, the system list and the behavior.
    super("client_conference_opened", null, null, null, 14, null);
    this.trigger = trigger;
  }

  public final ConferenceEvents.SOURCE getTrigger() {
    return trigger;
  }
}
