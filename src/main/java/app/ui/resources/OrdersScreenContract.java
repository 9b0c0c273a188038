/*
 * Declares the orders screen contract: nested listener interfaces for list, form, order and
 * empty-state events, plus a back handler. Factory methods turn orders, filters, pages and form
 * types into Cicerone Screen objects or BaseFlowHost routers. Only signatures are fixed here; each
 * implementation decides what a screen holds.
 */
package app.ui.resources;

import com.github.terrakok.cicerone.Screen;
import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.base.ui.base.BaseFlowHost;
import ru.mibetec.client.ui.orders_list.page.OrderPageType;
import ru.mibetec.model.maintenance_mode.UseCase;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.local.RecipientPoint;

public interface OrdersScreenContract {

    interface ListEvents {
        void onLoad();

        void onAdd();

        void onSelect();

        void onDelete();

        void onGoBack();
    }

    interface FormEvents {
        /**
         * Takes a boxed Long, so null can reach implementations.
         */
        void onOrderIdSelected(Long orderId);

        void onFormTypeSelected(OrderFormType orderFormType);

        void onTextChanged(String originText);

        void onSubmit();

        void onClear();
    }

    interface OrderEvents {
        void onOrderOpened(Order order);

        void onOrderChanged(Order order, int originFrom, boolean isMultiSelect);

        void onRefresh();

        void onOrderCopied(Order order);

        void onFilterChanged(RecipientPoint filter);

        /**
         * Same signature as in FormEvents, so one class implementing both interfaces satisfies
         * both with a single method, as it also does for onFormTypeSelected.
         */
        void onOrderIdSelected(Long orderId);

        void onFormTypeSelected(OrderFormType orderFormType);
    }

    /**
     * Declares no methods, so it only marks a type.
     */
    interface EmptyEvents {

    }

    interface ViewRouter {
        void onBack();
    }

    Screen getOrderState(Long uid);

    Screen getOrderDetails(Order order);

    Screen getOrderActions(Order order);

    Screen getOrderStateWithFlags(Order order, int from, boolean hasScreenLock);

    Screen getCancelState(Order order);

    Screen getPageState(OrderPageType currentPage);

    Screen getFilterState(RecipientPoint filter);

    Screen getRefreshState();

    Screen getLoadingState();

    /**
     * Like getUseCaseRouter, returns a BaseFlowHost instead of a Screen.
     */
    BaseFlowHost getOrderRouter(Order order);

    Screen getEmptyState();

    Screen getFormState(OrderFormType orderFormType);

    Screen getErrorState();

    BaseFlowHost getUseCaseRouter(UseCase useCase);

}
