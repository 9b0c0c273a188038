/*
 * Declares what callers can ask about vehicle types: the stored types, one type by id and the root
 * types, along with weight display and edit settings and a network resource.
 */
package ru.mibetec.model.vehicle_type;

import java.util.List;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.model.vehicle_type.local.VehicleType;

public interface VehicleTypeRepository {
    List<VehicleType> getVehicleTypes();

    VehicleType getVehicleType(long vehicle_type_id);

    List<VehicleType> getRootVehicleTypes();

    VehicleTypesProvider.VehicleWeightViewType getVehicleWeightViewType(OrderFormType order_form_type);

    NetworkResource getNetworkResource();

    boolean isWeightEditable();
}
