package ru.mibetec.client.ui.top_up;

import com.github.terrakok.cicerone.Screen;

/**
 * Navigation for the top-up flow. Every route returns a Screen to the caller.
 */
public interface TopUpRouter {
  Screen openCards();

  Screen openSupport();

  Screen openUrl(String url);

  /**
   * Takes the payment page URL together with the success and fail URLs it is expected to reach.
   */
  Screen openPayment(String paymentUrl, String successUrl, String failUrl);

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
