/*
 * Commands the spacer block takes: a color, a start and end margin pair, and a height, all as
 * ints.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import moxy.MvpView;

public interface ComposeOrderSpaceView extends MvpView {
    void setColor(int color);
    void setMarginStart(int start, int end);
    void setHeight(int height);
}
