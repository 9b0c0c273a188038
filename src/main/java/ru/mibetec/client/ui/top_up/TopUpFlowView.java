/*
 * Declares the single command, exit, that the flow's presenter sends to its view.
 */
package ru.mibetec.client.ui.top_up;

import moxy.MvpView;

public interface TopUpFlowView extends MvpView {
  void exit();
}
