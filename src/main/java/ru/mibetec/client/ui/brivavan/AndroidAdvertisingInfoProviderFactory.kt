/*
 * Builds the Android AdvertisingInfoProvider for a given Context, so callers depend only on the
 * interface.
 */
package ru.mibetec.client.ui.brivavan

import android.content.Context
import ru.mibetec.model.brivavan.AdvertisingInfoProvider

class AndroidAdvertisingInfoProviderFactory {

    fun createAdvertisingInfoProvider(context: Context): AdvertisingInfoProvider {
        return AndroidAdvertisingInfoProvider(context)
    }
}
