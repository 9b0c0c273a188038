/*
 * Declares the push token operations: a Single and an Observable for reading tokens, registering a
 * token, and a Completable that sends a token to the server.
 */
package ru.mibetec.push_token;

import io.reactivex.Observable;

import ru.mibetec.push_token.local.PushToken;

public interface PushTokenManager {

  io.reactivex.Single getTokenSubject();

  Observable getTokenStore();

  void registerToken(PushToken pushToken);

  io.reactivex.Completable sendTokenToServer(PushToken pushToken,
      boolean forceSend);

  // Default-argument bridge for sendTokenToServer: bit 2 of the mask means forceSend was omitted.
  abstract class DefaultImpls {
    public static io.reactivex.Completable sendTokenToServer$default(PushTokenManager pushTokenManager, PushToken pushToken, boolean forceSend, int defaultMask, Object superCall) {
      // Any non-null superCall fails at once, before the mask is read or the manager is called.
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendTokenToServer");
      } else {
        // A mask of 2 replaces the forceSend that was passed in with false. A mask of 0 passes the
        // caller's value through unchanged.
        if ((defaultMask & 2) != 0) {
          forceSend = false;
        }
        return pushTokenManager.sendTokenToServer(pushToken, forceSend);
      }
    }
  }
}
