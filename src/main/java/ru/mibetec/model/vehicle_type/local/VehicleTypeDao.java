/*
 * Declares local storage operations for vehicle types: clearing the table, reading root types or
 * one parent's children, and inserting one or many rows.
 */
package ru.mibetec.model.vehicle_type.local;

import java.util.List;

import org.json.JSONException;

public interface VehicleTypeDao {

    void deleteAll();

    List<VehicleType> getRootVehicleTypes() throws JSONException;

    List<VehicleType> getChildren(long parent_id) throws JSONException;

    long insert(VehicleType vehicle_type);

    void insertAll(List<VehicleType> vehicle_types);
}
