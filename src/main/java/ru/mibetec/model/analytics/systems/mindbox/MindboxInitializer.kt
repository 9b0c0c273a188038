/*
 * Sets up the Mindbox SDK at most once per process, and only for configured, unrestricted regions
 * whose code is "global", "india" or "tr". The initialize method first checks the one-shot flag
 * and isEnabled. It then builds a configuration whose endpoint ID is chosen by region code, picks
 * a push module by which mobile services the device has, and passes that same module list to push
 * setup and to SDK init.
 */
package ru.mibetec.model.analytics.systems.mindbox

import android.app.Application

import region.RegionSettings

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mindbox_huawei.MindboxHuawei
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.MindboxConfiguration

import ru.mibetec.push_token.PushServiceChecker

/**
 * Выполняет инициализацию Mindbox.
 */
object MindboxInitializer {

    /**
     * Флаг указывает произведена ли иницализация Mindbox.
     */
    private var initialized = false

    /**
     * Определяет endpoint ID Mindbox в зависимости от региона.
     */
    private fun resolvePackageName() = when (RegionSettings.getRegionCode()) {
        "india" -> "<MINDBOX_ENDPOINT_ID_INDIA>"
        "tr" -> "<MINDBOX_ENDPOINT_ID_TR>"
        else -> "<MINDBOX_ENDPOINT_ID_DEFAULT>"
    }

    /**
     * Выполняет инициализацию Mindbox.
     *
     * @param application [Application]
     */
    fun initialize(application: Application) {
        if (initialized) return
        if (!isEnabled()) return

        val configuration = MindboxConfiguration.Builder(
            application,
            "api.maestra.io",
            resolvePackageName()
        )
            .subscribeCustomerIfCreated(true)
            .shouldCreateCustomer(true)
            .build()

        // Google Play is checked first, so a device with both services gets only the Firebase
        // module; with neither, an empty list is passed.
        val mindboxModules = when {
            PushServiceChecker.isGooglePlayServicesAvailable(application) -> listOf(MindboxFirebase)
            PushServiceChecker.isHuaweiMobileServicesAvailable(application) -> listOf(MindboxHuawei)
            else -> emptyList()
        }

        Mindbox.initPushServices(application, mindboxModules)
        Mindbox.init(application, configuration, mindboxModules)
        Mindbox.subscribeDeviceUuid { }

        // Set only after every call above returns, so an exception leaves it false and a later
        // call repeats setup.
        initialized = true
    }

    /**
     * Определяет включен ли Mindbox.
     *
     * @return [Boolean]
     */
    fun isEnabled() = when {
        // For example, "global" passes these checks and then takes the else branch of
        // resolvePackageName, which gives the default endpoint ID.
        !RegionSettings.isConfigured() -> false
        RegionSettings.isRestricted() -> false
        else -> when (RegionSettings.getRegionCode()) {
            "global", "india", "tr" -> true
            else -> false
        }
    }

}
