package com.zenberel.delivery.client.ui.orders.detail

import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.PicassoProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.findByText
import com.zenberel.delivery.client.ui.profile.flow.launch
import orderdetail.RemoteDetailOrderIntentFactory
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.order.quiet

/** C11: the back-payment photo row of a delivered order's details opens the courier's photo from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun theBackPaymentPhotoRowOpensThePhoto() {
        val id = tab.call("create-order", """{"matter":"Documents","backpayment_details":"Cash 500","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi"}]}""")
            .getAsJsonObject("order")["order_id"].asLong
        // Finishing the order makes it a delivered order, which is the kind whose details carry
        // the photo row.
        standIn.backend.finishOrder(id)
        // On a device Picasso's own provider hands it the context at start; the test runner starts no providers.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        launch()
        val details = tab.open(DetailOrderActivity::class.java, RemoteDetailOrderIntentFactory(quiet()).create(RuntimeEnvironment.getApplication(), id, false, false))
        val title = tab.waitFor(details) { details.window.decorView.findByText("Backpayment photo") }
        // Taps the title's parent, the row that holds the title, rather than the text itself.
        OrdersTab.tap(title.parent as View)

        val intent = shadowOf(details).nextStartedActivity
        // For example, order 42 expects `<backend url>/photos/42/backpayment`.
        assertEquals("${standIn.backend.url}/photos/$id/backpayment", intent.getStringExtra("photoUrl"))
        val photo = tab.open(PhotoActivity::class.java, intent)
        tab.waitFor(photo) { photo.window.decorView.findViewById<PhotoView>(R.id.photoView)?.drawable }
    }
}
