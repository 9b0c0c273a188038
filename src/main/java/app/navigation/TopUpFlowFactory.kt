/*
 * Maps top-up navigation requests to new screen instances on every call, with no stored state.
 */
package app.navigation

import com.github.terrakok.cicerone.Screen
import ru.mibetec.client.ui.top_up.TopUpRouter
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragmentFactory
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragmentFactory
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragmentFactory
import delivery.screens.WebViewScreen

class TopUpFlowFactory : TopUpRouter {
    override fun openSupport(): Screen = TopUpAmountFragmentFactory()

    override fun openCards(): Screen = TopUpEmailFragmentFactory()

    /**
     * Only failUrl is nullable, and it is forwarded as is; the three URLs are passed by name, so
     * the constructor's parameter order does not matter.
     */
    override fun openPayment(
        paymentUrl: String,
        successUrl: String,
        failUrl: String?
    ): Screen = TopUpWebPaymentFragmentFactory(
        paymentUrl = paymentUrl,
        successUrl = successUrl,
        failUrl = failUrl
    )

    override fun openUrl(url: String): WebViewScreen = WebViewScreen(url)
}
