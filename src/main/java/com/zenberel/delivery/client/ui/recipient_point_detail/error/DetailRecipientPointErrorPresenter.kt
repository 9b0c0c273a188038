/*
 * Supplies the error screen's text on first attach and routes its two button actions. Back exits
 * through the Cicerone router, and confirm goes to the handler that PresenterFactory found among
 * the parents.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import app.res.StringIds
import com.github.terrakok.cicerone.Router
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class DetailRecipientPointErrorPresenter(
    private val router: Router,
    private val coordinator: DetailRecipientPointErrorHandler,
    private val strings: StringProvider,
    private val error: DetailRecipientPointError?
) : BaseMoxyPresenter<DetailRecipientPointErrorView>() {

    fun goBack() {
        router.exit()
    }

    fun finishFlow() {
        coordinator.onRefresh()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null error, which comes from an unmatched ordinal, falls into else and shows the same
        // message as SOMETHING_WENT_WRONG.
        val errorMessage = when (error) {
            DetailRecipientPointError.NO_INTERNET -> strings.getString(StringIds.noInternet)
            DetailRecipientPointError.SOMETHING_WENT_WRONG -> strings.getString(StringIds.somethingWentWrong)
            else -> strings.getString(StringIds.somethingWentWrong)
        }
        viewState.setErrorMessage(errorMessage)
        viewState.setRetryButtonText(strings.getString(StringIds.retry))
    }
}
