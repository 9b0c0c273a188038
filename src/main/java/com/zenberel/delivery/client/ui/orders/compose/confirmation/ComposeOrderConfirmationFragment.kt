/*
 * Runs the order-confirmation screen as the passive view of a Moxy presenter. The presenter pushes
 * list items, price, agreement text, progress states and navigation commands into the view
 * methods. The fragment sends taps, dialog input, payment results and activity results back to the
 * presenter. Calculation progress hides the content at once and reveals a loader only after a
 * short timer, while submit progress swaps the submit button for a page spinner. Returning with
 * parameter errors relies on the target fragment given to newInstance implementing
 * ParemeterErrorListener.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.databinding.ComposeOrderConfirmationFragmentBinding
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemView
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorScreen
import com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorCoordinator
import com.zenberel.delivery.client.ui.payment.Cvv2UpdateDialogFragment
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import javax.inject.Provider
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import strings.StringProvider
import app.logging.logError
import moxy.ktx.moxyPresenter
import orderdetail.DetailOrderIntentFactory
import app.res.ResourceIds
import app.res.StringIds
import ru.mibetec.base.ui.alerts.AlertConfig
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.AlertStyle
import ru.mibetec.base.utils.alert
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.Trucks404BackToOrderTappedEvent
import ru.mibetec.model.analytics.events.Trucks404CloseTappedEvent
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.survey.local.Survey
import rx.Schedulers
import recycler.BaseViewItem

class ComposeOrderConfirmationFragment :
    BaseFragment(),
    ComposeOrderConfirmationView,
    TrucksErrorCoordinator {
    /**
     * The provider is called only when moxyPresenter has to create a presenter, so injection must
     * be done before the presenter property is first read.
     */
    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderConfirmationPresenter>

    @Inject
    lateinit var detailOrderIntentFactory: DetailOrderIntentFactory

    @Inject
    lateinit var strings: StringProvider

    private val presenter: ComposeOrderConfirmationPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached each time
     * onViewCreated runs for a new view.
     */
    private var orderInfoAdapter = ComposeOrderConfirmationAdapter()

    private val binding by viewBinding(ComposeOrderConfirmationFragmentBinding::inflate)

    // Небольшая задержка для отображения лоадера в середине рисования экрана
    private var loadingDisposable: Disposable? = null

    companion object {
        /**
         * The target is stored with request code 0. returnToComposeOrder later casts it to
         * ParemeterErrorListener, so a target that does not implement that interface fails there
         * when focusFirstError is true.
         */
        fun newInstance(target: Fragment): ComposeOrderConfirmationFragment {
            val fragment = ComposeOrderConfirmationFragment()
            fragment.setTargetFragment(target, 0)
            return fragment
        }
    }

    override fun getScreenName(): String = "ComposeOrderConfirmation"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.orderInfoRecyclerView.adapter = orderInfoAdapter
        binding.orderInfoRecyclerView.layoutManager = LinearLayoutManager(context)

        binding.toolbar.setNavigationIcon(ResourceIds.navigationIcon)
        // The navigation icon does not close anything itself. It makes the same presenter call as
        // the back press, so both exits take one presenter path.
        binding.toolbar.setNavigationOnClickListener { onCancelClicked() }
        binding.toolbar.title = getString(StringIds.confirmationTitle)
        binding.toolbar.subtitle = null
        // retryButton serves as the submit button; its label comes from
        // displaySubmitOrderButtonTitle.
        binding.retryButton.setOnClickListener { onSubmitClicked() }
    }

    override fun onDestroyView() {
        // Cancelling the timer before the view is torn down keeps showLoadingView from touching a
        // dead binding.
        loadingDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // 888 is the request code passed in openOtpScreen, so only the phone validation result
            // is handled; any other request code is ignored.
            888 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // Null data or a missing extra both count as no card added.
                        val isCardAdded = data?.getBooleanExtra("is_card_added", false) ?: false
                        presenter.onCardAdded(isCardAdded)
                    }
                    // Result codes other than OK and CANCELED fall through with no presenter call.
                    RESULT_CANCELED -> {
                        presenter.showPaymentLoading()
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Makes the same presenter call as the toolbar icon and returns true in every case.
        presenter.onCvvDismissed()
        return true
    }

    override fun displayOrder(items: List<BaseViewItem>) {
        orderInfoAdapter.submitList(items)
    }

    override fun closeComposeOrderScreen() {
        routingActivity.finish()
    }

    override fun showCalculationProgress() {
        // For example, if hideCalculationProgress arrives 300 ms later, the 500 ms timer is
        // disposed and the loader never appears. The content views stay INVISIBLE, keeping their
        // layout space, until that hide call.
        loadingDisposable =
            Completable
                .timer(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.main())
                .subscribe {
                    showLoadingView()
                }
        binding.bottomToolbar.visibility = View.INVISIBLE
        binding.orderInfoRecyclerView.visibility = View.INVISIBLE
        binding.agreementTextView.visibility = View.INVISIBLE
    }

    override fun hideCalculationProgress() {
        // The dispose stops a timer that has not fired yet. The explicit hide covers the case
        // where it already fired and showed the loader.
        loadingDisposable?.dispose()
        binding.loadingView.hide()
        binding.bottomToolbar.show()
        binding.orderInfoRecyclerView.show()
        binding.agreementTextView.show()
    }

    override fun showSubmitProgress() {
        binding.retryButton.visibility = View.INVISIBLE
        binding.pageProgress.visibility = View.VISIBLE
    }

    override fun hideSubmitProgress() {
        binding.retryButton.visibility = View.VISIBLE
        binding.pageProgress.visibility = View.INVISIBLE
    }

    override fun hideAgreementText() {
        // GONE, unlike the INVISIBLE used in the progress states, removes the text's space from
        // the layout.
        binding.agreementTextView.visibility = View.GONE
    }

    override fun displayAgreementText(agreement: CharSequence) {
        binding.agreementTextView.visibility = View.VISIBLE
        binding.agreementTextView.text = agreement
        // Tapped links go to presenter.openUrl rather than being opened by the text view.
        binding.agreementTextView.setLinkClickListener { presenter.openUrl(it) }
    }

    override fun displayPrice(price: String) {
        binding.subtitleText.text = price
    }

    override fun displayErrorMessage(message: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, message).show()
    }

    override fun displayTruckErrorMessage(message: String) {
        // The screen is shown as a child of this fragment under its own screenKey, so it is tied
        // to this fragment's lifecycle.
        val screen = TrucksErrorScreen()
        screen.createRouter(childFragmentManager.fragmentFactory).show(childFragmentManager, screen.screenKey)
    }

    override fun showTruckError() {
        // Tracks the event and then pops back with focusFirstError set, so the target listener is
        // notified.
        Analytics.track(Trucks404BackToOrderTappedEvent())
        returnToComposeOrder(true)
    }

    override fun dismissTruckError() {
        Analytics.track(Trucks404CloseTappedEvent())
    }

    override fun displaySubmitOrderError(message: String) {
        val snackbar = SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, message)
        // The action's callback is empty; tapping it makes no presenter call.
        snackbar.action = SnackbarPlus.Action(resources.getString(StringIds.submitErrorDismiss)) {}
        snackbar.show()
    }

    override fun displaySubmitOrderButtonTitle(title: String) {
        binding.retryButton.text = title
    }

    override fun displaySuccessMessage(message: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, message).show()
    }

    override fun returnToComposeOrder(focusFirstError: Boolean) {
        // All fragments are popped first, then the target is cast. A null target or one not
        // implementing ParemeterErrorListener throws at the cast when focusFirstError is true.
        routingActivity.popAllFragments()
        if (focusFirstError) {
            (targetFragment as ParemeterErrorListener).onParameterErrorsFound()
        }
    }

    override fun openPaymentSystemFlow(
        orderId: Long,
        paymentData: ComposeOrderCalculation.PaymentData,
    ) {
        // Passes the order id and the payment, success and fail URLs. The lambda returns the
        // flow's result to presenter.onPaymentFlowResult.
        val fragment =
            PaymentSystemFragment.newInstance(
                PaymentSystemView.FlowParameters(
                    orderId,
                    paymentData.paymentUrl,
                    paymentData.redirectSuccessUrl,
                    paymentData.redirectFailUrl,
                ),
            ) { result -> presenter.onPaymentFlowResult(result) }

        routingActivity.showFragment(fragment)
    }

    override fun openOtpScreen(
        phoneNumber: String,
        shouldAddCard: Boolean,
    ) {
        // The result comes back through onActivityResult under the same request code 888.
        startActivityForResult(
            PhoneNumberValidationActivity.createIntent(requireContext(), phoneNumber, shouldAddCard),
            888,
        )
    }

    override fun displayTopupRequiredErrorMessage() {
        val snackbar =
            SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, strings.getString(StringIds.topupRequiredError))
        // The action goes to presenter.onEditClicked, which decides what follows, instead of
        // opening the top-up screen directly.
        snackbar.action = SnackbarPlus.Action(strings.getString(StringIds.topupRequiredAction)) { presenter.onEditClicked() }
        snackbar.show()
    }

    override fun openTopupScreen() {
        startActivity(Intent(context, TopUpBalanceActivity::class.java))
    }

    override fun displayDuplicateOrderErrorMessage() {
        // The dialog cannot be cancelled, so its only exit is the positive option. That option
        // starts MainActivity's root intent and finishes the hosting activity.
        requireContext().alert(
            style = AlertStyle.POPUP_DIALOG,
            config = AlertConfig.Warning,
            title = strings.getString(StringIds.duplicateOrderTitle),
            message = strings.getString(StringIds.duplicateOrderMessage),
            messageGravity = null,
            neutralOption = null,
            positiveOption =
                AlertMessageOption(strings.getString(StringIds.duplicateOrderAction), AlertMessageOption.Style.PRIMARY) {
                    requireContext().startActivity(MainActivity.createRootIntent(requireContext()))
                    baseActivity.finish()
                },
            isCancellable = false,
            onCancelled = {},
            onDismissed = {},
            capitalizeButton = false,
            showCloseButton = false,
            closeClickListener = null,
        )
    }

    override fun openExternalUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * popupsAllowed is passed on as createOtpOnOpen; the details screen is always opened with
     * trackMode off.
     */
    override fun openOrderDetails(
        order: ru.mibetec.model.order.local.Order,
        popupsAllowed: Boolean,
    ) {
        startActivity(
            detailOrderIntentFactory.create(
                requireContext(),
                orderId = order.orderIdValue,
                trackMode = false,
                createOtpOnOpen = popupsAllowed,
            ),
        )
    }

    override fun openSurvey(
        survey: Survey,
        order: Order,
    ) {
        StandaloneSurveyActivity.start(requireContext())
    }

    override fun openUpdateCvvDialog(
        bankCardId: Int,
        cardTitle: String,
    ) {
        // bankCardId is captured by the listener, so the presenter gets the card id together with
        // the entered code. Dismissing the dialog makes no presenter call.
        Cvv2UpdateDialogFragment
            .newInstance(cardTitle)
            .apply {
                setListener(
                    object : Cvv2UpdateDialogFragment.Cvv2Listener {
                        override fun onCvvEntered(cvv2: String) {
                            presenter.onCvvEntered(bankCardId, cvv2)
                        }

                        override fun onDismissed() {}
                    },
                )
            }.show(childFragmentManager, "Cvv2UpdateDialogFragment")
    }

    override fun showPdfViewers(
        message: String,
        okButtonText: String,
        cancelButtonText: String,
    ) {
        // The dialog can be cancelled, and the neutral option carries no action, so only the
        // positive option does anything.
        requireContext().alert(
            style = AlertStyle.POPUP_DIALOG,
            config = null,
            title = null,
            message = message,
            messageGravity = null,
            positiveOption =
                AlertMessageOption(okButtonText, AlertMessageOption.Style.PRIMARY) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("market://search?q=" + URLEncoder.encode("pdf viewer", "UTF-8")  + "&c=apps")
                        requireContext().startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        logError(e) { "No market on device" }
                    }
                },
            neutralOption = AlertMessageOption(cancelButtonText, AlertMessageOption.Style.FLAT),
            isCancellable = true,
            onCancelled = {},
            onDismissed = {},
            capitalizeButton = false,
            showCloseButton = false,
            closeClickListener = null,
        )
    }

    override fun openPdf(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Setting both data and MIME type lets only PDF-capable apps match. The
            // read-permission flag lets the chosen app read the URI if it is a content URI.
            intent.setDataAndType(Uri.parse(url), "application/pdf")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            requireContext().startActivity(intent)
        } catch (e: Exception) {
            logError(e) { "Cannot open document" }
            presenter.showConfirmDialog()
        }
    }

    /**
     * Implemented by the target fragment; it is called only from returnToComposeOrder, after the
     * fragments are popped.
     */
    interface ParemeterErrorListener {
        fun onParameterErrorsFound()
    }

    private fun showLoadingView() {
        binding.loadingView.show()
    }

    private fun onCancelClicked() {
        presenter.onCvvDismissed()
    }

    private fun onSubmitClicked() {
        presenter.onSubmitClicked()
    }
}
