/*
 * Maps the orders feature's navigation requests to concrete destinations. Most methods return a
 * Cicerone ActivityScreen whose lambda builds an Intent from the Context supplied at navigation
 * time, so the factory never holds a Context; the rest return fragment screens or flow hosts
 * directly. The compose screen is opened with an origin of NEW, EDIT or CLONE, login, registration
 * and the service screen get explicit Intents, and order and recipient-point details go through
 * the two injected factories. No state is kept between calls.
 */
package app.navigation

import com.github.terrakok.cicerone.androidx.ActivityScreen
import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.service.ServiceActivity
import orderdetail.DetailOrderIntentFactory
import app.ui.resources.OrdersScreenContract
import recipientpoint.DetailRecipientPointIntentFactory
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.client.ui.cancel_order.CancelOrderScreen
import ru.mibetec.client.ui.maintenance_mode.MaintenanceScreen
import ru.mibetec.client.ui.orders_list.orders.OrdersListScreen
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragmentFactory
import ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2FragmentFactory
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint

/**
 * Each injected factory serves one detail screen: orders by their orderIdValue, recipient points
 * by their id value.
 */
class OrderNavigationFactory(
    private val detailOrderIntentFactory: DetailOrderIntentFactory,
    private val detailRecipientPointIntentFactory: DetailRecipientPointIntentFactory
) : OrdersScreenContract {
    override fun getFormState(type: OrderFormType?): ActivityScreen = ActivityScreen {
        composeOrderIntentWithFormType(type, it)
    }

    private fun composeOrderIntentWithFormType(
        formType: OrderFormType?,
        context: Context
    ): Intent {
        // A new map per call; when formType is null it stays empty and no form_type key is sent,
        // otherwise it holds a single entry, form_type mapped to the type's label.
        val extras = HashMap<String, String>()
        if (formType != null) {
            extras["form_type"] = formType.label
        }
        // The null third argument means no existing order is passed; for a NEW origin only the
        // extras carry input.
        return ComposeOrderActivity.getIntent(context, ComposeOrderOrigin.NEW, null, extras)
    }

    /**
     * The cancel request opens ComposeOrderActivity with EDIT origin and this order, through
     * editOrderIntent.
     */
    override fun getCancelState(order: Order): ActivityScreen = ActivityScreen {
        editOrderIntent(order, it)
    }

    /**
     * Builds an explicit Intent for LoginActivity with no extras.
     */
    override fun getRefreshState(): ActivityScreen = ActivityScreen {
        loginIntent(it)
    }

    /**
     * The Intent comes from the injected detailOrderIntentFactory; see orderDetailIntent for the
     * arguments it receives.
     */
    override fun getOrderDetails(order: Order): ActivityScreen = ActivityScreen {
        orderDetailIntent(order, it)
    }

    override fun getPageState(initialPageType: OrderPageType): OrdersListScreen =
        OrdersListScreen(initialPageType)

    override fun getOrderStateWithFlags(
        order: Order,
        rating: Int,
        shouldResetRating: Boolean
    ): ActivityScreen = ActivityScreen {
        // rating and shouldResetRating travel as extras of the service screen, built in
        // rateServiceIntent.
        rateServiceIntent(order, rating, shouldResetRating, it)
    }

    override fun getFilterState(recipientPoint: RecipientPoint): ActivityScreen =
        ActivityScreen {
            recipientPointIntent(recipientPoint, it)
        }

    /**
     * Opens RegistrationActivity with no extras.
     */
    override fun getLoadingState(): ActivityScreen = ActivityScreen {
        registrationActivityIntent(it)
    }

    /**
     * This and getEmptyState return new fragment factories built without arguments.
     */
    override fun getErrorState(): UnauthorizedOrdersFragmentFactory = UnauthorizedOrdersFragmentFactory()

    override fun getEmptyState(): UnauthorizedOrdersV2FragmentFactory = UnauthorizedOrdersV2FragmentFactory()

    /**
     * These two methods return the same screens as the matching DetailOrderFlowFactory methods,
     * typed as BaseFlowHost.
     */
    override fun getUseCaseRouter(useCase: UseCase): BaseFlowHost =
        MaintenanceScreen(
            useCase
        )

    override fun getOrderRouter(order: Order): BaseFlowHost = CancelOrderScreen(order)

    override fun getOrderActions(order: Order): ActivityScreen = ActivityScreen {
        cloneOrderIntent(order, it)
    }

    override fun getOrderState(vehicleTypeId: Long?): ActivityScreen = ActivityScreen {
        composeOrderIntentWithVehicleType(vehicleTypeId, it)
    }

    /**
     * Same as composeOrderIntentWithFormType but keyed as vehicle_type_id; the map holds only
     * strings, so the Long is stored as decimal text, e.g. 42 becomes "42", and null adds no
     * entry.
     */
    private fun composeOrderIntentWithVehicleType(vehicleTypeId: Long?, context: Context): Intent {
        val extras = HashMap<String, String>()
        if (vehicleTypeId != null) {
            extras["vehicle_type_id"] = vehicleTypeId.toString()
        }
        return ComposeOrderActivity.getIntent(context, ComposeOrderOrigin.NEW, null, extras)
    }

    private fun editOrderIntent(order: Order, context: Context): Intent =
        ComposeOrderActivity.getIntent(context, ComposeOrderOrigin.EDIT, order)

    private fun loginIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

    /**
     * Only the order's orderIdValue is passed, with false for both boolean flags.
     */
    private fun orderDetailIntent(order: Order, context: Context): Intent =
        detailOrderIntentFactory.create(context, order.orderIdValue, false, false)

    private fun rateServiceIntent(
        order: Order,
        rating: Int,
        shouldResetRating: Boolean,
        context: Context
    ): Intent {
        return Intent(context, ServiceActivity::class.java).apply {
            // The service type is sent as the enum's ordinal, so the receiver must map the Int
            // back with the same entry order; reordering ServiceType's entries would change the
            // value sent for RATE_SERVICE.
            putExtra(
                "SERVICE_TYPE",
                ServiceActivity.ServiceType.RATE_SERVICE.ordinal
            )
            putExtra("ORDER_ID", order.orderIdValue)
            putExtra("RATING", rating)
            // shouldResetRating is sent under the IS_ALREADY_RATED key.
            putExtra("IS_ALREADY_RATED", shouldResetRating)
        }
    }

    /**
     * The id wrapper is unwrapped to its value before it reaches the injected factory.
     */
    private fun recipientPointIntent(recipientPoint: RecipientPoint, context: Context) =
        detailRecipientPointIntentFactory.createIntent(context, recipientPoint.id.value)

    /**
     * Same compose screen as editing, but with CLONE origin, so the given order is passed in as
     * the source.
     */
    private fun cloneOrderIntent(order: Order, context: Context): Intent =
        ComposeOrderActivity.getIntent(context, ComposeOrderOrigin.CLONE, order)

    private fun registrationActivityIntent(context: Context) = Intent(context, RegistrationActivity::class.java)
}
