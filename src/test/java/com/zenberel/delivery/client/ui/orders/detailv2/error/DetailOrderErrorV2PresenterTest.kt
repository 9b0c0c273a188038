/*
 * Checks the order error screen's presenter with a hand-made view that appends every string it
 * receives to one list and a flow callback that counts reloads. Attaching the view sends the
 * message first and the retry label second, so the expected list is ordered that way. Each string
 * is expected as "#" followed by its string id.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import app.res.StringIds
import com.github.terrakok.cicerone.Cicerone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.order.TestStrings

/** C5 error path: a lost connection is named as such, and retry asks the details flow to load the order again. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderErrorV2PresenterTest {
    private val shown = mutableListOf<String>()
    private var retries = 0

    private val view = object : OrderErrorView {
        override fun setErrorMessage(errorMessage: String) { shown += errorMessage }
        override fun setRetryButtonText(retryButtonText: String) { shown += retryButtonText }
    }

    @Test
    fun noInternetIsShownAndRetryReloads() {
        val flow = object : DetailOrderErrorCallbacks { override fun onRefresh() { retries++ } }
        val presenter = DetailOrderErrorV2Presenter(Cicerone.create().router, flow, TestStrings, DetailOrderError.NO_INTERNET)
        presenter.attachView(view)
        presenter.onRetryClicked()

        assertEquals(listOf("#${StringIds.errorNoInternet}", "#${StringIds.retry}"), shown)
        // One click on retry must reach the flow's onRefresh exactly once.
        assertEquals(1, retries)
    }
}
