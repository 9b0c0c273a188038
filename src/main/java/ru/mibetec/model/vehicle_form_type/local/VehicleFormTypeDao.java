/*
 * Declares storage for vehicle types, their order form types and weight-fee settings, with
 * resetAll backed by a static helper that clears all three through the DAO.
 */
package ru.mibetec.model.vehicle_form_type.local;

import java.util.List;

import org.json.JSONException;

public interface VehicleFormTypeDao {
  List<NewVehicleTypeData> loadVehicleTypes() throws JSONException;

  void insertVehicleTypes(List<VehicleTypeNew> vtnList);

  void deleteVehicleTypes();

  void insertWeightFeeSettings(List<WeightFeeSettingEntity> settings);

  void deleteWeightFeeSettings();

  void deleteOrderFormTypes();

  long insertOrderFormType(OrderFormTypeEntity type);

  void resetAll();

  abstract class DefaultImpls {
    /**
     * Runs the three deletes in this order, fee settings first and vehicle types last; no
     * transaction spans them here.
     */
    public static void resetAll(VehicleFormTypeDao dao) {
      dao.deleteWeightFeeSettings();
      dao.deleteOrderFormTypes();
      dao.deleteVehicleTypes();
    }
  }
}
