/*
 * Checks that PromoCodeProvider, built over a real Retrofit PromoCodeApi client, returns the promo
 * code the local Backend offers for a form type and fails when there is none. Each instance starts
 * its own Backend and stops it after the test. The Retrofit base URL is read from the api.base.url
 * system property when the instance is created.
 */
package ru.mibetec.model.promo_code

import backend.Backend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.mibetec.model.promo_code.remote.PromoCodeApi

/** D12: the promo code offered for the form type comes from GET promo-code on the stand-in. */
class PromoCodeProviderTest {
    private val backend = Backend().start()

    private val provider: PromoCodeProviderContract = PromoCodeProvider(
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url").trimEnd('/') + "/api/client/1/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PromoCodeApi::class.java)
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun offersTheCodeOfTheFormType() {
        assertEquals("FIRST50", provider.fetchAvailablePromo("standard", 1, null).blockingGet().promoCode)
        // The form_type in the last promo-code request the Backend recorded must be the one passed
        // in, so the check covers the request that produced the code as well as the code itself.
        assertEquals("standard", backend.received("promo-code").last()["form_type"].asString)
    }

    @Test
    fun noCodeForTheFormTypeEndsWithoutAValue() {
        // The presenter ignores the error and leaves the field as it is.
        val result = provider.fetchAvailablePromo("trucks", 3, null).test().await()
        result.assertNoValues()
        // A form type with no code ends the Single with exactly one error and no value; await
        // waits for that terminal event.
        assertTrue(result.errorCount() == 1)
    }
}
