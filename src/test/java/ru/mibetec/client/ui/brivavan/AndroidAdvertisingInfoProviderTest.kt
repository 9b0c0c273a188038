/*
 * Builds the advertising info provider through ComposeOrderFactory, with a Provider returning the
 * Robolectric application context, then blocks on getAdvertisingInfo. With nothing on the device
 * able to answer, both other ids come back null and adjustAdId is empty rather than null.
 */
package ru.mibetec.client.ui.brivavan

import android.content.Context
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.model.brivavan.local.AdvertisingInfo

@RunWith(RobolectricTestRunner::class)
class AndroidAdvertisingInfoProviderTest {

    @Test
    fun idsThatCannotBeQueriedComeBackEmpty() {
        val context: Context = RuntimeEnvironment.getApplication()
        val provider = ComposeOrderFactory.create(AndroidAdvertisingInfoProviderFactory(), Provider { context }).get()

        // Neither Play services nor HMS are on the device and Adjust is not started.
        val info = provider.getAdvertisingInfo().blockingGet()

        assertEquals(AdvertisingInfo(googleAdId = null, adjustAdId = "", openAdId = null), info)
    }
}
