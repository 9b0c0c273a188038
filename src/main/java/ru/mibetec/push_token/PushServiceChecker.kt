/*
 * Reports whether Google Play services or Huawei Mobile Services can be used on this device. Each
 * check asks the vendor's availability class for a status code and compares it with that vendor's
 * SUCCESS constant.
 */
package ru.mibetec.push_token

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

object PushServiceChecker {

    fun isGooglePlayServicesAvailable(context: Context) = try {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
            ConnectionResult.SUCCESS
    } catch (e: Exception) {
        // Any Exception thrown during the check, such as a failing vendor library call, is
        // reported as "not available" rather than passed on.
        false
    }

    fun isHuaweiMobileServicesAvailable(context: Context) = try {
        HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) ==
            com.huawei.hms.api.ConnectionResult.SUCCESS
    } catch (e: Exception) {
        false
    }
}
