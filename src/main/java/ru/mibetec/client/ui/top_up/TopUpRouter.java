package ru.mibetec.client.ui.top_up;

import network.NetworkRequest2;

/**
 * Navigation for the top-up flow. Every route returns a NetworkRequest2 to the caller.
 */
public interface TopUpRouter {
  NetworkRequest2 openCards();

  NetworkRequest2 openSupport();

  NetworkRequest2 openUrl(String url);

  /**
   * Takes the payment page URL together with the success and fail URLs it is expected to reach.
   */
  NetworkRequest2 openPayment(String paymentUrl, String successUrl, String failUrl);

  interface CallbackListener {
    void onStop();

    void onCancel();

    void onStart();

    void onError(String e);
  }

  /**
   * Errors arrive as a String, not an exception.
   */
  interface ResultListener {
    void onResult(String paymentId, String status, String amount);

    void onError(String e);
  }

  interface CloseListener {
    void onCancel();

    void onDone();
  }
}
