/*
 * Holds the unauthorized orders screen state and turns UI actions into router or coordinator
 * calls. Labels and the empty-state image are fixed at creation, and the services list is filled
 * once on first attach. When the remote flag isNewOrderPageEnabled is set, the list comes from
 * vehicle types loaded with cache preference. Otherwise it comes straight from the available
 * services. Back goes through the router, and every other action goes to the FormEvents
 * coordinator.
 */
package ru.mibetec.client.ui.orders_list.unauthorizedv2

import app.ui.resources.DrawableResources
import app.ui.resources.OrdersScreenContract
import app.ui.resources.StringResources
import com.talledor.base.mvvm.ViewModel
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import services.AvailableServicesProvider
import strings.StringProvider

class UnauthorizedOrdersV2ViewModel(
    private val router: Router,
    private val strings: StringProvider,
    private val coordinator: OrdersScreenContract.FormEvents,
    private val availableServicesProvider: AvailableServicesProvider,
    private val newVehicleTypesProvider: VehicleFormTypeSource,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
) : ViewModel<UnauthorizedOrdersV2ViewState, UnauthorizedOrdersV2ViewModel.Effect>() {

    /**
     * Strings are resolved once here; services keeps its default until onFirstAttach
     * publishes a list.
     */
    override fun createInitialState(): UnauthorizedOrdersV2ViewState {
        return UnauthorizedOrdersV2ViewState(
            servicesTitle = strings.getString(StringResources.title),
            emptyImage = DrawableResources.iconNoDeliveryTypes,
            emptyTitle = strings.getString(StringResources.titleNoDeliveryTypes),
            emptyDescription = strings.getString(StringResources.infoNoDeliveryTypes),
            createOrderButtonText = strings.getString(StringResources.ctaText),
            authorizeHtml = strings.getString(StringResources.authorizeText)
        )
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        if (firebaseConfigProvider.isNewOrderPageEnabled) {
            launchOnDetach {
                newVehicleTypesProvider.getSecondaryResource()
                    .load(NetworkResource.Source.PREFER_CACHE)
                    .subscribe(
                        {
                            val list = availableServicesProvider.getServicesForVehicleTypes(it)
                            // copy is taken from the state current when the callback runs, so any
                            // other fields changed since attach are kept.
                            publishState(state.copy(services = list))
                        },
                        {
                            // A failed load still publishes a list, an empty one, so services
                            // never keeps its default after an error.
                            publishState(state.copy(services = emptyList()))

                        }
                    )
            }
        } else {
            // Without the flag the list is computed synchronously and published before
            // onFirstAttach returns.
            val list = availableServicesProvider.getAvailableServices()
            publishState(state.copy(services = list))
        }
    }

    fun goBack() {
        router.exit()
    }

    fun openOrderForm(orderFormType: OrderFormType) {
        coordinator.onFormTypeSelected(orderFormType)
    }

    fun openOrder(orderId: Long) {
        coordinator.onOrderIdSelected(orderId)
    }

    fun openNewOrderForm() {
        // Sends null where openOrderForm sends a concrete OrderFormType.
        coordinator.onFormTypeSelected(null)
    }

    /**
     * Trace: "/app-links/login" becomes "login" and calls onSubmit, and "/app-links/register"
     * calls onClear. "/app-links/" leaves a blank string and nothing is called, and
     * "/app-links/help" matches no branch and is ignored. A link without the marker goes whole to
     * onTextChanged. replace strips every occurrence, so "x/app-links/login" becomes "xlogin" and
     * is ignored.
     */
    fun handleLink(link: String) {
        if (link.contains("/app-links/")) link
            .replace("/app-links/", "")
            .takeIf { it.isNotBlank() }?.let {
                when (it) {
                    "login" -> coordinator.onSubmit()
                    "register" -> coordinator.onClear()
                }
            }
        else {
            coordinator.onTextChanged(link)
        }
    }

    sealed interface Effect
}
