/*
 * Adds no members to Screen, so any implementation that declares it can be passed to Cicerone
 * navigation.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import com.github.terrakok.cicerone.Screen;

public interface DetailRecipientPointLegendCoordinator extends Screen {
}
