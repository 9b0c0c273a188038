/*
 * Static setters that write an OrderService and a RegionRepository straight into an
 * OrderInfoMapFragment's package-visible fields; setOrder stores the service, not an order.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.region.RegionRepository;

public abstract class OrderInfoMapFragmentFieldInjector {

    public static void setOrder(OrderInfoMapFragment fragment, OrderService orderProvider) {
        fragment.orderProvider = orderProvider;
    }

    public static void setRegion(OrderInfoMapFragment fragment, RegionRepository regionsProvider) {
        fragment.regionsProvider = regionsProvider;
    }
}
