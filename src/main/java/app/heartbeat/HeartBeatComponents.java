/*
 * Builds a c_2 by passing a fresh anonymous HeartBeatMarker and its class to c_2.l.
 */
package app.heartbeat;

import w5.c_2;

public abstract class HeartBeatComponents {
  public static c_2 createComponent() {
    return c_2.l(
        new HeartBeatMarker() {},
        HeartBeatMarker.class);
  }
}
