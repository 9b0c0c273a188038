/*
 * Declares what a legend screen accepts: a hint title, a hint, a points hint and the list of
 * marker items to show.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import java.util.List;

import moxy.MvpView;

public abstract interface DetailOrderLegendV2View extends MvpView {
  public abstract void setLegendHintTitle(String str);

  public abstract void setLegendHint(String str);

  public abstract void setLegendPointsHint(String str);

  public abstract void setLegendItems(List<MarkerViewItem> list);
}
