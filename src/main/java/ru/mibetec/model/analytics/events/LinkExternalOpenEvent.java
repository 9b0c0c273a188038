/*
 * Parameterless analytics event LinkExternalOpen; every optional constructor argument is null.
 */
package ru.mibetec.model.analytics.events;

public final class LinkExternalOpenEvent extends Event {

  public LinkExternalOpenEvent() {
    super("LinkExternalOpen", null, null, null, 14, null);
  }
}
