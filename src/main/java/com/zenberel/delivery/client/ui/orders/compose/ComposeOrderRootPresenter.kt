/*
 * Drives the order compose screen. It loads or reuses the shared ComposeOrderForm, turns the
 * form's state, settings and latest calculation into an ordered list of ComposeOrderBlock items,
 * and renders the price footer and the per-form-type price options. Form state changes and
 * calculation results arrive as Rx streams observed on the UI scheduler, and each one rebuilds the
 * whole block list. The body is chosen by form type, and a STUB tariff replaces it with a single
 * unavailable banner. Submitting recalculates first, then either opens confirmation or scrolls to
 * the first block with an error.
 */
package com.zenberel.delivery.client.ui.orders.compose

import app.res.StringIds
import app.res.ColorIds
import app.compose.order.ComposeOrderStore
import app.template.ApiTemplateFormatter
import app.logging.logError
import currency.input.CurrencyFormatProvider
import gst.AppReportPresenterModule
import rx.Schedulers
import strings.StringProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.Triple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.Duration
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.model.order.gstin_number.DismissAction
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.FormTypeViewItem
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.fromEntity
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.fromComposeOrder
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.base.utils.isNotTrue
import ru.mibetec.base.utils.isTrue
import ru.mibetec.base.utils.reportNonFatal
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem
import ru.mibetec.model.brivavan.ComposeOrderRepository
import ru.mibetec.model.brivavan.local.CalculationRequestStatus
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.local.ComposeOrderParameterError
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.local.ComposeOrderPaymentDetails
import ru.mibetec.model.brivavan.remote.AddressParameter
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.volume_discount.VolumeDiscountSettings

/**
 * A BaseMvpPresenter, so every viewState call reaches the attached OrderComposeView.
 * onFirstViewAttach is the entry point: it loads the form and wires all subscriptions.
 */
class ComposeOrderRootPresenter(
    private val parameters: ComposeOrderRootFragment.Parameters,
    private val origin: ComposeOrderOrigin,
    private val composeOrderProvider: ComposeOrderRepository,
    private val surgePricingProvider: ComposeOrderStore,
    private val authProvider: AuthProviderContract,
    private val mibetecAnalyticsProvider: MibetecAnalyticsSystem,
    private val formReferenceHolder: ComposeOrderFormSharedReferenceHolder,
    private val errorFormatter: ComposeOrderErrorFormatter,
    private val strings: StringProvider,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    private val initialOrderFormType: OrderFormType?,
    private val initialVehicleTypeId: Long?,
    private val initialPromocode: String?,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val orderProvider: OrderService,
    private val volumeDiscountFormDisplayControl: VolumeDiscountSettings,
    private val syveViaProvider: SyveViaStore,
    private val storage: KeyValueStorage,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val apiTemplateFormatter: ApiTemplateFormatter,
    private val gstTooltipProvider: AppReportPresenterModule,
) : BaseMvpPresenter<OrderComposeView>() {

    companion object

    /**
     * Subscription for the GST tooltip check. It is replaced on each
     * onPriceDisplayAnimationComplete and disposed in onScreenStopped, so at most one check is
     * pending.
     */
    private var priceAnimationDisposable: Disposable? = null
    /**
     * Set only when the tooltip check answered true, and cleared when GSTIN no longer applies.
     * onPriceSectionShown and onPriceSectionHidden use it to show or hide the tooltip along with
     * the price section.
     */
    private var priceDisplayed = false
    /**
     * True while a submit calculation runs. While it is set, the block builders leave the price
     * container and submit button as the submit flow set them.
     */
    private var isSubmitting = false
    /**
     * Mirrors the footer state last reported by the view through onFooterExpanded and
     * onFooterCollapsed. updateFooterState and onPriceAnimationRequested branch on it.
     */
    private var isFooterExpanded = false
    /**
     * Number of calculation requests whose loading price is currently shown. It changes only
     * inside UI-scheduler callbacks. Results are drawn only when it is zero, so a result arriving
     * during loading does not replace the loading price.
     */
    private var calculationRequestCount = 0

    /**
     * Registered with the global API error handler from onFirstViewAttach until onDestroy. It
     * answers NO_ACTION for every call.
     */
    private val errorHandlerCallback = GlobalApiErrorHandlerContract.Callback {
        GlobalApiErrorHandlerContract.Action.NO_ACTION
    }
    /**
     * The last list of price-option items sent to displayFormTypes by updateVehicleForms, after
     * the edit-mode filter.
     */
    private var formBlocks: List<FormTypeViewItem> = emptyList()

    /**
     * Read from the shared holder on every access, so all methods work on the holder's current
     * form. It is only valid once the holder has a form, which is why several public callbacks
     * check hasForm first.
     */
    private val form: ComposeOrderForm
        get() = formReferenceHolder.getForm()

    /**
     * Builds the STANDARD body in a fixed order: vehicle type, availability note, stops, address
     * controls, cargo, insurance, guest phone, additional-service switches, then payment. It
     * returns a new list each call, and it also shows the price container and submit button. Every
     * caller triggers those view calls, including the error lookups.
     */
    private fun buildStandardBlocks(
        data: ComposeOrderData,
        settings: ComposeOrderSettings,
        calculation: ComposeOrderCalculation?
    ): List<ComposeOrderBlock> {
        val blocks = mutableListOf<ComposeOrderBlock>()
        // Edit mode here comes from form.origin, while the stop loop below tests the constructor's
        // origin.
        val isEditOrder = form.origin == ComposeOrderOrigin.EDIT

        // A STUB form type hides these in buildBlocksForFormType. Rebuilding a normal body shows
        // them again, unless a submit is running.
        if (!isSubmitting) {
            viewState.showPriceContainer()
            viewState.showSubmitButton()
        }

        // With multi-price options the vehicle is chosen in the VehicleAndFormType block that
        // buildBlocksForFormType puts first, so the separate VehicleType block is left out.
        if (!settings.areMultiPriceOptionsEnabled) {
            blocks += ComposeOrderBlock.VehicleType
        }

        // A null or empty message adds nothing; only non-empty text becomes an info block.
        val availabilityMessage = data.formAvailabilityInfoMap[OrderFormType.STANDARD]
        if (availabilityMessage?.isNotEmpty() == true) {
            blocks += ComposeOrderBlock.ServiceAvailabilityInfo(availabilityMessage.orEmpty())
        }

        // In edit mode a finished stop that has an address becomes CompletedAddress carrying that
        // address. Every other stop is an Address keyed by its index, which scrollToAddressBlock
        // and findBlockForCalculation match on.
        data.addresses.forEach { item ->
            blocks += if (origin == ComposeOrderOrigin.EDIT && item.isFinished && item.address != null) {
                ComposeOrderBlock.CompletedAddress(item.address!!)
            } else {
                ComposeOrderBlock.Address(item.index)
            }
        }

        if (isEditOrder) {
            // In edit mode the order parameter map must hold this form type, or the !! throws.
            // Without the ADDRESSES parameter, a 24-unit spacer takes the AddAddress slot so the
            // gap below stays the same.
            val isAddressChangeAvailable = form.orderParameterMap[OrderFormType.STANDARD]!!
                .contains(OrderParameter.ADDRESSES)
            if (isAddressChangeAvailable) {
                blocks += ComposeOrderBlock.AddAddress
            } else {
                blocks += ComposeOrderBlock.Space(24, ColorIds.surface, "address_bottom")
            }
        } else {
            blocks += ComposeOrderBlock.AddAddress
        }

        blocks += ComposeOrderBlock.RearrangeAddress

        // Only for more than two stops. A pickup plus one drop (size 2) gets no route
        // optimisation; three stops do.
        if (data.addresses.size > 2) {
            blocks += ComposeOrderBlock.RouteOptimization(true)
        }

        blocks += ComposeOrderBlock.Space(16, ColorIds.background, "route")

        blocks += ComposeOrderBlock.Title(strings.getString(StringIds.cargoSectionTitle))
        blocks += ComposeOrderBlock.Weight
        blocks += ComposeOrderBlock.Matter

        // Cargo dimensions follow the vehicle in use. In multi-price mode that is the nullable
        // newVehicleType, where null hides the block; otherwise it is getVehicleTypeFor().
        if (settings.areMultiPriceOptionsEnabled) {
            if (data.newVehicleType?.isCargoDimensionEnabled == true) {
                blocks += ComposeOrderBlock.CargoDimensions
            }
        } else if (data.getVehicleTypeFor().isCargoDimensionEnabled) {
            blocks += ComposeOrderBlock.CargoDimensions
        }

        if (settings.isOverSizedItemInStandardEnabled) {
            blocks += ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.IS_OVERSIZED_ITEM)
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "oversized_item")
        }

        // Adds nothing when no STANDARD tariff exists or its insurance is hidden.
        // isLastItemInBlock is true because the insurance row closes the cargo section.
        buildInsuranceBlock(
            parameters = settings,
            isLastItemInBlock = true,
            formType = OrderFormType.STANDARD
        )?.let { blocks += it }

        // Only guests get a phone field. For logged-in users, onSubmitOrderClicked clears any
        // phone left in the form.
        if (!authProvider.isLoggedIn()) {
            blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "client_phone")
            blocks += ComposeOrderBlock.ClientPhone
        }

        // Add space before last block
        blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "other_2")

        // Switches are gathered first, so the section title is added only if at least one exists.
        // A 1-unit separator goes before a switch only when the list is non-empty and its last
        // item is not a Subtitle. Example with motobox, door-to-door and loading: MOTOBOX,
        // door_to_door_space, DOOR_TO_DOOR, Subtitle, door_to_door_subtitle_space, loading_space,
        // LOADING.
        val switches = buildList<ComposeOrderBlock> {
            // In multi-price mode this is null when no new vehicle type is chosen, and the == true
            // check below treats null as unavailable.
            val isMotoboxAvailable = if (settings.areMultiPriceOptionsEnabled) {
                data.newVehicleType?.let { settings.isNewVehicleTypeFlagged(it) }
            } else {
                settings.isVehicleTypeFlagged(data.getVehicleTypeFor())
            }

            if (isMotoboxAvailable == true) {
                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.MOTOBOX))
            }

            val isDoorToDoorAvailable = if (settings.areMultiPriceOptionsEnabled) {
                data.newVehicleType?.let { settings.hasNewVehicleTariff(it) }
            } else {
                settings.hasVehicleTariff(data.getVehicleTypeFor())
            }

            if (isDoorToDoorAvailable == true) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "door_to_door_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.DOOR_TO_DOOR))

                add(ComposeOrderBlock.Subtitle(strings.getString(StringIds.doorToDoorSubtitle)))

                add(ComposeOrderBlock.Space(1, ColorIds.background, "door_to_door_subtitle_space", 16, ColorIds.surface))
            }

            val isLoadingAvailable = if (settings.areMultiPriceOptionsEnabled) {
                data.newVehicleType?.let { settings.isNewVehicleTypeEnabled(it) }
            } else {
                settings.isVehicleTypeEnabled(data.getVehicleTypeFor())
            }

            if (isLoadingAvailable == true) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "loading_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.LOADING))
            }

            if (settings.isSmsAboutCourierAssignmentOptionAvailable) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "sms_notification_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.SMS_NOTIFICATION))
            }

            if (settings.isRecipientNotificationOptionAvailable) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "recipient_sms_notification_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS))
                // The sender-name subtitle needs both the flag and a non-null whiteLabel. The !!
                // inside relies on this null check.
                if (settings.isWhiteLabelEnabled && settings.whiteLabel != null) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "sender_name_for_recipients_space", 16, ColorIds.surface))
                    add(
                        ComposeOrderBlock.Subtitle(
                            strings.getFormattedNamed(
                                StringIds.senderNameForRecipientsSubtitle,
                                mapOf("sender_name_for_recipients" to settings.whiteLabel!!),
                            )
                        )
                    )

                    add(ComposeOrderBlock.Space(8, ColorIds.surface, "recipient_sms_notification_bottom_space"))
                }
            }
        }

        // The last item gets isLastItemInBlock only if it is a Switch. When the sender-name notice
        // ends the list, the last item is a Space and nothing is marked.
        if (switches.isNotEmpty()) {
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "switches_top_back")
            blocks += ComposeOrderBlock.Title(strings.getString(StringIds.additionalServicesTitle))
            blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "switches_top_front")
            blocks += switches.mapIndexed { index, item ->
                if (index == switches.lastIndex && item is ComposeOrderBlock.Switch) item.copy(isLastItemInBlock = true) else item
            }
        }

        // Add payments part
        val isPromoAvailable = if (isEditOrder) {
            form.orderParameterMap[OrderFormType.STANDARD]!!.contains(OrderParameter.PROMO_CODE)
        } else {
            true
        }

        // True only when a calculation exists and its payment is zero. Before any calculation the
        // payment method stays offered. A free order hides both the payment method and the cash
        // address.
        val isNothingToPay = calculation?.paymentDetails?.payment?.isZero == true

        val isPaymentMethodAvailable = if (isNothingToPay) {
            false
        } else if (isEditOrder) {
            form.orderParameterMap[OrderFormType.STANDARD]!!.contains(OrderParameter.PAYMENT_METHOD)
        } else {
            true
        }

        // The cash payment address is offered only when the payment method block is hidden
        val isPayByCashPaymentAddressAvailable = !isPaymentMethodAvailable && !isNothingToPay &&
            form.currentState.paymentType[OrderFormType.STANDARD] == PaymentType.CASH &&
            form.addressParameterMap[OrderFormType.STANDARD]!!.contains(AddressParameter.IS_ORDER_PAYMENT_HERE)

        // The payment title is added once if any of the three payment rows follow. When all three
        // are false, the body ends with the bottom spacer only.
        if (isPromoAvailable || isPaymentMethodAvailable || isPayByCashPaymentAddressAvailable) {
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "payment")
            blocks += ComposeOrderBlock.Title(strings.getString(StringIds.paymentSectionTitle))
        }

        if (isPromoAvailable) {
            blocks += ComposeOrderBlock.PromoCode
        }

        if (isPaymentMethodAvailable) {
            blocks += ComposeOrderBlock.Payment
        }

        if (isPayByCashPaymentAddressAvailable) {
            blocks += ComposeOrderBlock.PaymentAddress
        }
        // This 64-unit spacer ends every non-stub body.
        blocks += ComposeOrderBlock.Space(64, ColorIds.background, "bottom")

        return blocks
    }

    /**
     * Example: tariffs for ASAP and TRUCKS give true. ASAP alone, or SAME_DAY plus TRUCKS without
     * ASAP, give false. Repeated entries of one type change nothing.
     */
    private fun isFormSelectorNeeded(syveViaList: List<SyveVia>): Boolean {
        val hasAsap = syveViaList.any { it.formType == OrderFormType.ASAP }
        val hasSameDay = syveViaList.any { it.formType == OrderFormType.SAME_DAY }
        val hasTrucks = syveViaList.any { it.formType == OrderFormType.TRUCKS }
        return hasAsap && (hasSameDay || hasTrucks)
    }

    /**
     * Builds the TRUCKS body in the same order as STANDARD. Its edit-mode parameter checks read
     * the ASAP entries of the order and address maps. Its switch list may also start with a
     * thermobox switch.
     */
    private fun buildTrucksBlocks(
        data: ComposeOrderData,
        settings: ComposeOrderSettings,
        calculation: ComposeOrderCalculation?,
    ): List<ComposeOrderBlock> {
        val blocks = mutableListOf<ComposeOrderBlock>()
        val isEditOrder = form.origin == ComposeOrderOrigin.EDIT

        if (!isSubmitting) {
            viewState.showPriceContainer()
            viewState.showSubmitButton()
        }

        if (!settings.areMultiPriceOptionsEnabled) {
            blocks += ComposeOrderBlock.VehicleType
        }

        val availabilityMessage = data.formAvailabilityInfoMap[OrderFormType.TRUCKS]
        if (availabilityMessage?.isNotEmpty() == true) {
            blocks += ComposeOrderBlock.ServiceAvailabilityInfo(availabilityMessage.orEmpty())
        }

        data.addresses.forEach { item ->
            blocks += if (origin == ComposeOrderOrigin.EDIT && item.isFinished && item.address != null) {
                ComposeOrderBlock.CompletedAddress(item.address!!)
            } else {
                ComposeOrderBlock.Address(item.index)
            }
        }

        if (isEditOrder) {
            val isAddressChangeAvailable = form.orderParameterMap[OrderFormType.ASAP]!!
                .contains(OrderParameter.ADDRESSES)
            if (isAddressChangeAvailable) {
                blocks += ComposeOrderBlock.AddAddress
            } else {
                blocks += ComposeOrderBlock.Space(24, ColorIds.surface, "add_address_bottom")
            }
        } else {
            blocks += ComposeOrderBlock.AddAddress
        }

        blocks += ComposeOrderBlock.RearrangeAddress

        if (data.addresses.size > 2) {
            blocks += ComposeOrderBlock.RouteOptimization(true)
        }

        blocks += ComposeOrderBlock.Space(16, ColorIds.background, "route")

        blocks += ComposeOrderBlock.Title(strings.getString(StringIds.cargoSectionTitle))
        blocks += ComposeOrderBlock.Weight
        blocks += ComposeOrderBlock.Matter

        if (settings.areMultiPriceOptionsEnabled) {
            if (data.newVehicleType?.isCargoDimensionEnabled == true) {
                blocks += ComposeOrderBlock.CargoDimensions
            }
        } else if (data.getVehicleTypeFor().isCargoDimensionEnabled) {
            blocks += ComposeOrderBlock.CargoDimensions
        }

        if (settings.isOverSizedItemInStandardEnabled) {
            blocks += ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.IS_OVERSIZED_ITEM)
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "oversized_item")
        }

        buildInsuranceBlock(
            parameters = settings,
            isLastItemInBlock = true,
            formType = OrderFormType.TRUCKS
        )?.let { blocks += it }

        if (!authProvider.isLoggedIn()) {
            blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "client_phone")
            blocks += ComposeOrderBlock.ClientPhone
        }

        // Add space before last block
        blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "other_2")

        val switches = buildList<ComposeOrderBlock> {
            // Thermobox availability is asked of the settings with the current form type. When
            // present it is the first switch, so no separator comes before it.
            if (settings.isAsapFormThermalBoxCheckboxEnabled(data.formType)) {
                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.THERMOBOX))
            }

            val isMotoboxAvailable = if (settings.areMultiPriceOptionsEnabled) {
                data.newVehicleType?.let { settings.isNewVehicleTypeFlagged(it) }
            } else {
                settings.isVehicleTypeFlagged(data.getVehicleTypeFor())
            }

            if (isMotoboxAvailable == true) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "motobox_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.MOTOBOX))
            }

            val isDoorToDoorAvailable = if (settings.areMultiPriceOptionsEnabled) {
                data.newVehicleType?.let { settings.hasNewVehicleTariff(it) }
            } else {
                settings.hasVehicleTariff(data.getVehicleTypeFor())
            }

            // Here the spacer comes before the subtitle, so the list ends on a Subtitle and the
            // next switch gets no separator. Example with door-to-door, then loading:
            // DOOR_TO_DOOR, door_to_door_subtitle_space, Subtitle, LOADING.
            if (isDoorToDoorAvailable == true) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "door_to_door_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.DOOR_TO_DOOR))

                add(ComposeOrderBlock.Space(1, ColorIds.background, "door_to_door_subtitle_space", 16, ColorIds.surface))

                add(ComposeOrderBlock.Subtitle(strings.getString(StringIds.doorToDoorSubtitle)))
            }

            val isLoadingAvailable = if (settings.areMultiPriceOptionsEnabled) {
                data.newVehicleType?.let { settings.isNewVehicleTypeEnabled(it) }
            } else {
                settings.isVehicleTypeEnabled(data.getVehicleTypeFor())
            }

            if (isLoadingAvailable == true) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "loading_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.LOADING))
            }

            if (settings.isSmsAboutCourierAssignmentOptionAvailable) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "sms_notification_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.SMS_NOTIFICATION))
            }

            if (settings.isRecipientNotificationOptionAvailable) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "recipients_sms_notification_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS))
                if (settings.isWhiteLabelEnabled && settings.whiteLabel != null) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "sender_name_for_recipients_space", 16, ColorIds.surface))
                    add(
                        ComposeOrderBlock.Subtitle(
                            strings.getFormattedNamed(
                                StringIds.senderNameForRecipientsSubtitle,
                                mapOf("sender_name_for_recipients" to settings.whiteLabel!!),
                            )
                        )
                    )

                    add(ComposeOrderBlock.Space(8, ColorIds.surface, "recipient_sms_notification_bottom_space"))
                }
            }
        }

        // Same closing rule as the other bodies: the final entry is flagged as last only if it is
        // a Switch.
        if (switches.isNotEmpty()) {
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "switches_top_back")
            blocks += ComposeOrderBlock.Title(strings.getString(StringIds.additionalServicesTitle))
            blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "switches_top_front")
            blocks += switches.mapIndexed { index, item ->
                if (index == switches.lastIndex && item is ComposeOrderBlock.Switch) item.copy(isLastItemInBlock = true) else item
            }
        }

        // Add payments part
        val isPromoAvailable = if (isEditOrder) {
            form.orderParameterMap[OrderFormType.ASAP]!!.contains(OrderParameter.PROMO_CODE)
        } else {
            true
        }

        val isNothingToPay = calculation?.paymentDetails?.payment?.isZero == true

        val isPaymentMethodAvailable = if (isNothingToPay) {
            false
        } else if (isEditOrder) {
            form.orderParameterMap[OrderFormType.ASAP]!!.contains(OrderParameter.PAYMENT_METHOD)
        } else {
            true
        }

        // The cash payment address is offered only when the payment method block is hidden
        val isPayByCashPaymentAddressAvailable = !isPaymentMethodAvailable && !isNothingToPay &&
            form.currentState.paymentType[OrderFormType.ASAP] == PaymentType.CASH &&
            form.addressParameterMap[OrderFormType.ASAP]!!.contains(AddressParameter.IS_ORDER_PAYMENT_HERE)

        if (isPromoAvailable || isPaymentMethodAvailable || isPayByCashPaymentAddressAvailable) {
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "payment")
            blocks += ComposeOrderBlock.Title(strings.getString(StringIds.paymentSectionTitle))
        }

        if (isPromoAvailable) {
            blocks += ComposeOrderBlock.PromoCode
        }

        if (isPaymentMethodAvailable) {
            blocks += ComposeOrderBlock.Payment
        }

        if (isPayByCashPaymentAddressAvailable) {
            blocks += ComposeOrderBlock.PaymentAddress
        }
        blocks += ComposeOrderBlock.Space(64, ColorIds.background, "bottom")

        return blocks
    }

    /**
     * Builds the ASAP body, which buildBlocksForFormType also uses for VIP_DELIVERY. The layout
     * matches TRUCKS, but the availability note comes from the ASAP entry and oversize uses the
     * ASAP-specific flag.
     */
    private fun buildAsapBlocks(
        data: ComposeOrderData,
        settings: ComposeOrderSettings,
        calculation: ComposeOrderCalculation?,
    ): List<ComposeOrderBlock> {
        val blocks = mutableListOf<ComposeOrderBlock>()
        val isEditOrder = form.origin == ComposeOrderOrigin.EDIT

        if (!isSubmitting) {
            viewState.showPriceContainer()
            viewState.showSubmitButton()
        }

        if (!settings.areMultiPriceOptionsEnabled) {
            blocks += ComposeOrderBlock.VehicleType
        }

        val availabilityMessage = data.formAvailabilityInfoMap[OrderFormType.ASAP]
        if (availabilityMessage?.isNotEmpty() == true) {
            blocks += ComposeOrderBlock.ServiceAvailabilityInfo(availabilityMessage.orEmpty())
        }

        data.addresses.forEach { item ->
            blocks += if (origin == ComposeOrderOrigin.EDIT && item.isFinished && item.address != null) {
                ComposeOrderBlock.CompletedAddress(item.address!!)
            } else {
                ComposeOrderBlock.Address(item.index)
            }
        }

        if (isEditOrder) {
            val isAddressChangeAvailable = form.orderParameterMap[OrderFormType.ASAP]!!
                .contains(OrderParameter.ADDRESSES)
            if (isAddressChangeAvailable) {
                blocks += ComposeOrderBlock.AddAddress
            } else {
                blocks += ComposeOrderBlock.Space(24, ColorIds.surface, "add_address_bottom")
            }
        } else {
            blocks += ComposeOrderBlock.AddAddress
        }

        blocks += ComposeOrderBlock.RearrangeAddress

        if (data.addresses.size > 2) {
            blocks += ComposeOrderBlock.RouteOptimization(true)
        }

        blocks += ComposeOrderBlock.Space(16, ColorIds.background, "route")

        blocks += ComposeOrderBlock.Title(strings.getString(StringIds.cargoSectionTitle))
        blocks += ComposeOrderBlock.Weight
        blocks += ComposeOrderBlock.Matter

        if (settings.areMultiPriceOptionsEnabled) {
            if (data.newVehicleType?.isCargoDimensionEnabled == true) {
                blocks += ComposeOrderBlock.CargoDimensions
            }
        } else if (data.getVehicleTypeFor().isCargoDimensionEnabled) {
            blocks += ComposeOrderBlock.CargoDimensions
        }

        // ASAP has its own oversize flag, separate from the STANDARD one.
        if (settings.isOverSizedItemInAsapEnabled) {
            blocks += ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.IS_OVERSIZED_ITEM)
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "oversized_item")
        }

        buildInsuranceBlock(
            parameters = settings,
            isLastItemInBlock = true,
            formType = OrderFormType.ASAP
        )?.let { blocks += it }

        if (!authProvider.isLoggedIn()) {
            blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "client_phone")
            blocks += ComposeOrderBlock.ClientPhone
        }

        // Add space before last block
        blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "other_2")

        val switches = buildList<ComposeOrderBlock> {
            if (settings.isAsapFormThermalBoxCheckboxEnabled(data.formType)) {
                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.THERMOBOX))
            }

            val isMotoboxAvailable = if (settings.areMultiPriceOptionsEnabled) {
                data.newVehicleType?.let { settings.isNewVehicleTypeFlagged(it) }
            } else {
                settings.isVehicleTypeFlagged(data.getVehicleTypeFor())
            }

            if (isMotoboxAvailable == true) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "motobox_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.MOTOBOX))
            }

            val isDoorToDoorAvailable = if (settings.areMultiPriceOptionsEnabled) {
                data.newVehicleType?.let { settings.hasNewVehicleTariff(it) }
            } else {
                settings.hasVehicleTariff(data.getVehicleTypeFor())
            }

            if (isDoorToDoorAvailable == true) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "door_to_door_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.DOOR_TO_DOOR))

                add(ComposeOrderBlock.Space(1, ColorIds.background, "door_to_door_subtitle_space", 16, ColorIds.surface))

                add(ComposeOrderBlock.Subtitle(strings.getString(StringIds.doorToDoorSubtitle)))
            }

            val isLoadingAvailable = if (settings.areMultiPriceOptionsEnabled) {
                data.newVehicleType?.let { settings.isNewVehicleTypeEnabled(it) }
            } else {
                settings.isVehicleTypeEnabled(data.getVehicleTypeFor())
            }

            if (isLoadingAvailable == true) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "loading_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.LOADING))
            }

            if (settings.isSmsAboutCourierAssignmentOptionAvailable) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "sms_notification_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.SMS_NOTIFICATION))
            }

            if (settings.isRecipientNotificationOptionAvailable) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "recipients_sms_notification_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS))
                if (settings.isWhiteLabelEnabled && settings.whiteLabel != null) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "sender_name_for_recipients_space", 16, ColorIds.surface))
                    add(
                        ComposeOrderBlock.Subtitle(
                            strings.getFormattedNamed(
                                StringIds.senderNameForRecipientsSubtitle,
                                mapOf("sender_name_for_recipients" to settings.whiteLabel!!),
                            )
                        )
                    )

                    add(ComposeOrderBlock.Space(8, ColorIds.surface, "recipient_sms_notification_bottom_space"))
                }
            }
        }

        if (switches.isNotEmpty()) {
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "switches_top_back")
            blocks += ComposeOrderBlock.Title(strings.getString(StringIds.additionalServicesTitle))
            blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "switches_top_front")
            blocks += switches.mapIndexed { index, item ->
                if (index == switches.lastIndex && item is ComposeOrderBlock.Switch) item.copy(isLastItemInBlock = true) else item
            }
        }

        // Add payments part
        val isPromoAvailable = if (isEditOrder) {
            form.orderParameterMap[OrderFormType.ASAP]!!.contains(OrderParameter.PROMO_CODE)
        } else {
            true
        }

        // Zero payment hides the payment method here too. Without a calculation it counts as
        // something to pay.
        val isNothingToPay = calculation?.paymentDetails?.payment?.isZero == true

        val isPaymentMethodAvailable = if (isNothingToPay) {
            false
        } else if (isEditOrder) {
            form.orderParameterMap[OrderFormType.ASAP]!!.contains(OrderParameter.PAYMENT_METHOD)
        } else {
            true
        }

        // The cash payment address is offered only when the payment method block is hidden
        val isPayByCashPaymentAddressAvailable = !isPaymentMethodAvailable && !isNothingToPay &&
            form.currentState.paymentType[OrderFormType.ASAP] == PaymentType.CASH &&
            form.addressParameterMap[OrderFormType.ASAP]!!.contains(AddressParameter.IS_ORDER_PAYMENT_HERE)

        if (isPromoAvailable || isPaymentMethodAvailable || isPayByCashPaymentAddressAvailable) {
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "payment")
            blocks += ComposeOrderBlock.Title(strings.getString(StringIds.paymentSectionTitle))
        }

        if (isPromoAvailable) {
            blocks += ComposeOrderBlock.PromoCode
        }

        if (isPaymentMethodAvailable) {
            blocks += ComposeOrderBlock.Payment
        }

        if (isPayByCashPaymentAddressAvailable) {
            blocks += ComposeOrderBlock.PaymentAddress
        }
        blocks += ComposeOrderBlock.Space(64, ColorIds.background, "bottom")

        return blocks
    }

    /**
     * Builds a reduced SAME_DAY body: only the first two stops, no add, rearrange or route
     * controls, and no cargo dimensions. The only switches are thermobox and recipient
     * notifications.
     */
    private fun buildSameDayBlocks(
        data: ComposeOrderData,
        settings: ComposeOrderSettings,
        calculation: ComposeOrderCalculation?
    ): List<ComposeOrderBlock> {
        val blocks = mutableListOf<ComposeOrderBlock>()
        val isEditOrder = form.origin == ComposeOrderOrigin.EDIT

        if (!isSubmitting) {
            viewState.showPriceContainer()
            viewState.showSubmitButton()
        }

        if (!settings.areMultiPriceOptionsEnabled) {
            blocks += ComposeOrderBlock.VehicleType
        }

        val availabilityMessage = data.formAvailabilityInfoMap[OrderFormType.SAME_DAY]
        if (availabilityMessage?.isNotEmpty() == true) {
            blocks += ComposeOrderBlock.ServiceAvailabilityInfo(availabilityMessage.orEmpty())
        }

        // subList(0, 2) needs at least two stops or it throws. Later stops stay in the form but
        // are not shown in this body.
        data.addresses.subList(0, 2).forEach { item ->
            blocks += if (origin == ComposeOrderOrigin.EDIT && item.isFinished && item.address != null) {
                ComposeOrderBlock.CompletedAddress(item.address!!)
            } else {
                ComposeOrderBlock.Address(item.index)
            }
        }

        // Three fixed spacers stand where the other bodies place their address controls, before
        // the cargo title.
        val addAddressSpacing = ComposeOrderBlock.Space(24, ColorIds.surface, "address_bottom")
        val routeSpacing = ComposeOrderBlock.Space(16, ColorIds.background, "route")
        val insuranceSpacing = ComposeOrderBlock.Space(16, ColorIds.background, "insurance")

        blocks += addAddressSpacing
        blocks += insuranceSpacing
        blocks += routeSpacing

        blocks += ComposeOrderBlock.Title(strings.getString(StringIds.cargoSectionTitle))
        blocks += ComposeOrderBlock.Weight
        blocks += ComposeOrderBlock.Matter

        // Same-day has its own oversize flag.
        if (settings.isOverSizedItemInSamedayEnabled) {
            blocks += ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.IS_OVERSIZED_ITEM)
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "oversized_item")
        }

        buildInsuranceBlock(
            parameters = settings,
            isLastItemInBlock = true,
            formType = OrderFormType.SAME_DAY,
        )?.let { blocks += it }

        if (!authProvider.isLoggedIn()) {
            blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "client_phone")
            blocks += ComposeOrderBlock.ClientPhone
        }

        // Add space before last block
        blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "other_2")

        val switches = buildList<ComposeOrderBlock> {
            if (settings.isAsapFormThermalBoxCheckboxEnabled(data.formType)) {
                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.THERMOBOX))
            }

            // When both thermobox and this switch appear, a separator is placed between them
            // because the previous item is a Switch.
            if (settings.isRecipientNotificationOptionAvailable) {
                if (isNotEmpty() && last() !is ComposeOrderBlock.Subtitle) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "recipients_sms_notification_space", 16, ColorIds.surface))
                }

                add(ComposeOrderBlock.Switch(ComposeOrderBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS))
                if (settings.isWhiteLabelEnabled && settings.whiteLabel != null) {
                    add(ComposeOrderBlock.Space(1, ColorIds.background, "sender_name_for_recipients_space", 16, ColorIds.surface))
                    add(
                        ComposeOrderBlock.Subtitle(
                            strings.getFormattedNamed(
                                StringIds.senderNameForRecipientsSubtitle,
                                mapOf("sender_name_for_recipients" to settings.whiteLabel!!),
                            )
                        )
                    )

                    add(ComposeOrderBlock.Space(8, ColorIds.surface, "recipient_sms_notification_bottom_space"))
                }
            }
        }

        if (switches.isNotEmpty()) {
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "switches_top_back")
            blocks += ComposeOrderBlock.Title(strings.getString(StringIds.additionalServicesTitle))
            blocks += ComposeOrderBlock.Space(8, ColorIds.surface, "switches_top_front")
            blocks += switches.mapIndexed { index, item ->
                if (index == switches.lastIndex && item is ComposeOrderBlock.Switch) item.copy(isLastItemInBlock = true) else item
            }
        }

        // Add payments part
        val isPromoAvailable = if (isEditOrder) {
            form.orderParameterMap[OrderFormType.SAME_DAY]!!.contains(OrderParameter.PROMO_CODE)
        } else {
            true
        }

        val isNothingToPay = calculation?.paymentDetails?.payment?.isZero == true

        val isPaymentMethodAvailable = if (isNothingToPay) {
            false
        } else if (isEditOrder) {
            form.orderParameterMap[OrderFormType.SAME_DAY]!!.contains(OrderParameter.PAYMENT_METHOD)
        } else {
            true
        }

        // The cash payment address is offered only when the payment method block is hidden
        val isPayByCashPaymentAddressAvailable = !isPaymentMethodAvailable && !isNothingToPay &&
            form.currentState.paymentType[OrderFormType.SAME_DAY] == PaymentType.CASH &&
            form.addressParameterMap[OrderFormType.SAME_DAY]!!.contains(AddressParameter.IS_ORDER_PAYMENT_HERE)

        if (isPromoAvailable || isPaymentMethodAvailable || isPayByCashPaymentAddressAvailable) {
            blocks += ComposeOrderBlock.Space(16, ColorIds.background, "payment")
            blocks += ComposeOrderBlock.Title(strings.getString(StringIds.paymentSectionTitle))
        }

        if (isPromoAvailable) {
            blocks += ComposeOrderBlock.PromoCode
        }

        if (isPaymentMethodAvailable) {
            blocks += ComposeOrderBlock.Payment
        }

        if (isPayByCashPaymentAddressAvailable) {
            blocks += ComposeOrderBlock.PaymentAddress
        }

        blocks += ComposeOrderBlock.Space(64, ColorIds.background, "bottom")

        return blocks
    }

    /**
     * Renders the price footer and the per-form-type price strip from one set of payment details.
     * Null details give a non-loading empty price model and leave the strip unchanged, since forms
     * stays null.
     */
    private fun updateVehicleForms(paymentDetails: ComposeOrderPaymentDetails?) {
        val resultData = if (paymentDetails == null) {
            ComposeOrderPriceViewModel(false)
        } else ComposeOrderPriceViewModel(
            hasCalculatedInsurance(),
            form.settings,
            paymentDetails,
            strings,
            currencyFormatProvider,
            false,
        )
        // The form types offered for the selected new vehicle type. The set is empty when no
        // vehicle is chosen or it is missing from newAvailableVehicleTypes, and then every
        // multi-price entry is filtered out.
        val availableDeliveryTypes = form.settings
            .newAvailableVehicleTypes
            .firstOrNull { item ->
                val vehicleTypeNew = form.currentState.newVehicleType
                vehicleTypeNew != null && item.vehicleType.id == vehicleTypeNew.id
            }
            ?.orderFormTypes
            .orEmpty()
            .map { OrderFormType.fromLabelOrDefault(it.orderFormType.formType) }
            .toSet()
        // Example: the vehicle offers ASAP and SAME_DAY, and multiPrices holds ASAP, STANDARD and
        // SAME_DAY. That gives two items, with the one matching the current form type marked
        // selected. In edit mode only the current form type's item is kept.
        val forms = paymentDetails?.multiPrices?.filter {
            it.formType in availableDeliveryTypes
        }?.map {
            it.fromComposeOrder(
                currencyFormatProvider,
                form.settings,
                form.currentState.formType == it.formType,
            )
        }

        if (forms != null) {
            val filteredForms = when (form.origin) {
                ComposeOrderOrigin.EDIT -> {
                    val staged = form.currentState.formType
                    forms.filter { it.formType == staged }
                }

                else -> {
                    forms
                }
            }
            // Stored and shown whenever multiPrices was present. An empty filtered list is still
            // sent, which empties the strip.
            formBlocks = filteredForms
            viewState.displayFormTypes(filteredForms)
        }
        // The price is always updated, including with the empty model when details are null.
        viewState.updatePrice(resultData, form.settings.areMultiPriceOptionsEnabled)
        // The header uses the vehicle name, or an empty string when none is chosen.
        if (form.settings.areMultiPriceOptionsEnabled) {
            viewState.setVehicleHeader(
                strings.getFormattedNamed(
                    StringIds.vehicleTypeTitle,
                    mapOf(
                        "vehicle_type" to (form.currentState.newVehicleType?.name ?: ""),
                    )
                )
            )
        }
    }

    /**
     * Wires calculation rendering. A result from form.calculation is drawn at once only when no
     * loading price is showing. Otherwise the progress end callback draws form.currentCalculation
     * once the counter is back to zero.
     */
    private fun subscribeToFormCalculation() {
        form.calculation
            .observeOn(Schedulers.ui())
            .subscribe { calculation ->
                if (calculationRequestCount == 0) {
                    updateBlocks()
                    updateVehicleForms(calculation.paymentDetails)
                }
            }.addDisposable()

        // Each STARTED status waits for the next status other than STARTED. The two lambdas given
        // to DelayedProgressSingleTransformer show and end the loading price, together with the
        // two durations passed after them.
        form.calculationStatuses
            .filter { it == CalculationRequestStatus.STARTED }
            .flatMapSingle {
                form.calculationStatuses
                    .filter { it != CalculationRequestStatus.STARTED }
                    .firstOrError()
                    .compose(
                        DelayedProgressSingleTransformer(
                            {
                                // Posted to the UI scheduler, so the counter is touched on the
                                // same thread as the result subscription above.
                                Schedulers.ui().scheduleDirect {
                                    calculationRequestCount++
                                    viewState.updatePrice(ComposeOrderPriceViewModel(isLoading = true), form.settings.areMultiPriceOptionsEnabled)
                                }
                            },
                            {
                                // The calculation that arrived while the progress showed is rendered once the last one finishes.
                                Schedulers.ui().scheduleDirect {
                                    // Example: two overlapping requests raise the counter to 2.
                                    // The first end drops it to 1 and draws nothing; the second
                                    // drops it to 0 and redraws blocks and prices from the newest
                                    // calculation.
                                    calculationRequestCount--
                                    if (calculationRequestCount == 0) {
                                        updateBlocks()
                                        updateVehicleForms(form.currentCalculation?.paymentDetails)
                                    }
                                }
                            },
                            Duration(500L),
                            Duration(700L),
                        )
                    )
            }.subscribe()
            .addDisposable()
        // Starts the first calculation after both subscriptions exist, so its statuses and result
        // reach them. The emitted value is dropped and errors are swallowed here.
        form.calculate()
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
            .addDisposable()
    }

    /**
     * Picks the block to scroll to for a calculation's errors. Blocks are rebuilt without a
     * calculation, so the payment rows are placed as if there is something to pay. A block
     * qualifies if any required parameter has an error; an Address block qualifies if its index
     * has address errors.
     */
    private fun findBlockForCalculation(calculation: ComposeOrderCalculation): ComposeOrderBlock? {
        val blocks = buildBlocksForFormType(form.currentState, form.settings)
        val firstBlockWithError = blocks.firstOrNull { block ->
            block.getRequiredParameters().any { calculation.findParameterError(it) != null }
        }
        val firstAddressWithError = blocks.filterIsInstance<ComposeOrderBlock.Address>()
            .firstOrNull { block ->
                calculation.getErrorsForAddress(block.index).isNotEmpty()
            }
        // These are positions in the rebuilt list. Example: a block error at 7 and an address
        // error at 3 return the Address at 3. A tie also returns the address, because of >=. Both
        // indexes are non-null when the third branch is reached, since the first two branches
        // handle the null cases.
        val firstBlockWithErrorIndex = firstBlockWithError?.let { blocks.indexOf(it) }
        val firstAddressWithErrorIndex = firstAddressWithError?.let { blocks.indexOf(it) }
        // When both kinds of errors exist, the one placed higher in the form wins
        return when {
            firstBlockWithError != null && firstAddressWithError == null -> {
                firstBlockWithError
            }

            firstBlockWithError == null -> {
                firstAddressWithError
            }

            firstBlockWithErrorIndex!! >= firstAddressWithErrorIndex!! -> {
                firstAddressWithError
            }

            else -> {
                firstBlockWithError
            }
        }
    }

    /**
     * Returns null when no tariff matches the form type or its insurance is not visible. Otherwise
     * it returns InsuranceV2 when shouldUseInsuranceTemplates is set, and Insurance when it is
     * not.
     */
    private fun buildInsuranceBlock(
        parameters: ComposeOrderSettings,
        isLastItemInBlock: Boolean,
        formType: OrderFormType,
    ): ComposeOrderBlock? {
        return parameters.syveVia.find {
            it.formType == formType
        }?.takeIf { it.isInsuranceVisible }?.let {
            if (parameters.shouldUseInsuranceTemplates) {
                ComposeOrderBlock.InsuranceV2(isLastItemInBlock)
            } else {
                ComposeOrderBlock.Insurance(isLastItemInBlock)
            }
        }
    }

    /**
     * Every emitted form state rebuilds the whole block list and the vehicle form-type strip on
     * the UI scheduler. Prices wait for calculation results instead.
     */
    private fun subscribeToFormData() {
        form.stateObservable
            .observeOn(Schedulers.ui())
            .subscribe {
                updateBlocks()

                updateVehicleFormTypes()
            }
            .addDisposable()
    }

    private fun hasCalculatedInsurance(): Boolean {
        // The price shows the surge mark only when the surge indicator is on and the last
        // calculation is surge priced.
        return form.settings.isSurgedPriceIndicatorEnabled && form.currentCalculation?.paymentDetails?.isSurgePricingEnabled == true
    }

    /**
     * Builds the banner texts for an unavailable form type. Title and subtitle each prefer the
     * tariff's API template, formatted with a medium date-time and short interval, and fall back
     * to the given string resource. The badge falls back to an empty string, and a null syveVia
     * takes all three fallbacks.
     */
    private fun buildUnavailableTexts(
        syveVia: SyveVia?,
        titleRes: Int,
        subTitleRes: Int,
    ): Triple<String, String, String> {
        val title = syveVia?.stubBannerTitleApiTemplate?.let {
            apiTemplateFormatter.format(it, DateFormatter.Format.DATE_TIME_MEDIUM, DateFormatter.IntervalFormat.SHORT, null).toString()
        } ?: strings.getString(titleRes)

        val subtitle = syveVia?.stubBannerTextApiTemplate?.let {
            apiTemplateFormatter.format(it, DateFormatter.Format.DATE_TIME_MEDIUM, DateFormatter.IntervalFormat.SHORT, null).toString()
        } ?: strings.getString(subTitleRes)

        val warning = syveVia?.stubBannerBadgeApiTemplate?.let {
            apiTemplateFormatter.format(it, DateFormatter.Format.DATE_TIME_MEDIUM, DateFormatter.IntervalFormat.SHORT, null).toString()
        } ?: ""

        return Triple(title, subtitle, warning)
    }

    /**
     * Refreshes the vehicle form-type strip from settings and state only, without multiPrices. It
     * does nothing unless multi-price options are on.
     */
    private fun updateVehicleFormTypes() {
        val settingsData = form.settings
        val resultData = form.currentState
        if (settingsData.areMultiPriceOptionsEnabled) {
            val vehicleTypeNew = resultData.newVehicleType
            val vehicleItems = settingsData.newAvailableVehicleTypes
                .find { vehicleTypeNew != null && it.vehicleType.id == vehicleTypeNew.id }
                ?.orderFormTypes
                ?.map { item ->
                    item.orderFormType.fromEntity(currencyFormatProvider)
                }.orEmpty()
            // Fallback chain: the form type stored for this vehicle id, else the current form type
            // if the vehicle offers it, else the vehicle's first type, else null. Example: nothing
            // stored, current STANDARD, vehicle offers ASAP and SAME_DAY, giving ASAP.
            val selectedFormType = resultData.selectedFormTypeMap[vehicleTypeNew?.id].let { type ->
                type ?: vehicleItems.find { it.formType == form.currentState.formType }?.formType
                    ?: vehicleItems.firstOrNull()?.formType
            }
            // Edit mode narrows the strip to the selected type. With no selection, all items are
            // kept and none is marked.
            val fullVehicleItems = if (form.origin == ComposeOrderOrigin.EDIT && selectedFormType != null) {
                vehicleItems.filter { it.formType == selectedFormType }
            } else {
                vehicleItems
            }
            viewState.displayFormTypes(
                ComposeOrderVehicleAndFormTypeViewModel.createFormTypeItems(
                    fullVehicleItems.map {
                        it.copy(isSelected = it.formType == selectedFormType)
                    },
                    form.currentCalculation,
                    currencyFormatProvider,
                    form.settings,
                )
            )
        }
    }

    /**
     * Loads the form into the shared holder and shows the loading state while subscribed.
     * doFinally shows content after both success and failure.
     */
    private fun loadForm() {
        formReferenceHolder.loadFormSingle()
            .observeOn(Schedulers.ui())
            .doOnSubscribe { viewState.showLoadingState() }
            .doFinally { viewState.showContent(form.settings.areMultiPriceOptionsEnabled) }
            .subscribe(
                {
                    onFormLoaded()

                    // Status analytics: with a reference order, the fetched order's status is
                    // tracked, and a failed or empty fetch tracks null. Without a reference order,
                    // null is tracked at once.
                    val disposable = form.referenceOrderId?.let { orderId ->
                        orderProvider.getOrder(orderId)
                            .subscribe(
                                { order ->
                                    form.analytics.trackStatusChanged(form.currentState.formType, order.status)
                                },
                                {
                                    form.analytics.trackStatusChanged(form.currentState.formType, null)
                                },
                                {
                                    form.analytics.trackStatusChanged(form.currentState.formType, null)
                                },
                            )
                    }
                    if (disposable == null) {
                        form.analytics
                            .trackStatusChanged(form.currentState.formType, null)
                    }
                },
                {
                    onFormLoadingError(it)
                }
            )
            .addDisposable()
    }

    /**
     * Shared setup once a form exists, reached from first attach or from loadForm. Titles come
     * first, then address intervals, the initial form type, vehicle and promo code, then the first
     * block build, and only then the state and calculation subscriptions. Any throw goes to
     * onFormLoadingError, which closes the screen.
     */
    private fun onFormLoaded() {
        try {
            if (origin == ComposeOrderOrigin.EDIT) {
                viewState.setScreenTitle(strings.getString(StringIds.editOrderTitle))
                viewState.showEditMode()
                if (form.settings.areMultiPriceOptionsEnabled) {
                    viewState.setVehicleHeader(
                        strings.getFormattedNamed(
                            StringIds.vehicleTypeTitle,
                            mapOf("vehicle_type" to (form.currentState.newVehicleType?.name ?: ""))
                        )
                    )
                } else {
                    viewState.setHeader(strings.getString(StringIds.editOrderHeader))
                }
            } else {
                viewState.setScreenTitle(strings.getString(StringIds.newOrderTitle))
                viewState.showCreateMode()
                viewState.setSubmitButtonTitle(strings.getString(StringIds.createOrderButton))
                if (form.settings.areMultiPriceOptionsEnabled) {
                    viewState.setVehicleHeader(
                        strings.getFormattedNamed(
                            StringIds.vehicleTypeTitle,
                            mapOf("vehicle_type" to (form.currentState.newVehicleType?.name ?: ""))
                        )
                    )
                } else {
                    viewState.setHeader(strings.getString(StringIds.newOrderHeader))
                }
            }

            initAddresses()

            // The form type is set before the vehicle, so the non-multi-price lookup below uses
            // that type's tariff.
            if (initialOrderFormType != null) {
                form.changeFormType(initialOrderFormType)
            }

            if (initialVehicleTypeId != null) {
                if (form.settings.areMultiPriceOptionsEnabled) {
                    form.settings.newAvailableVehicleTypes
                        .firstOrNull { it.vehicleType.id == initialVehicleTypeId }
                        ?.let { form.changeVehicleType(it.vehicleType) }
                } else {
                    // Each vehicle type is replaced by its subtypes when it has any, and the lists
                    // are flattened. Example: A with subtypes A1 and A2, plus B with none, gives
                    // A1, A2, B. An id matching none of them changes nothing.
                    form.settings.syveVia
                        .firstOrNull { it.formType == initialOrderFormType }
                        ?.vehicleTypes
                        ?.map { vehicleType ->
                            vehicleType.subTypes?.takeIf { it.isNotEmpty() } ?: listOf(vehicleType)
                        }
                        ?.flatten()
                        ?.firstOrNull { it.id == initialVehicleTypeId }
                        ?.let { form.selectVehicleType(it) }
                }
            }

            if (initialPromocode != null) {
                // Success shows a confirmation snackbar. Failure scrolls to the PromoCode block
                // without showing the error text.
                form.applyPromoCode(initialPromocode)
                    .onErrorResumeNext { error -> Completable.error(error) }
                    .observeOn(Schedulers.ui())
                    .subscribe(
                        { viewState.showSuccessSnackbar(strings.getString(StringIds.promoCodeApplied)) },
                        { viewState.scrollToBlock(ComposeOrderBlock.PromoCode) }
                    )
                    .disposeOf()
            }

            // A form opened from a geo link first asks what the link's place is for.
            if (parameters.latitude != null && parameters.longitude != null) {
                viewState.openGeoLinkAddressFlow()
            }

            // Blocks are built once here, before the subscriptions, so the screen has content even
            // if no state emits right away.
            updateBlocks()
            subscribeToFormData()
            subscribeToFormCalculation()
        } catch (e: Throwable) {
            onFormLoadingError(e)
        }
    }

    /**
     * Logs and reports the failure, asks the repository to prepare the form again for the same
     * origin and reference order, then closes the screen without waiting for that call.
     */
    private fun onFormLoadingError(error: Throwable) {
        logError(error, message = { "Compose order form loading failed" })
        reportNonFatal(Exception("Failed to open compose form", error))
        composeOrderProvider.prepareOrderForm(form.origin, form.referenceOrderId)
            .subscribe()
            .disposeOf()
        viewState.closeScreen()
    }

    /**
     * Normalises stored delivery times. An invalid delivery interval moves to the nearest valid
     * time. An invalid same-day interval is cleared with null, but it is kept in edit mode.
     */
    private fun initAddresses() {
        form.currentState.addresses.forEach { item ->
            if (!form.isDeliveryIntervalValid(item.index)) {
                form.adjustDeliveryIntervalToNearestValidTime(item.index)
            }
            if (!form.isSameDayDeliveryIntervalValid(item.index) && form.origin != ComposeOrderOrigin.EDIT) {
                form.changeSameDayDeliveryInterval(item.index, null, false)
            }
        }
    }

    /**
     * The one build path that passes the current calculation, so only this rebuild reflects a zero
     * payment in the payment rows.
     */
    private fun updateBlocks() {
        viewState.updateBlocks(buildBlocksForFormType(form.currentState, form.settings, form.currentCalculation))
    }

    /**
     * Puts the selector first (FormType, or VehicleAndFormType in multi-price mode), then the body
     * for data.formType. VIP_DELIVERY shares the ASAP body, and any unlisted type throws
     * IllegalStateException.
     */
    private fun buildBlocksForFormType(
        data: ComposeOrderData,
        settings: ComposeOrderSettings,
        calculation: ComposeOrderCalculation? = null
    ): List<ComposeOrderBlock> {
        // If no tariff matches the form type, syveVia is null and the type's normal builder
        // is used.
        val syveVia = settings.syveVia.firstOrNull { it.formType == data.formType }
        val blocks = mutableListOf<ComposeOrderBlock>()
        if (!settings.areMultiPriceOptionsEnabled) {
            blocks += ComposeOrderBlock.FormType
        } else {
            blocks += ComposeOrderBlock.VehicleAndFormType
        }

        val typeBlocks = when (data.formType) {
            OrderFormType.ASAP, OrderFormType.VIP_DELIVERY -> {
                // A STUB tariff hides the price and disables submit, and the body is only the
                // banner. These view calls run on every build, including the ones used for
                // scrolling.
                if (syveVia?.availability == SyveVia.Availability.STUB) {
                    viewState.hidePriceContainer()
                    viewState.disableSubmitButton()
                    val (title, subtitle, warning) = buildUnavailableTexts(
                        syveVia,
                        StringIds.asapUnavailableTitle,
                        StringIds.asapUnavailableSubtitle
                    )
                    listOf(ComposeOrderBlock.FormTypeUnavailable(title, subtitle, warning))
                } else {
                    buildAsapBlocks(data, settings, calculation)
                }
            }

            OrderFormType.STANDARD -> {
                if (syveVia?.availability == SyveVia.Availability.STUB) {
                    viewState.hidePriceContainer()
                    viewState.disableSubmitButton()
                    val (title, subtitle, warning) = buildUnavailableTexts(
                        syveVia,
                        StringIds.standardUnavailableTitle,
                        StringIds.standardUnavailableSubtitle
                    )
                    listOf(ComposeOrderBlock.FormTypeUnavailable(title, subtitle, warning))
                } else {
                    buildStandardBlocks(data, settings, calculation)
                }
            }

            OrderFormType.SAME_DAY -> {
                if (syveVia?.availability == SyveVia.Availability.STUB) {
                    viewState.hidePriceContainer()
                    viewState.disableSubmitButton()
                    val (title, subtitle, warning) = buildUnavailableTexts(
                        syveVia,
                        StringIds.sameDayUnavailableTitle,
                        StringIds.sameDayUnavailableSubtitle
                    )
                    listOf(ComposeOrderBlock.FormTypeUnavailable(title, subtitle, warning))
                } else {
                    buildSameDayBlocks(data, settings, calculation)
                }
            }

            OrderFormType.TRUCKS -> {
                if (syveVia?.availability == SyveVia.Availability.STUB) {
                    viewState.hidePriceContainer()
                    viewState.disableSubmitButton()
                    val (title, subtitle, warning) = buildUnavailableTexts(
                        syveVia,
                        StringIds.trucksUnavailableTitle,
                        StringIds.trucksUnavailableSubtitle
                    )
                    listOf(ComposeOrderBlock.FormTypeUnavailable(title, subtitle, warning))
                } else {
                    buildTrucksBlocks(data, settings, calculation)
                }
            }

            else -> {
                throw IllegalStateException("Invalid form type")
            }
        }
        // The selector stays on top even above a stub banner.
        return blocks + typeBlocks
    }

    /**
     * Only saves the current form through the repository. It runs after a reset and after a
     * submit.
     */
    private fun subscribeToCalculationStatus() {
        composeOrderProvider.saveOrderForm(form)
            .subscribe()
            .disposeOf()
    }

    /**
     * Scrolls to the editable Address block for an index after a 500 ms delay on the main
     * dispatcher. The block comes from a freshly built list.
     */
    private fun scrollToAddressBlock(index: Int) {
        val blocks = buildBlocksForFormType(form.currentState, form.settings)

        // The Address block is matched by its address index. When no such block is shown, as for
        // a completed address in edit mode, nothing is scrolled.
        val addressBlock = blocks.filterIsInstance<ComposeOrderBlock.Address>()
            .firstOrNull { it.index == index } ?: return

        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            viewState.scrollToBlock(addressBlock)
        }
    }

    /**
     * Updates the stop, scrolls to it, and shows a message naming the stop kind. Index 0 is the
     * pickup; any other index is a delivery.
     */
    fun changeAddress(index: Int, address: String, location: GeoLocation) {
        form.changeAddress(index, address, location)

        scrollToAddressBlock(index)
        val addressAlias = if (index == 0) {
            strings.getFormattedNamed(
                StringIds.addressChangedFormat,
                mapOf(
                    "address-type" to strings.getString(StringIds.pickupAddressType).lowercase()
                )
            )
        } else {
            strings.getFormattedNamed(
                StringIds.addressChangedFormat,
                mapOf(
                    "address-type" to strings.getString(StringIds.deliveryAddressType).lowercase()
                )
            )
        }
        viewState.showAddressChangedMessage(
            addressAlias
        )
    }

    fun showHint() {
        viewState.showHint(strings.getString(StringIds.composeOrderHint))
    }

    /**
     * Shows the price section variant for the current mode. The GST tooltip returns only if an
     * earlier check allowed it. Does nothing before a form exists.
     */
    fun onPriceSectionShown() {
        if (formReferenceHolder.hasForm()) {
            if (form.settings.areMultiPriceOptionsEnabled) {
                viewState.showVehiclePriceSection()
            } else {
                viewState.showPriceSection()
            }

            if (priceDisplayed) {
                viewState.showGstTooltip(strings.getString(StringIds.gstinTooltip), form.settings.areMultiPriceOptionsEnabled)
            }
        }
    }

    fun onPriceSectionHidden() {
        if (formReferenceHolder.hasForm()) {
            if (form.settings.areMultiPriceOptionsEnabled) {
                viewState.hideVehiclePriceSection()
            } else {
                viewState.hidePriceSection()
            }

            if (priceDisplayed) {
                viewState.hideGstTooltip(form.settings.areMultiPriceOptionsEnabled)
            }
        }
    }

    /**
     * The provider records acceptance before the GOT_IT dismissal. onDontNeedClicked dismisses
     * without acceptance.
     */
    fun onGotItClicked() {
        gstTooltipProvider.onTooltipAccepted()
        gstTooltipProvider.dismissTooltip(DismissAction.GOT_IT)
        viewState.hideGstTooltip(form.settings.areMultiPriceOptionsEnabled)
    }

    fun onDontNeedClicked() {
        gstTooltipProvider.dismissTooltip(DismissAction.I_DONT_NEED_IT)
        viewState.hideGstTooltip(form.settings.areMultiPriceOptionsEnabled)
    }

    /**
     * Guests get a login dialog instead of the payment method list.
     */
    fun onPaymentClicked() {
        if (authProvider.isLoggedIn()) {
            viewState.openPaymentMethods()
        } else {
            viewState.showLoginDialog(
                strings.getString(StringIds.authRequiredTitle),
                strings.getString(StringIds.authRequiredMessage),
                strings.getString(StringIds.authRequiredButton),
            )
        }
    }

    /**
     * Changes only the form; the state stream then rebuilds the blocks. changeFormType adds
     * analytics on top of this.
     */
    fun selectFormType(formType: OrderFormType) {
        form.changeFormType(formType)
    }

    fun changeFormType(formType: OrderFormType) {
        selectFormType(formType)
        form.analytics
            .trackFormSelected(formType)
    }

    /**
     * Logged-in users get a confirmation dialog, and accepting it opens order confirmation through
     * onConfirmDialogAccepted. Guests get the login dialog.
     */
    fun showLoginPrompt() {
        if (authProvider.isLoggedIn()) {
            viewState.showConfirmationDialog(
                strings.getString(StringIds.authRequiredTitle),
                strings.getString(StringIds.authorizedPromptMessage),
                strings.getString(StringIds.authorizedPromptConfirm),
                strings.getString(StringIds.authorizedPromptCancel),
            )
        } else {
            viewState.showLoginDialog(
                strings.getString(StringIds.authRequiredTitle),
                strings.getString(StringIds.authRequiredMessage),
                strings.getString(StringIds.authRequiredButton),
            )
        }
    }

    fun refreshPriceSection() {
        viewState.hideGstTooltip(form.settings.areMultiPriceOptionsEnabled)
    }

    /**
     * Schedules a recalculation on resume, skipped while no form is loaded.
     */
    fun onFormResumed() {
        if (formReferenceHolder.hasForm()) {
            form.scheduleCalculation()
        }
    }

    /**
     * Unknown ids are ignored. Analytics are tracked only when a matching vehicle was applied.
     */
    fun selectVehicleType(vehicleTypeId: Long) {
        form.settings
            .newAvailableVehicleTypes
            .find { it.vehicleType.id == vehicleTypeId }
            ?.let {
                form.changeVehicleType(it.vehicleType)
                form.analytics
                    .trackNewVehicle(it.vehicleType)
            }
    }

    /**
     * Scrolls to the first block with an error in the current calculation. Nothing happens without
     * a calculation or when no block matches.
     */
    fun refreshCalculationStatus() {
        val error = form.currentCalculation?.let(::findBlockForCalculation)
        if (error != null) {
            viewState.scrollToBlock(error)
        }
    }

    /**
     * With the footer expanded, the bottom panel expands. Otherwise the footer opens and is
     * highlighted.
     */
    fun onPriceAnimationRequested() {
        if (isFooterExpanded) {
            viewState.expandBottomPanel()
        } else {
            viewState.expandFooter()
            viewState.highlightFooter()
        }
    }

    fun expandBottomPanel() {
        viewState.expandBottomPanel()
    }

    fun onPriceDisplayAnimationComplete() {
        // The check runs only when GSTIN is enabled and the user has no GSTIN. With no current
        // user, the ?. call yields null, isNullOrEmpty is true, and the check still runs. Any
        // pending check is disposed first, so only the newest answer can show the tooltip.
        if (form.settings.isGstinEnabled && authProvider.getCurrentUser()?.gstinNumber.isNullOrEmpty()) {
            priceAnimationDisposable?.dispose()
            priceAnimationDisposable = gstTooltipProvider.shouldShowTooltip(false, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { shouldShow ->
                    if (shouldShow) {
                        priceDisplayed = true
                        viewState.showGstTooltip(strings.getString(StringIds.gstinTooltip), form.settings.areMultiPriceOptionsEnabled)
                    }
                }
        } else {
            // Clearing the flag stops the price section callbacks from showing the tooltip again.
            priceDisplayed = false
            viewState.hideGstTooltip(form.settings.areMultiPriceOptionsEnabled)
        }
    }

    fun showBottomSheet() {
        viewState.showBottomSheet()
    }

    /**
     * Reset order: clear the list, reset the state without recalculating, save the reset form,
     * schedule one calculation, then rebuild blocks from the fresh state.
     */
    fun resetForm() {
        form.analytics.trackReset()
        viewState.updateBlocks(emptyList())
        form.resetForm(shouldRecalculate = false)

        subscribeToCalculationStatus()
        form.scheduleCalculation()
        updateBlocks()
    }

    /**
     * Saves the form after submission when one is loaded.
     */
    fun onSubmitFinished() {
        if (formReferenceHolder.hasForm()) {
            subscribeToCalculationStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        globalErrorHandler.unregister(errorHandlerCallback)
    }

    /**
     * Registers the error callback, reuses a loaded form or loads one, and shows the volume
     * discount once, marking it as shown.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        globalErrorHandler.register(errorHandlerCallback)

        if (formReferenceHolder.hasForm()) {
            onFormLoaded()
        } else {
            loadForm()
        }

        if (volumeDiscountFormDisplayControl.shouldShowOnForm()) {
            viewState.showVolumeDiscount()
            volumeDiscountFormDisplayControl.markShownOnForm()
        }

        // Checked on each tariff emission. The selector opens when the tariffs need it, the stored
        // flag is true (true when absent), remote config asks for the product select screen, and
        // the available-services page is off.
        syveViaProvider.observeData()
            .observeOn(Schedulers.ui())
            .subscribe({ tariffList ->
                if (isFormSelectorNeeded(tariffList) &&
                    storage.getBoolean("key-displayed-form-selector", true) &&
                    firebaseConfigProvider.shouldShowProductSelectScreen &&
                    !firebaseConfigProvider.isAvailableServicesPageEnabled
                ) {
                    viewState.showDeliveryTypeSelector()
                }
            }, {

            }).addDisposable()

        // The intro shows only when showIntro is true and introShown is not.
        if (isTrue(parameters.showIntro) && isNotTrue(parameters.introShown)) {
            viewState.showIntro()
        }

        surgePricingProvider.recordDismiss()
    }

    /**
     * Marks every field as changed by the user, tracks the state, drops a form phone for logged-in
     * users, then recalculates. isSubmitting and the submit progress bracket the calculation, and
     * doFinally resets them after success or failure.
     */
    fun onSubmitOrderClicked() {
        form.markAllChangedByUser()
        form.analytics.trackInsuranceState(
            form.currentState.formType,
            form.currentState.addresses.map { it.address },
            form.currentState.addresses.map { it.addressId?.toLongOrNull() },
            form.currentState.optimizedRoute != null
        )

        if (authProvider.isLoggedIn() && form.currentState.clientPhone != null) {
            form.changeClientPhone(null)
        }

        form.calculate()
            .observeOn(Schedulers.ui())
            .doOnSubscribe {
                isSubmitting = true

                viewState.showSubmitProgress()
                viewState.disableSubmitButton()
            }
            .doFinally {
                isSubmitting = false
                viewState.hideSubmitProgress()
                viewState.enableSubmitButton()
            }
            .subscribe({ formCalculation ->
                val bankCardErrors = formCalculation.parameterErrors.intersect(
                    if (!authProvider.isLoggedIn()) {
                        listOf(
                            ComposeOrderParameterError(OrderParameter.BANK_CARD_ID, ParameterError.REQUIRED),
                            ComposeOrderParameterError(OrderParameter.BANK_CARD_ID, ParameterError.NOT_NULLABLE),
                            ComposeOrderParameterError(OrderParameter.BANK_CARD_ID, ParameterError.INVALID_BANK_CARD),
                        )
                    } else {
                        emptyList()
                    }
                ).isNotEmpty()

                // Checked in order: submittable opens confirmation; a guest bank card error asks
                // for a card; same-day with a TOTAL_WEIGHT error shows the weight snackbar.
                // Otherwise it scrolls to the first error block, or shows a calculation
                // description when no block matches.
                if (formCalculation.canSubmit(emptyList())) {
                    viewState.openConfirmation()
                } else if (bankCardErrors) {
                    viewState.showBankCardRequired()
                } else if (form.currentState.formType == OrderFormType.SAME_DAY && formCalculation.findParameterError(OrderParameter.TOTAL_WEIGHT) != null) {
                    viewState.showErrorSnackbar(strings.getString(StringIds.sameDayWeightError))
                } else {
                    val block = findBlockForCalculation(formCalculation)
                    if (block != null) {
                        viewState.scrollToBlock(block)
                    } else {
                        viewState.showErrorSnackbar(
                            errorFormatter.describeCalculation(formCalculation)
                        )
                    }
                }
            }, {
                // A failed calculation shows formatted error text and does not scroll.
                val errorText = errorFormatter.describeError(it)
                viewState.showErrorSnackbar(errorText)
            })
            .addDisposable()
    }

    /**
     * Stores the collapsed state and shows the collapsed footer variant for the current mode.
     */
    fun onFooterCollapsed() {
        isFooterExpanded = false
        viewState.hideFooterDetails()

        if (form.settings.areMultiPriceOptionsEnabled) {
            viewState.showCollapsedVehicleFooter()
        } else {
            viewState.showCollapsedFooter()
        }
    }

    fun onFooterExpanded() {
        isFooterExpanded = true

        if (form.settings.areMultiPriceOptionsEnabled) {
            viewState.showExpandedVehicleFooter()
        } else {
            viewState.showExpandedFooter()
        }
    }

    fun showDiscount() {
        viewState.showVolumeDiscount()
    }

    /**
     * Toggles from the stored state: an expanded footer collapses, a collapsed one expands.
     */
    fun updateFooterState() {
        if (isFooterExpanded) onFooterCollapsed() else onFooterExpanded()
    }

    fun hideFooter() {
        onFooterCollapsed()
    }

    /**
     * Both variants get the title and info text. Logged-in users also get a GSTIN input hint.
     */
    fun onGstInfoLinkClicked() {
        val title = strings.getString(StringIds.gstinTitle)
        val info = strings.getString(StringIds.gstin_info)
        if (authProvider.isLoggedIn()) {
            viewState.showLoggedInUserGstInfo(title, info, strings.getString(StringIds.gstin_title), strings.getString(StringIds.gstin_number_hint))
        } else {
            viewState.showGuestUserGstInfo(title, info, strings.getString(StringIds.gstin_title))
        }
    }

    fun markGstDetailsDisplayed() {
        gstTooltipProvider.dismissTooltip(DismissAction.CLOSE_FOLLOW_UP)
    }

    /**
     * Records the dismissal and also hides the GST info area.
     */
    fun markGstDetailsNotRequired() {
        gstTooltipProvider.dismissTooltip(DismissAction.I_DONT_NEED_IT)
        viewState.updateGstInfoVisibility(false)
    }

    /**
     * The ADD_GSTIN dismissal is recorded before the popup or the login prompt.
     */
    fun onAddGstDetailsClicked() {
        gstTooltipProvider.dismissTooltip(DismissAction.ADD_GSTIN)
        if (authProvider.isLoggedIn()) {
            viewState.showSelfAddGstinPopup()
        } else {
            showLoginPrompt()
        }
    }

    fun onGstinAdded() {
        viewState.updateGstInfoVisibility(false)
        viewState.showSuccessSnackbar(strings.getString(StringIds.gstin_saved))
    }

    fun onConfirmDialogAccepted() {
        viewState.openConfirmation()
    }

    /**
     * Rebuilds blocks from the current state and calculation.
     */
    fun clearErrors() {
        updateBlocks()
    }

    /**
     * Disposes a pending tooltip check; priceDisplayed keeps its value.
     */
    fun onScreenStopped() {
        priceAnimationDisposable?.dispose()
    }

    fun hideKeyboardRequest() {
        viewState.hideKeyboard()
    }
}
