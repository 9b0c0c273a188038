/*
 * Checks that the compose-order info provider fills its matter list and the client's recent
 * addresses from the server. An order is first created through the signed-in APIs, so the server
 * has two addresses to report back. The provider is then built by its factory over those APIs, a
 * static database and the default clock, and one blocking read of observeOrderInfo is checked.
 */
package ru.mibetec.model.brivavan_info

import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.SignedInApis

/** D9/D3: matter suggestions and the client's recent addresses from order-composing-info. */
@RunWith(RobolectricTestRunner::class)
class ComposeOrderInfoProviderTest {
    private val apis = SignedInApis().signIn()
    private val database = StaticDatabase.buildDatabase(RuntimeEnvironment.getApplication(), "static-info-test")

    @After
    fun tearDown() {
        // The database is closed before the backend is stopped, and this runs after every test,
        // including failed ones.
        database.close()
        apis.backend.stop()
    }

    @Test
    fun suggestionsAndRecentAddressesComeFromTheServer() {
        apis.post("create-order", """{"matter": "Food", "points": [{"address": "1 Janpath, New Delhi"}, {"address": "25 Lodhi Road, New Delhi"}]}""")
        // Every method of this proxy answers with an Observable that never emits, so no auth event
        // reaches the provider while the test runs.
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthProviderContract::class.java)) { _, _, _ ->
            Observable.never<Any>()
        } as AuthProviderContract

        val info = ComposeOrderInfoProviderFactory().createProvider(auth, apis, database.wrapper, DefaultClock)
            .observeOrderInfo().blockingGet()

        // Only the first three matter names are checked, and their order counts.
        assertEquals(listOf("Documents", "Food", "Flowers"), info.matters.take(3).map { it.matterName })
        // The addresses are compared as a set, so their order is not checked and a repeated
        // address would go unnoticed.
        assertEquals(setOf("1 Janpath, New Delhi", "25 Lodhi Road, New Delhi"), info.recentAddresses.map { it.address }.toSet())
        // A delta of 0.0 asks for exact double equality of the latitude.
        assertEquals(28.62, info.recentAddresses.first { it.address.startsWith("1 Janpath") }.location!!.latitude, 0.0)
    }
}
