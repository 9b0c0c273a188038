/*
 * Declares three storage operations for main-page vehicle types: an ordered load, insertion of a
 * list, and clearing every row.
 */
package ru.mibetec.model.vehicle_form_type.local;

import java.util.List;

import org.json.JSONException;

public interface MainPageVehicleFormTypeDao {
  List<VehicleTypeNewForMainPage> loadMainPageVehicleTypes() throws JSONException;

  void insertMainPageVehicleTypes(List<VehicleTypeNewForMainPage> vtnList);

  void clearMainPageVehicleTypes();
}
