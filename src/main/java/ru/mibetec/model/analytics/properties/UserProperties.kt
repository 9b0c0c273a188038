/*
 * Catalogues the user attributes sent to analytics, each a UserProperty subclass with a fixed key
 * and a constructor that turns one typed argument into the string value. Each constructor also
 * chooses the target systems: some pass defaultSystems, and the rest inherit the FIREBASE and
 * ADJUST pair from UserProperty. None passes a behavior, so all use SET.
 */
package ru.mibetec.model.analytics.properties

import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

object UserProperties {

    /**
     * Adds MINDBOX to the FIREBASE and ADJUST pair that UserProperty uses when no systems are
     * given.
     */
    val defaultSystems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.ADJUST, AnalyticsSystemType.MINDBOX)

    /**
     * A null country gives a null value; otherwise its name goes through toLowerCaseUs, so a name
     * RU is sent as ru.
     */
    class CountryProperty(country: Country?) : UserProperty(
        key = "country",
        value = country?.name?.toLowerCaseUs(),
        systems = defaultSystems
    )
    class UserIdProperty(id: Long?) : UserProperty(
        key = "id",
        value = id?.toString(),
        systems = defaultSystems
    )
    /**
     * Both device id parts omit systems, so they reach only FIREBASE and ADJUST; the caller splits
     * the id, and nothing here checks the length.
     */
    class DeviceIdPart1Property(deviceIdFirst32Symbols: String) : UserProperty(
        key = "device_id_part_1",
        value = deviceIdFirst32Symbols
    )
    class DeviceIdPart2Property(deviceIdLast32Symbols: String) : UserProperty(
        key = "device_id_part_2",
        value = deviceIdLast32Symbols
    )
    class DeliveryPurposeProperty(deliveryPurpose: String) : UserProperty(
        key = "delivery_purpose",
        value = deliveryPurpose
    )
    /**
     * The boolean is sent as the text true or false.
     */
    class NotificationsEnabledProperty(enabled: Boolean) : UserProperty(
        key = "notifications_enabled",
        value = enabled.toString(),
        systems = defaultSystems
    )
    class RegionIdProperty(regionId: String) : UserProperty(
        key = "region_id",
        value = regionId,
        systems = defaultSystems
    )
    class StoreProperty(store: String) : UserProperty(
        key = "store",
        value = store,
        systems = defaultSystems
    )
    class UtmSourceProperty(source: String?) : UserProperty(
        key = "utm_source",
        value = source,
        systems = defaultSystems
    )
    class UtmCampaignProperty(campaign: String?) : UserProperty(
        key = "utm_campaign",
        value = campaign,
        systems = defaultSystems
    )
    class AppTypeProperty(appType: String) : UserProperty(
        key = "app_type",
        value = appType
    )
    /**
     * Unlike NotificationsEnabledProperty, the flag maps to the words enabled or disabled, and the
     * key keeps its camel-case segment.
     */
    class WhiteLabelProperty(enabled: Boolean) : UserProperty(
        key = "settings_whiteLabel",
        value = if (enabled) "enabled" else "disabled"
    )
    class InsurancePresetsExpProperty(segment: String) : UserProperty(
        key = "insurance_presets_exp",
        value = segment
    )
}
