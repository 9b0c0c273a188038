package ru.mibetec.base.model.device_id;

/**
 * Provider of device identifier.
 */
public interface DeviceIdSource {

    /**
     * Device identifier.
     */
    String getDeviceId();

}
