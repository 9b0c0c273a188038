/*
 * Drives a screen that pages through tariff details, one page per order form type, and lets the
 * user confirm one type. On first attach it subscribes to the store's stream and keeps only
 * entries whose form type is in availableFormTypes. It then asks the view to rebuild its pages,
 * and the view reads back the count, the form type per position and the selected position. The
 * selected formType starts as the constructor value, changes through selectPosition, and is handed
 * to listener on confirm.
 */
package ru.mibetec.ui.tariff_details.details

import app.logging.logError
import app.resource.StringRes
import rx.Schedulers
import moxy.InjectViewState
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.tariff_details.local.SyveVia
import strings.StringProvider

@InjectViewState
class SyveViaPresenter(
    private val syveViaProvider: SyveViaStore,
    private val strings: StringProvider,
    private var formType: OrderFormType,
    val availableFormTypes: List<OrderFormType>,
    private val showSelectionButton: Boolean
) : BaseMvpPresenter<SyveViaView>() {

    /**
     * Must be assigned before onConfirmClick runs, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: SyveViaNavigator

    // Loaded tariff details, limited to the available form types
    private val details = mutableListOf<SyveVia>()

    override fun onFirstViewAttach() {
        loadData()
        if (showSelectionButton) {
            viewState.setButtonText(strings.getString(StringRes.selectionButton))
            viewState.showSelectionButton()
        } else {
            viewState.hideSelectionButton()
        }
    }

    private fun loadData() {
        syveViaProvider.observeData()
            .observeOn(Schedulers.main())
            .subscribe({ response ->
                details.clear()
                // Filter out unsupported form types
                details.addAll(
                    response.filter { result -> availableFormTypes.contains(result.formType) }
                )
                // Runs on every emission, and the list is cleared first, so pages always reflect
                // the latest filtered response.
                viewState.initPages()
            }, {
                logError(it) { "Failed to get tariff details" }
            })
            .addDisposable()
    }

    fun getFormTypeAt(position: Int): OrderFormType {
        return details[position].formType
    }

    /**
     * Returns -1 when the current formType was filtered out or nothing has loaded yet.
     */
    fun getSelectedPosition(): Int = details.indexOfFirst { it.formType == formType }

    fun getDetailsCount() = details.size

    fun onCancelClick() {
        viewState.exit()
    }

    fun onBackClick() {
        viewState.exit()
    }

    fun onConfirmClick() {
        listener.openOrderForm(formType)
        viewState.exit()
    }

    /**
     * Only records the choice; nothing reaches the listener until onConfirmClick.
     */
    fun selectPosition(position: Int) {
        formType = details[position].formType
    }
}
