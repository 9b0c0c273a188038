/*
 * Declares a store of SyveVia items with enabled and loading flags, a direct item list,
 * Single-based update and observation, and a lookup by OrderFormType.
 */
package ru.mibetec.model.tariff_details;

import io.reactivex.Single;

import java.util.List;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.model.tariff_details.local.SyveVia;

public interface SyveViaStore {
  boolean isEnabled();

  boolean isLoading();

  List<SyveVia> getItems();

  Single<List<SyveVia>> update();

  Single<List<SyveVia>> observeData();

  Single<SyveVia> loadForOrderForm(OrderFormType formType);
}
