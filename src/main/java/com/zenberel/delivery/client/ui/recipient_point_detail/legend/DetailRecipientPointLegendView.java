/*
 * Declares the four display calls a legend view accepts: the hint, the hint title, the points hint
 * and the list of marker items.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import java.util.List;

import moxy.MvpView;

public interface DetailRecipientPointLegendView extends MvpView {
   void setLegendHint(String text);

   void setLegendHintTitle(String text);

   void setLegendItems(List<MarkerViewItem> items);

   void setLegendPointsHint(String text);
}
