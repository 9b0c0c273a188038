package ru.mibetec.model.tariff_details;

import io.reactivex.x_2;

import java.util.List;

import ru.mibetec.base.model.order.OrderFormType;

/**
 * Synchronous flags and items sit beside reactive update and observe calls.
 */
public interface SyveViaStore {
  boolean isEnabled();

  boolean isLoading();

  List getItems();

  x_2 update();

  x_2 observeData();

  x_2 loadForOrderForm(OrderFormType formType);
}
