/*
 * Declares the tracking hooks for the order-composition flow. Every method returns void, so a
 * caller only reports an event and gets nothing back. What each call records is left to the
 * implementation. Many parameters mix primitive and boxed types: primitives always carry a value,
 * while boxed Boolean, Float and Double arguments may be null.
 */
package ru.mibetec.model.brivavan;

import java.math.BigDecimal;
import java.util.List;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.order.local.Address;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew;
import ru.mibetec.model.vehicle_type.local.VehicleType;

public interface ComposeOrderEvents {
  void trackOrderCount(int count);

  void trackFormTypeChanged(boolean nextFormType, OrderFormType prevFormType);

  /**
   * Takes one int followed by three booleans, in this order; trackOptions uses the same shape.
   */
  void trackVehicleOptions(int countryId, boolean cityId, boolean vehicleId, boolean packageCount);

  void trackDistance(int time);

  void trackToggle(boolean source);

  /**
   * The two Float arguments are boxed, so callers may pass null. orderId is a primitive long and
   * always has a value.
   */
  void trackOrderCreated(OrderFormType formType, Order.Status status, long orderId,
      boolean isVehicleSelected, Float isPackageSelected, Float selectedCountryId,
      VehicleType selectedCityId, PaymentType selectedVehicleId);

  void trackSubmit();

  void trackStatusChanged(OrderFormType nextStatus, Order.Status prevStatus);

  void trackCancel();

  void trackWeight(int time);

  void trackAddressAdded();

  void trackPoints(int source);

  void trackPrice(int points);

  void trackReset();

  void trackOptions(int count, boolean cityId, boolean vehicleId, boolean packageCount);

  void trackOpen();

  void trackStopCount(int time);

  void trackStopTime(int count);

  void trackDuration(int countryId);

  void trackFormSelected(OrderFormType source);

  /**
   * Takes three PaymentType values. Implementations can tell them apart only by position, so
   * callers must keep the argument order.
   */
  void trackPaymentTypes(PaymentType cityId, PaymentType prevPaymentType,
      PaymentType target);

  void trackClose();

  /**
   * Carries a form type, a list of strings, a list of longs and a required flag. Either list may
   * be empty, and an implementation must not depend on the two lists having the same length.
   */
  void trackInsuranceState(OrderFormType nextState,
      List<String> prevState, List<Long> target,
      boolean isRequired);

  void trackInsuranceOpen();

  void trackErrorCode(int errorCode);

  void trackWarning(int errorFromOldFields);

  void trackStart();

  /**
   * Takes fourteen arguments. The Boolean, Float and Double ones are boxed and may be null, while
   * the int, long and boolean ones are always set.
   */
  void trackFullOrder(int addressesCount,
      AddressSelectionType addressSelectionType, Boolean isCustomAddressType,
      String dadataUsed, OrderFormType isCustomPaymentNeeded, Order.Status canSelectDriver,
      long selectDriver, boolean canSelectDateAndTime, Float hasFixedPriceOption,
      Float canEditFixedPrice, VehicleType hasPromocodeOption,
      PaymentType detectedPromocode, Double shouldCalculatePrice,
      Double hasOffersRequest);

  void trackBack();

  void trackCountry(int source);

  void trackCity(int count);

  void trackVehicle(int cityId);

  /**
   * Takes one int followed by three booleans. Adjacent booleans are easy to swap at a call site
   * without the compiler noticing.
   */
  void trackPackage(int source, boolean vehicleId, boolean packageCount, boolean vehicleOversizedItem);

  void trackPaymentChanged(PaymentType prevCityFromGPS,
      PaymentType nextVehicleIdFromGPS);

  void trackRetry();

  void trackNote(String source);

  void trackDone();

  void trackVehicleSelected(VehicleType prevCityId);

  void trackTimeSlot(int count);

  void trackPromo(int cityId);

  void trackTip(int cityId);

  /**
   * Takes sixteen arguments, including a list of Address.Id values and a BigDecimal amount.
   * notificationsEnabled is a boxed Boolean and may be null.
   */
  void trackOrderDraft(String prevPoints, VehicleType prevPaymentTypes,
      PaymentType smsNotificationEnabled, Boolean notificationsEnabled, boolean isVehicleSelection,
      boolean isDraftSaving, boolean isDraftLoading, boolean isNoteEnabled,
      OrderFormType addressListEditReason, boolean cityFromGPSObtained,
      boolean isAddressSelectLoading, List<String>
          cityFromAottClientTooltipOpenReason, List<Address.Id> aottDriverTooltipOpenReason,
      boolean costHintsFE, BigDecimal packageOversizedItemOpenReason,
      String insuranceDetailsTemplateIdSelectLoading);

  void trackFormOpened(OrderFormType source);

  void trackLoad(int latitude);

  void trackRetryCount(int count);

  void trackSource(int latitude);

  void trackToggleOption(int source, boolean count);

  void trackCheckedOption(int source, boolean count);

  void trackNewVehicle(VehicleTypeNew nextVehicleId);

  void trackRefresh();

  void trackResume();

  void trackPause();

  /**
   * Shares much of trackOrderDraft's shape: a string, a VehicleType, a PaymentType, a boxed
   * Boolean, several booleans, a list of strings and a BigDecimal. It does not take the Address.Id
   * list.
   */
  void trackOrderSubmitted(String prevPoints, boolean is10Purpose,
      VehicleType prevPaymentTypes, PaymentType smsNotificationEnabled,
      Boolean notificationsEnabled, boolean isOrderCreated, boolean isMapMoveEnd,
      boolean isCheckboxChecked, boolean isPointChipClick, OrderFormType addressListEditReason,
      boolean cityFromGPSObtained, boolean isAddressSelect,
      List<String> cityFromAottClientTooltipOpenReason,
      boolean costHintsFE, BigDecimal packageOversizedItemOpenReason,
      String usedCount);
}
