/*
 * Parameterless analytics event client_first_visit, built with Behavior.SINGLE.
 */
package ru.mibetec.model.analytics.events;

public final class ClientFirstVisitEvent extends Event {

  public ClientFirstVisitEvent() {
    super("client_first_visit", null, null, Behavior.SINGLE, 6, null);
  }
}
