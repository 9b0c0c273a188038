/*
 * Runs the promo code block: user input is written into the shared ComposeOrderForm as an
 * unverified code, and applying or removing a code goes through form.applyPromoCode while an
 * applying flag is set. Each change of that flag calls updateViewModel, createViewModel receives
 * the flag, and bindViewModel pushes the new view model to the view. When the form type or vehicle
 * type changes and no code is set, an available promo is fetched and applied unless the user has
 * removed a code. A remote config flag can require sign-up before applying, and onAuthorized
 * resumes the apply after sign-up.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import app.res.StringIds
import rx.Schedulers
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.promo_code.PromoCodeProviderContract
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import currency.input.CurrencyFormatProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers as RxSchedulers
import strings.StringProvider

class ComposeOrderPromoCodePresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val block: ComposeOrderBlock.PromoCode,
    private val authProvider: AuthProviderContract,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val promoCodeProviderContract: PromoCodeProviderContract,
    private val regionProviderContract: RegionRepository
) : MvpComposeOrderBlockPresenter<PromoCodeView, ComposeOrderPromoCodeViewModel>(form) {
    /**
     * True from the moment form.applyPromoCode is subscribed until it completes or fails; it is
     * passed into createViewModel.
     */
    private var applying = false
    /**
     * Set to true only by onRemoveClicked; while it is true, changes of form type or vehicle no
     * longer start an automatic promo lookup.
     */
    private var removeRequested: Boolean? = null

    /**
     * The last data seen by onDataChanged, compared with the next data to detect a change of form
     * type or vehicle.
     */
    lateinit var data: ComposeOrderData

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A non-blank code that is already in the form when the first view attaches is reported to
        // analytics once.
        form.currentState.promoCode?.let {
            if (it.isNotBlank()) {
                form.analytics.trackCancel()
            }
        }
    }

    override fun onDataChanged(data: ComposeOrderData) {
        super.onDataChanged(data)

        // The first call only records the data, so opening the form never starts a lookup. For
        // example, a later switch of formType with promoCode null starts a fetch for the new type,
        // its vehicle and the current region.
        if (!this::data.isInitialized) {
            this.data = data
        } else if (this.data.formType != data.formType
            || this.data.getVehicleTypeFor(this.data.formType) != data.getVehicleTypeFor(data.formType)
        ) {
            // Look up a promo code for the new form type or vehicle unless the user removed one
            if (data.promoCode.isNullOrEmpty() && removeRequested != true) {
                disposables.add(
                    promoCodeProviderContract.fetchAvailablePromo(
                        data.formType.label,
                        data.getVehicleTypeFor(data.formType).id,
                        regionProviderContract.currentRegion.regionId
                    )
                        .subscribeOn(RxSchedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // A null result means no promo matches, and errors are dropped, so
                                // in both cases the form stays without a code.
                                if (it != null) {
                                    applyPromoCode(it.promoCode)
                                }
                            },
                            {
                                // Ignore error
                            }
                        )
                )
            }
        }
        // Stored in every branch, so the next comparison is always made against the latest data.
        this.data = data
    }

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ) = ComposeOrderPromoCodeViewModel.create(
        data,
        calculation,
        applying,
        strings,
        currencyFormatProvider
    )

    override fun bindViewModel(viewModel: ComposeOrderPromoCodeViewModel) {
        viewState.setPromoCodeHint(viewModel.promoCodeHint)
        viewState.displayPromoCode(viewModel.promoCode)
        viewState.displayDiscount(viewModel.discount)
        viewState.displayPromoCodeError(viewModel.promoCodeError)
        viewState.setButtonState(viewModel.buttonState)
    }

    fun onPromoCodeTyped(promoCode: String) {
        form.analytics.trackOpen()
        // The typed text becomes the raw code and any applied code is cleared, so editing drops a
        // verified code until the code is applied again.
        form.setRawPromoCode(promoCode)
        form.setPromoCode(null)
    }

    fun onTextInputComplete() {
        form.currentState.unverifiedPromoCode?.let {
            if (it.isNotBlank()) {
                form.analytics.trackDone()
            }
        }
    }

    fun onContextAction() {
        form.analytics.trackInsuranceOpen()
    }

    fun onRemoveClicked() {
        applyPromoCode(null)
        // Set after the removal starts, so later automatic lookups in onDataChanged are skipped.
        removeRequested = true
    }

    fun onAuthorized() {
        // Runs every time the registration screen returns; because of the login check, backing out
        // without signing up applies nothing.
        if (authProvider.isLoggedIn()) {
            applyPromoCode(form.currentState.unverifiedPromoCode)
        }
    }

    fun onApplyClicked() {
        form.analytics.trackReset()

        // When remote config requires sign-up and the user is logged out, nothing is applied now;
        // the unverified code is applied from onAuthorized after registration returns.
        if (firebaseConfigProvider.shouldRequireManualSignupForPromocode && !authProvider.isLoggedIn()) {
            viewState.openSignUp(
                form.currentState.clientPhone,
                strings.getString(StringIds.promo_code_signup_title),
                strings.getString(StringIds.promo_code_signup_subtitle)
            )
        } else {
            applyPromoCode(form.currentState.unverifiedPromoCode)
        }
    }

    private fun applyPromoCode(promoCode: String?) {
        // Success and error both reset applying and rebuild the view model, so the loading state
        // ends either way; a null promoCode performs a removal.
        disposables.add(
            form.applyPromoCode(promoCode)
                .observeOn(Schedulers.main())
                .doOnSubscribe {
                    applying = true
                    updateViewModel()
                }
                .subscribe(
                    {
                        applying = false
                        updateViewModel()
                    },
                    {
                        applying = false
                        updateViewModel()
                    })
        )
    }
}
