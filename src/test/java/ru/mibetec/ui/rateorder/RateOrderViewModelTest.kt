/*
 * Drives RateOrderViewModel against SignedInStandIn with a real RateOrderProvider and orders
 * repository, an India currency formatter in the US locale, and an AppReviewProvider that never
 * asks for a review. Navigation is captured by a Cicerone navigator that records each command's
 * class name, so a closing screen shows up as Back. viewModel() attaches the model and idles the
 * main looper, and each test idles again after acting before checking the server or the state.
 */
package ru.mibetec.ui.rateorder

import android.os.CountDownTimer
import android.os.Looper
import appreview.AppReviewProvider
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import currency.input.CurrencyFormatProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.formatter.currency.local.IndiaCurrencyFormatUtils
import ru.mibetec.model.order.SignedInStandIn
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.rateorder.RateOrderProvider
import ru.mibetec.model.rateorder.remote.RateOrderApi
import java.util.Locale

/** C7: a delivered order rated from the rate screen on the stand-in; no stars asks for them first. */
@RunWith(RobolectricTestRunner::class)
class RateOrderViewModelTest {
    private val standIn = SignedInStandIn()
    private val commands = mutableListOf<String>()
    /**
     * The navigator is set on the holder when the field is built, so router commands reach the
     * list at once instead of being held back by Cicerone.
     */
    private val cicerone = Cicerone.create().also {
        it.getNavigatorHolder().setNavigator(object : Navigator {
            // Only class names are kept, so the tests compare commands such as Back without
            // looking at their fields.
            override fun applyCommands(commands: Array<out Command>) { this@RateOrderViewModelTest.commands += commands.map { c -> c.javaClass.simpleName } }
        })
    }
    private val currency = object : CurrencyFormatProvider {
        override val formatter = IndiaCurrencyFormatUtils(Locale.US)
    }
    /**
     * Reviews are off and never requested, so the review path stays out of the way whatever rating
     * is given.
     */
    private val noReview = object : AppReviewProvider {
        override fun isEnabled() = false
        override fun shouldRequestReview(rating: Int) = false
        override fun requestReview(firstLaunchAfterRating: () -> CountDownTimer, completion: (isCanceled: Boolean) -> Unit) = Unit
        override fun launchReview() = Unit
    }

    @After
    fun tearDown() = standIn.stop()

    /**
     * The model starts from the given rating, and attach followed by idling lets its initial work
     * run before the test acts.
     */
    private fun viewModel(orderId: Long, rating: Int) = RateOrderViewModel(
        cicerone.router, standIn.strings, orderId, rating, false,
        RateOrderProvider(standIn.retrofit.create(RateOrderApi::class.java)), standIn.orders, currency, noReview
    ).also { it.attach(); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aRatingIsSentAndTheScreenCloses() {
        val id = standIn.createOrder()
        standIn.backend.finishOrder(id)
        val viewModel = viewModel(id, 0)
        viewModel.onRatingChanged(5)
        viewModel.onSubmitClicked()
        shadowOf(Looper.getMainLooper()).idle()

        // The rating is read back through refreshOrder, so the check is against the server's
        // order, not the model state.
        assertEquals(5, standIn.orders.refreshOrder(Order.OrderId(id)).blockingGet().rating)
        // Exactly one Back command means the screen closed once, after sending.
        assertEquals(listOf("Back"), commands)
    }

    @Test
    fun noStarsAsksForThemAndSendsNothing() {
        val id = standIn.createOrder()
        standIn.backend.finishOrder(id)
        val viewModel = viewModel(id, 0)
        viewModel.onSubmitClicked()
        shadowOf(Looper.getMainLooper()).idle()

        // Submitting with no stars leaves the rating at 0 and issues no navigation.
        assertTrue(viewModel.currentState().rating == 0 && commands.isEmpty())
        // The server's order still has no rating, so nothing was sent.
        assertEquals(null, standIn.orders.refreshOrder(Order.OrderId(id)).blockingGet().rating)
    }

    @Test
    fun aFailedGroundsLoadTakesTheProgressAway() {
        val id = standIn.createOrder()
        standIn.backend.finishOrder(id)
        val viewModel = viewModel(id, 0)
        // The Backend is stopped after attach, so the load that choosing 4 stars starts has no
        // server to reach.
        standIn.backend.stop()
        viewModel.onRatingChanged(4)
        shadowOf(Looper.getMainLooper()).idle()

        // After that failure the progress indicator must be off, not left showing.
        assertFalse(viewModel.currentState().showProgress)
    }
}
