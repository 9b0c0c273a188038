package ru.mibetec.model.tariff_details;

import io.reactivex.Single;

import java.util.List;

import ru.mibetec.base.model.order.OrderFormType;

/**
 * Synchronous flags and items sit beside reactive update and observe calls.
 */
public interface SyveViaStore {
  boolean isEnabled();

  boolean isLoading();

  List getItems();

  Single update();

  Single observeData();

  Single loadForOrderForm(OrderFormType formType);
}
