/*
 * Loads the user's bank cards, builds a mixed list of payment-method, card and add-card items, and
 * pushes it to the view. It also handles card removal, card binding results and an edit mode. The
 * editMode flag is shared state that decides which items are built and which label the edit button
 * shows, so each mode switch sets it before rebuilding. All loads go through adjustItems: they are
 * forced on resume, after removal and after a successful binding, and otherwise run only if the
 * provider deems them needed. Progress, errors and success messages are reported through the
 * coordinator.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card.AddBankCardItem
import app.logging.logError
import app.res.StringIds
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingData
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AddCardTapped
import ru.mibetec.model.bank_card.BankCardProviderContract
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import rx.Schedulers

class PaymentMethodsProfilePresenter(
    private val coordinator: PaymentMethodsProfileNavigator,
    private val strings: StringProvider,
    private val bankCardProvider: BankCardProviderContract,
    private val authProvider: AuthProviderContract,
    private val viewItemMapper: PaymentMethodViewItemMapper,
    private val paymentMethodProvider: PaymentMethodProvider,
) : BaseMoxyPresenter<PaymentMethodsProfileView>() {

    /**
     * Only startEditMode and stopEditMode change this flag, and it is read whenever the list is
     * rebuilt.
     */
    private var editMode = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(StringIds.paymentMethodsTitle))
        viewState.setViewMode(strings.getString(StringIds.editButton))
    }

    /**
     * Обновить список, которое показывается на экране
     * @param forceUpdate - принудительно обновить список карт
     */
    private fun adjustItems(forceUpdate: Boolean) {
        // Without a signed-in user nothing is loaded, and the view keeps its current items.
        if (authProvider.getCurrentUser() == null) return

        // forceUpdate chooses a full reload over the update-if-needed call. Progress is shown and
        // hidden through the coordinator, and results are observed on the main thread before
        // viewState is touched.
        val disposable = (if (forceUpdate) bankCardProvider.updateBankCards() else bankCardProvider.updateBankCardsIfNeeded())
            .compose(
                DelayedProgressSingleTransformer(
                    showProgress = { coordinator.onInfo("") },
                    hideProgress = { coordinator.onClose() },
                ),
            )
            .observeOn(Schedulers.main())
            .subscribe(
                { bankCardList ->
                    if (bankCardList.isEmpty()) {
                        viewState.hideEditTextView()
                        // An empty card list leaves nothing to edit, so edit mode is exited.
                        // stopEditMode itself rebuilds the list with a non-forced load and
                        // restores the Edit label.
                        if (editMode) {
                            stopEditMode()
                        }
                    } else {
                        viewState.showEditTextView()
                    }

                    // Items go in this order: payment methods, cards, then add-card. In view mode
                    // with two cards and payment available, the list is the mapped payment
                    // methods, two card items and one add item; in edit mode it is just the two
                    // card items.
                    val newList = mutableListOf<Any>().apply {
                        // Добавляем методы оплаты не в edit-моде
                        if (!editMode) {
                            addAll(
                                viewItemMapper.mapPaymentMethods(paymentMethodProvider.getPaymentTypes()),
                            )
                        }
                        addAll(
                            viewItemMapper.mapBankCards(
                                bankCardList,
                                editMode,
                            ),
                        )
                        // Добавляем кнопку в режиме просмотра
                        if (!editMode && paymentMethodProvider.isPaymentAvailable()) {
                            add(AddBankCardItem(strings.getString(StringIds.addBankCard)))
                        }
                    }

                    viewState.setItems(newList.toList())
                },
                {
                    coordinator.onError(strings.getString(StringIds.genericError))
                    logError(it) { "Failed to update cards" }
                },
            )
        addDestroyDisposable(disposable)
    }

    fun onCloseClick() {
        coordinator.navigateBack()
    }

    fun onAddBankCardClick() {
        Analytics.track(AddCardTapped())
        viewState.displayAddBankCardScreen()
    }

    fun onBankCardBindingResult(result: BankCardBindingData) {
        // Only a successful binding changes the card set, so only Success forces a reload.
        when (result) {
            BankCardBindingData.Close -> {
                // Не делаем ничего
            }
            BankCardBindingData.Error -> {
                // Не делаем ничего
            }
            BankCardBindingData.Success -> {
                // Обновляем список, так как привязалась карта
                adjustItems(true)
            }
        }
    }

    fun onBankCardRemoveClick(id: Int) {
        // Deletion shows its own removing-card progress text. On failure the list is left
        // unchanged and the error is logged with the card id.
        val disposable = bankCardProvider.deleteBankCard(id)
            .compose(
                DelayedProgressCompletableTransformer(
                    showProgressAction = { coordinator.onInfo(strings.getString(StringIds.removingCard)) },
                    hideProgressAction = { coordinator.onClose() },
                ),
            )
            .observeOn(Schedulers.main())
            .subscribe(
                {
                    // The forced reload runs asynchronously, so the success message appears while
                    // the new list may still be loading.
                    adjustItems(true)
                    coordinator.onSuccess(strings.getString(StringIds.cardRemoved))
                },
                {
                    coordinator.onError(strings.getString(StringIds.genericError))
                    logError(it) { "Failed to remove card $id" }
                },
            )
        addDestroyDisposable(disposable)
    }

    fun onTopUpClick() {
        viewState.openBalanceTopUp()
    }

    fun onResume() {
        adjustItems(true)
    }

    fun startEditMode() {
        // The flag is set before adjustItems so the rebuilt list drops payment methods and the
        // add-card item and maps cards in edit form. The non-forced load defers to
        // updateBankCardsIfNeeded.
        editMode = true
        adjustItems(false)
        viewState.setEditMode(strings.getString(StringIds.doneButton))
    }

    fun stopEditMode() {
        editMode = false
        adjustItems(false)
        viewState.setViewMode(strings.getString(StringIds.editButton))
    }
}
