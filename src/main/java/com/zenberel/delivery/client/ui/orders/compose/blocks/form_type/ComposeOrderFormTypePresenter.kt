/*
 * Drives the form type selection block of the compose-order screen. It rebuilds its view model
 * from the form's settings, data and latest calculation, and adds a tariffsAvailable flag taken
 * from the tariff store and the client config. Taps on the view either switch the form's selected
 * type and scroll to it, or open the tariff details for a type. Both paths report to form
 * analytics. The first time a model is bound, it waits half a second and then scrolls to the
 * selected card.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import currency.input.CurrencyFormatProvider
import io.reactivex.Observable
import app.logging.logError
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.tariff_details.SyveViaStore
import rx.Schedulers
import strings.StringProvider
import java.util.concurrent.TimeUnit

/*
 * Presenter for a form type selection block.
 */
class ComposeOrderFormTypePresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider,
    private val syveViaProvider: SyveViaStore,
    private val appConfigProvider: AppConfigRepository,
    private val currencyFormatProvider: CurrencyFormatProvider
) : MvpComposeOrderBlockPresenter<ComposeOrderFormTypeView, ComposeOrderFormTypeViewModel>(form) {

    /**
     * Stays false until the tariff store emits. While it is false, every path that would open
     * tariff details does nothing, and the view model hides the disclosure icons.
     */
    private var tariffsAvailable: Boolean = false
    private var isFirstRender = true

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderFormTypeViewModel {
        val isEdit = form.origin == ComposeOrderOrigin.EDIT
        val calculatedFare = calculation?.order?.payment
        return ComposeOrderFormTypeViewModel(
            strings,
            settings,
            currencyFormatProvider,
            data,
            tariffsAvailable,
            isEdit,
            calculatedFare
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(
            syveViaProvider.observeData()
                .observeOn(Schedulers.mainThread())
                .subscribe({
                    // True only when the store holds at least one entry and the config allows
                    // comparing tariffs. updateViewModel is then needed so that createViewModel
                    // rebuilds the items with the new flag.
                    tariffsAvailable = it.isNotEmpty() && appConfigProvider.clientConfigDao.shouldShowCompareTariffs
                    updateViewModel()
                }, {
                    logError(it) { "Failed to get tariff details" }
                })
        )
    }

    fun onFormTypeSelected(formType: OrderFormType) {
        if (tariffsAvailable) {
            form.analytics.trackFormTypeChanged(true, formType)
            // Passes the form types of all cards currently shown, plus whether the order is not
            // being edited.
            viewState.showSyveVia(formType, viewModel.items.map { it.formType }, form.origin != ComposeOrderOrigin.EDIT)
        }
    }

    fun onFormTypeClicked(formType: OrderFormType) {
        // A tap on the card that is already selected opens the tariff details. A tap on any other
        // card, or on any card when no tariffs are available, only selects it.
        if (formType == form.currentState.formType && tariffsAvailable) {
            // If the user clicks on the same form type, which is already selected,
            // then we should show the tariff details popup.
            viewState.showSyveVia(formType, viewModel.items.map { it.formType }, form.origin != ComposeOrderOrigin.EDIT)
            form.analytics.trackFormTypeChanged(true, formType)
        } else {
            // Select the clicked cell
            form.changeFormType(formType)
            // Scroll to the clicked cell
            viewState.focusPosition(viewModel.items.indexOfFirst { it.formType == formType })
            form.analytics.trackFormSelected(formType)
        }
    }

    /**
     * Selects and scrolls like a plain tap, but never opens tariff details, and it is tracked as
     * the form being opened.
     */
    fun onFormTypeLongClicked(formType: OrderFormType) {
        form.changeFormType(formType)
        viewState.focusPosition(viewModel.items.indexOfFirst { it.formType == formType })
        form.analytics.trackFormOpened(formType)
    }

    fun onDisclosureIconClicked(formType: OrderFormType) {
        if (tariffsAvailable) {
            // Reported with false, where the two tap paths above report true.
            form.analytics.trackFormTypeChanged(false, formType)
            viewState.showSyveVia(formType, viewModel.items.map { it.formType }, form.origin != ComposeOrderOrigin.EDIT)
        }
    }

    override fun bindViewModel(viewModel: ComposeOrderFormTypeViewModel) {
        viewState.displayViewModel(viewModel)

        if (isFirstRender) {
            isFirstRender = false
            // The delay gives the list time to lay out before scrolling. The position is read from
            // the model captured in this call; it is -1 if no card is selected.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThread())
                .subscribe({
                    val position = viewModel.items.indexOfFirst { it.isSelected }
                    viewState.focusPosition(position)
                }, {
                    logError(it) { "Something went wrong" }
                })
        }
    }

    companion object
}
