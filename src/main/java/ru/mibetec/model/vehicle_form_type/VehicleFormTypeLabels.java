package ru.mibetec.model.vehicle_form_type;

/**
 * The value is a generated resource id and changes when resources are rebuilt.
 */
public abstract class VehicleFormTypeLabels {
  // Android resource id
  public static int labelResId = 2131886580;
}
