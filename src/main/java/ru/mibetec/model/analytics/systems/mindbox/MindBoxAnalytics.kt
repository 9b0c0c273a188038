/*
 * Forwards user ids and analytics events to the Mindbox SDK. Construction configures and
 * initializes the SDK. It picks Firebase push when Google Play services are available, else
 * Huawei, else no push service. Afterwards tracking and setUserProperty only enqueue asynchronous
 * Mindbox operations, relying on that earlier initialization.
 */
package ru.mibetec.model.analytics.systems.mindbox

import android.app.Application

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mindbox_huawei.MindboxHuawei
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.MindboxConfiguration
import cloud.mindbox.mobile_sdk.models.operation.CustomFields
import cloud.mindbox.mobile_sdk.models.operation.Ids
import cloud.mindbox.mobile_sdk.models.operation.request.CustomerActionRequest
import cloud.mindbox.mobile_sdk.models.operation.request.CustomerRequest
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequest

import analytics.AbstractAnalyticsSystem

import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperties
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.push_token.PushServiceChecker
import buildinfo.AppConfig

class MindBoxAnalytics(
    private val application: Application,
    private val countryProvider: CountryProviderContract,
) : AbstractAnalyticsSystem() {

    override val type: AnalyticsSystemType = AnalyticsSystemType.MINDBOX

    init {
        // The endpoint host is fixed, and only the app id varies with the build region. The
        // customer is created and subscribed when not yet known.
        val configuration = MindboxConfiguration.Builder(application, "api.maestra.io", getAppId())
            .subscribeCustomerIfCreated(true)
            .shouldCreateCustomer(true)
            .build()

        // Google Play is checked first, so a device with both services uses Firebase. An empty
        // list still initializes Mindbox, just without push.
        val services = if (PushServiceChecker.isGooglePlayServicesAvailable(application)) {
            listOf(MindboxFirebase)
        } else if (PushServiceChecker.isHuaweiMobileServicesAvailable(application)) {
            listOf(MindboxHuawei)
        } else {
            emptyList()
        }

        Mindbox.initPushServices(application, services)
        Mindbox.init(application, configuration, services)
        Mindbox.subscribeDeviceUuid {
            // The device UUID is not used
        }
    }

    private fun getAppId(): String {
        // For example, region "tr" gives the banabikurye id, and any unlisted region falls through
        // to the delivery id.
        return when (AppConfig.region) {
            "india" -> "borzo.wefast.android"
            "tr" -> "borzo.banabikurye.android"
            else -> "borzo.delivery.android"
        }
    }

    override fun setUserProperty(property: UserProperty) {
        // Only the user id property is handled, and all other properties are ignored.
        when (property) {
            is UserProperties.UserIdProperty -> {
                val country = countryProvider.currentCountry
                val idSourceName = when (country) {
                    Country.IN -> {
                        "borzoID"
                    }
                    Country.TR -> {
                        "banabikuryeID"
                    }
                    else -> null
                }

                // An auth operation is sent only for India or Turkey with a non-null id. The id is
                // turned into a string under the country's key, so Country.TR with value 42 gives
                // banabikuryeID to "42".
                if (idSourceName != null && property.value != null) {
                    val ids = Ids(
                        externalIds = mapOf(idSourceName to property.value.toString())
                    )
                    val request = OperationBodyRequest(
                        customer = CustomerRequest(
                            ids = ids
                        )
                    )

                    Mindbox.executeAsyncOperation(application, "auth", request)
                }
            }
        }
    }

    override fun track(event: Event) {
        // Event parameters become custom fields, and the event name is used as the Mindbox
        // operation name.
        val request = OperationBodyRequest(
            CustomerActionRequest(
                customFields = CustomFields(event.parameters)
            )
        )
        Mindbox.executeAsyncOperation(application, event.name, request)
    }
}
