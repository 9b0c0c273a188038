/*
 * Exposes two NetworkResource instances, a primary and a secondary one.
 */
package ru.mibetec.model.vehicle_form_type;

import ru.mibetec.base.model.base.NetworkResource;

public interface VehicleFormTypeSource {
  NetworkResource getPrimaryResource();

  NetworkResource getSecondaryResource();
}
