/*
 * Builds the presenter for one orders page fragment. The page type comes from the fragment's
 * arguments, and the event coordinator is found by climbing the parent fragment chain, falling
 * back to the activity. The direct parent fragment serves as the page listener, and every other
 * dependency is passed straight through to the presenter's constructor. A second method builds a
 * rounded background span factory whose AppUtils return type matches the stringTransformer
 * parameter.
 */
package ru.mibetec.client.ui.orders_list.page.order

import androidx.fragment.app.Fragment
import app.ui.resources.ColorResources
import app.ui.resources.OrdersScreenContract
import currency.input.CurrencyFormatProvider
import di.BaseFactory
import app.template.ApiTemplateFormatter
import holiday.HolidayPresenter
import maintenance.MaintenanceInteractor
import phone.PhoneFormatProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.base.utils.RoundedBackgroundSpanFactory
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import orderpage.OrderPageListener
import strings.StringProvider
import services.AvailableServicesProvider

class OrdersPagePresenterFactory : BaseFactory() {

    fun createPresenter(
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        orderProvider: OrderService,
        strings: StringProvider,
        fragment: OrdersPageFragment,
        dateFormatter: DateFormatterContract,
        phoneFormatProvider: PhoneFormatProvider,
        maintenanceProvider: MaintenanceInteractor,
        currencyFormatProvider: CurrencyFormatProvider,
        regionsProvider: RegionRepository,
        holidayProvider: HolidayPresenter,
        apiTemplateFormatter: ApiTemplateFormatter,
        stringTransformer: AppUtils,
        availableServicesProvider: AvailableServicesProvider,
        newVehicleFormTypesProviderContract: VehicleFormTypeSource
        ): OrdersPagePresenter {
        // Throws if the fragment has no arguments, and the cast fails if the "pageType" entry is
        // missing or holds another type, so the fragment must be created with that argument set.
        val pageType = fragment.requireArguments().get("pageType") as OrderPageType

        // We need find any coordinator to
        // pass into our presenter and be able to send events go there.
        var f: Fragment? = fragment.parentFragment
        // Starts at the direct parent. Each pass either settles on an OrderEvents instance and
        // breaks, or moves one fragment up until the chain ends with null.
        var coordinator: Any? = f
        while (true) {
            if (coordinator == null) {
                // No parent fragment provides a coordinator, so fall back to the activity
                coordinator = fragment.activity as? OrdersScreenContract.OrderEvents
                        ?: throw IllegalStateException("Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${OrdersScreenContract.OrderEvents::class.simpleName}")
                break
            }
            // Only ancestors of the two Moxy base types are asked for a presenter. A presenter
            // that implements OrderEvents is preferred over the fragment itself, which is checked
            // next.
            val presenter = (coordinator as? BaseMoxyFragment<*>)?.createPresenter() ?: (coordinator as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
            if (presenter is OrdersScreenContract.OrderEvents) {
                coordinator = presenter
                break
            }
            if (coordinator is OrdersScreenContract.OrderEvents) {
                break
            }
            f = f?.parentFragment
            coordinator = f
        }

        // The direct parent must implement OrderPageListener, whichever ancestor became the
        // coordinator; any other parent, or none at all, makes this cast throw.
        val nextOrderControl: OrderPageListener = fragment.parentFragment as OrderPageListener

        // This cast cannot fail, because every break in the loop above leaves coordinator holding
        // a value already checked as, or cast to, OrderEvents.
        return OrdersPagePresenter(
                coordinator = coordinator as OrdersScreenContract.OrderEvents,
                configProvider = appConfigProvider,
                firebaseConfigProvider = firebaseConfigProvider,
                ordersProvider = orderProvider,
                strings = strings,
                type = pageType,
                listener = nextOrderControl,
                dateFormatter = dateFormatter,
                phoneFormatProvider = phoneFormatProvider,
                maintenanceProvider = maintenanceProvider,
                currencyFormatProvider = currencyFormatProvider,
                regionsProvider = regionsProvider,
                holidayProvider = holidayProvider,
                apiTemplateFormatter = apiTemplateFormatter,
                stringTransformer = stringTransformer,
                availableServicesProvider = availableServicesProvider,
                newVehicleTypesProvider = newVehicleFormTypesProviderContract,
        )
    }

    fun createDecoration(fragment: OrdersPageFragment): AppUtils {
        // Rounded by 4dp with 4dp of room before and after the text.
        return RoundedBackgroundSpanFactory(
            fragment.requireContext(),
            backgroundColorRes = ColorResources.colorSurface,
            textColorRes = ColorResources.colorDivider,
            cornerRadiusDp = 4,
            paddingStartDp = 4,
            paddingTopDp = 0,
            paddingEndDp = 4,
            paddingBottomDp = 0,
        )
    }
}
