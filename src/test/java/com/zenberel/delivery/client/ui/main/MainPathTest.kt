/*
 * Checks how MainPath.fromLink maps the path after app-links, and geo URIs, onto MainPath
 * destinations. Unknown paths and out-of-range coordinates fall back to Root.
 */
package com.zenberel.delivery.client.ui.main

import com.zenberel.delivery.client.ui.profile.flow.ProfilePath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** Deep links the main screen routes: the part after "app-links", and geo links. */
@RunWith(RobolectricTestRunner::class)
class MainPathTest {

    /**
     * Adds the host and the app-links segment so each case passes only the path.
     */
    private fun path(link: String) = MainPath.fromLink("https://host.example/app-links/$link")

    @Test
    fun orderLinksOpenTheirPageOrOrder() {
        assertSame(MainPath.Login, path("login"))
        assertEquals(OrderPageType.COMPLETED, (path("orders/completed") as MainPath.OrdersList).pageType)
        // The incoming path maps to the RECIPIENT_POINTS page, not to a page of the same name.
        assertEquals(OrderPageType.RECIPIENT_POINTS, (path("orders/incoming") as MainPath.OrdersList).pageType)
        assertEquals(123L, (path("order/123") as MainPath.OrderDetails).orderId)
        assertSame(ProfilePath.TopUp, (path("profile/top-up") as MainPath.Profile).profilePath)
        // An unknown path yields Root rather than an error.
        assertSame(MainPath.Root, path("unknown"))
    }

    @Test
    fun createOrderLinksCarryTheirDecodedParameters() {
        // %20 in a query value is decoded to a space in params.
        val create = path("order_create?form_type=asap&place_name=Main%20Gate") as MainPath.CreateOrder

        assertEquals(mapOf("form_type" to "asap", "place_name" to "Main Gate"), create.params)
    }

    @Test
    fun geoLinksBecomeCreateOrderOnlyWithValidCoordinates() {
        // The text before the parenthesis becomes the address. The parenthesised part is put in
        // front of it to form place_name, here "Gate 2, MG Road".
        val create = MainPath.fromLink("geo:12.97,77.59?q=MG Road (Gate 2)") as MainPath.CreateOrder

        assertEquals("12.97", create.params["latitude"])
        assertEquals("77.59", create.params["longitude"])
        assertEquals("MG Road", create.params["address"])
        assertEquals("Gate 2, MG Road", create.params["place_name"])
        // Latitude 120 is outside the -90 to 90 range, so the link falls back to Root.
        assertSame(MainPath.Root, MainPath.fromLink("geo:120.0,77.59?q=Nowhere"))
    }

    @Test
    fun aGeoLinkQueryIsDecodedOnce() {
        // %2B becomes '+', a bare '+' becomes a space and %25 becomes '%'. Decoding twice would
        // turn the new '+' into a space and choke on "100%".
        val create = MainPath.fromLink("geo:12.97,77.59?q=Shop%2B1+100%25") as MainPath.CreateOrder

        assertEquals("Shop+1 100%", create.params["address"])
    }
}
