package app.order.detail;

import notification.NotificationPermissionRepository;

import resources.AnimIds;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringIds;
import app.res.ViewIds;

import app.logging.LogKt;

import app.template.ApiTemplateFormatter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenberel.delivery.client.model.document.DocumentHelper;
import com.zenberel.delivery.client.model.document.DocumentProvider;
import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.BaseFragment;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ActionButtonViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.DetailsViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ExpandableDetailsViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.CourierMapViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.OrderDetailsViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.OrderStatusViewHolder;
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ViewType;
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.ItemSelectionListener;
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment;

import com.zenberel.utils.KeyboardUtils;

import dagger.android.support.AndroidSupportInjection;

import rx.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.joda.time.Duration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import ru.mibetec.base.ui.alerts.AlertMessageOption;
import ru.mibetec.base.ui.snackbar.SnackbarPlus;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.base.utils.AlertStyle;
import ru.mibetec.base.utils.DelayedProgressSingleTransformer;
import ru.mibetec.base.utils.FragmentUtilsKtKt;
import ru.mibetec.client.model.white_label.WhiteLabelConfig;
import ru.mibetec.client.ui.cancel_order.CancelOrderScreen;
import ru.mibetec.client.ui.cancel_order.OrderCancelListener;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceListener;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceScreen;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureResult;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionEvent;
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.ActiveOpened;
import ru.mibetec.model.analytics.events.OrderFormEvents;
import ru.mibetec.model.analytics.events.TrackingLinkSharingOpened;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.appconfig.server.local.NpsSurvey;
import ru.mibetec.model.brivavan.ComposeOrderRepository;
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin;
import ru.mibetec.model.maintenance_mode.UseCase;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.order.local.Address;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order_notification.OrderNotificationScreenBuilder;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import strings.StringProvider;

import maintenance.MaintenanceInteractor;

import toolbar.RightToolbarView;

/**
 * Besides being a screen, the fragment is the listener for every view-holder interface it
 * implements, and it passes itself to the adapter in renderOrder.
 */
public class OrderDetailFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        OrderDetailsViewHolder.OnLinkClickListener,
        DetailsViewHolder.ActionListener,
        ExpandableDetailsViewHolder.OnRowClickListener,
        ActionButtonViewHolder.OnActionClickListener,
        ItemSelectionListener, MaintenanceListener, OrderCancelListener {
    /**
     * Period of the status poll started in onCreate: 30 seconds converts to 30000 milliseconds.
     */
    private static final long REQUEST_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);
    /**
     * Checked before the notification permission panel is offered; that panel is never shown once
     * permission is granted.
     */
    @Inject
    NotificationPermissionRepository notificationPermissions;
    /**
     * Consulted in onPrimaryAction to choose between the maintenance screen and cloning the order.
     */
    @Inject
    MaintenanceInteractor maintenanceChecker;
    /**
     * Prepares the clone form in cloneOrder and is also handed to the adapter.
     */
    @Inject
    ComposeOrderRepository composeOrderInteractor;
    /**
     * Supplies the downloads started by document row clicks in onRowClick.
     */
    @Inject
    DocumentProvider documentRepository;
    @Inject
    StringProvider resourceProvider;
    @Inject
    AppConfigRepository appConfig;
    @Inject
    ApiTemplateFormatter apiTemplateFormatter;
    @Inject
    WhiteLabelConfig whiteLabelConfig;
    /**
     * Source of the order change stream, of the status requests in loadOrder, and of the map
     * holder's order data.
     */
    @Inject
    OrderService orderRepository;
    protected SwipeRefreshLayout swipeRefresh;
    protected FrameLayout contentFrame;
    protected View loadingView;
    protected View emptyView;
    protected FrameLayout listContainer;
    private RightToolbarView rightToolbarView;
    /**
     * Non-null while a document download is in flight, and onRowClick uses it as a guard so only
     * one download runs at a time; doFinally resets it to null.
     */
    private Disposable downloadDisposable;
    /**
     * Fragment-lifetime subscriptions: the poll, status loads and clone preparation. They are
     * disposed in onDestroy, and a disposed CompositeDisposable disposes anything added to it
     * afterwards.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * View-lifetime subscriptions. Using clear rather than dispose in onDestroyView keeps the
     * container usable, so onViewCreated can add fresh subscriptions when the view is recreated.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private RecyclerView ordersList;
    /**
     * Created lazily on the first render and kept across view recreation, so a new RecyclerView is
     * handed the same adapter.
     */
    private OrderDetailsAdapter adapter;
    /**
     * Read from the arguments in onCreate and defaults to 0 when the key is missing; it identifies
     * the order for the stream, the polls, the title and the panels.
     */
    private long orderId;
    private CourierMapViewHolder mapViewHolder;
    /**
     * Latest order from the change stream, null until the first emission; cloning, cancelling,
     * sharing and analytics all read it.
     */
    private Order order;
    private OrderStatusViewHolder statusViewHolder;
    /**
     * Makes the survey appear at most once per fragment instance; it is set inside
     * showNpsSurveyIfNeeded.
     */
    private Boolean npsSurveyShown = false;
    /**
     * Makes the promotion appear at most once per fragment instance.
     */
    private Boolean whiteLabelPromoShown = false;
    /**
     * Screen key of the cancel panel, stored so dismissCancelOrderDialog can look the panel up by
     * tag; null until the first cancel.
     */
    String cancelOrderDialogTag = null;
    String maintenanceDialogTag = null;
    /**
     * Addresses offered for sharing, in the same order as the labels sent to AddressesFragment. It
     * is filled in onActionClicked and consumed and cleared in onItemSelected.
     */
    List shareableOrderAddresses = null;

    /**
     * orderId is unboxed when stored, so it must not be null; the popups flag decides whether
     * showPopupsIfAllowed may show the survey or promotion.
     */
    public static OrderDetailFragment newInstance(Long orderId, Boolean popupsAllowed) {
        OrderDetailFragment fragment = new OrderDetailFragment();

        Bundle args = new Bundle();
        args.putLong(ARGUMENT_KEY_ORDER_ID, orderId);
        args.putBoolean(popupsAllowed_KEY, popupsAllowed);
        fragment.setArguments(args);

        return fragment;
    }

    private static String mapErrorMessage() {
        return "Failed to create view holder for map";
    }

    /**
     * Error handler for the poll interval: an error ends the interval, and nothing is logged.
     */
    private static void ignoreTimerError(Throwable error) {
    }

    /**
     * Returns Unit because the progress transformer takes Kotlin functions; the view it toggles is
     * looked up inside the clicked row, not on the whole screen.
     */
    private static Unit showProgress(View target) {
        target.findViewById(ViewIds.fl_context_menu).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    private static Unit hideProgress(View target) {
        target.findViewById(ViewIds.fl_context_menu).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    private static void ignoreCloneError(Throwable error) {
    }

    private static void reportOrderUpdateError(Throwable error) {
        LogKt.logError(error, null, () -> orderUpdateErrorMessage());
    }

    private static String orderUpdateErrorMessage() {
        return "Failed to handle order update";
    }

    private static void reportOrderLoadError(Throwable error) {
        LogKt.logError(error, null, () -> orderLoadErrorMessage());
    }

    private static String orderLoadErrorMessage() {
        return "Failed to handle order update";
    }

    /**
     * Positive and negative callbacks for the alert in showPopupAlert; they take no action.
     */
    private static Unit onPopupPositive() {
        return null;
    }

    private static Unit onPopupNegative() {
        return null;
    }

    /**
     * Dismiss callbacks for the promotion and signature panels and the permission panel; nothing
     * happens when those panels close.
     */
    private static Unit onPromotionDismissed() {
        return Unit.INSTANCE;
    }

    private static Unit onSignatureDismissed() {
        return Unit.INSTANCE;
    }

    private static Unit noOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * The factory argument is ignored; the caller type tells the permission screen which screen
     * asked.
     */
    private static Fragment createNotificationPermissionFragment(FragmentFactory __) {
        return NotificationPermissionFragment.Companion.newInstance(CallerType.DETAILS_ORDERS_FRAGMENT);
    }

    /**
     * Wraps the permission fragment in a screen with no key, to be hosted inside the bottom panel.
     */
    private static FragmentScreen buildNotificationPermissionScreen() {
        return FragmentScreen.Companion.invoke(null, true, OrderDetailFragment::createNotificationPermissionFragment);
    }

    /**
     * The callback is null for polls and for reloads from onResume or an activity result, so their
     * results are dropped here.
     */
    private static void notifyOrder(OrderCallback cb, Order order) {
        if (cb != null) {
            cb.onOrder(order);
        }
    }

    private static String orderFailureMessage() {
        return "Failed to handle order update";
    }

    /**
     * Logs every failure even when a callback handles it, so pull-to-refresh errors are logged as
     * well as shown.
     */
    private static void notifyLoadError(OrderCallback cb, Throwable error) {
        if (cb != null) {
            cb.onError(error);
        }
        LogKt.logError(error, null, () -> orderFailureMessage());
    }

    /**
     * Returns early when the fragment is detached, when permission is already granted, or when
     * shouldShowPermissionDialog returns true; the panel appears only when that call returns
     * false.
     */
    private void showNotificationPermissionDialog() {
        if (!isAdded()) {
            return;
        }
        boolean isPermissionGranted = notificationPermissions.isPermissionGranted();
        if (isPermissionGranted) {
            return;
        }
        boolean isPermissionDialogShown = notificationPermissions.shouldShowPermissionDialog(CallerType.DETAILS_ORDERS_FRAGMENT);
        if (isPermissionDialogShown) {
            return;
        }
        // The last argument is true here but false for the promotion and signature panels; the tag
        // lets the panel be found in the child fragment manager.
        TrivialBottomPanelFlowFragment.Companion.newInstance(
                OrderDetailFragment::buildNotificationPermissionScreen,
                OrderDetailFragment::noOpAction,
                TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                true
        ).show(getChildFragmentManager(), "notificationPermissionFragment");
    }

    /**
     * Reads this.order, so it needs an order to have been loaded. When preparation completes the
     * compose screen opens, and errors are dropped without a message.
     */
    private void cloneOrder() {
        disposables.add(composeOrderInteractor.prepareOrderFormById(ComposeOrderOrigin.CLONE, this.order.getOrderIdValue())
                .observeOn(Schedulers.ui())
                .subscribe(
                        this::openComposeOrder,
                        OrderDetailFragment::ignoreCloneError
                ));
    }

    /**
     * Uses the order name when it is non-empty, otherwise the last six digits of the id: orderId
     * 123456789 gives "456789". Before the first emission order is null, so the id form is used.
     */
    private String getOrderTitle() {
        if (order != null && !TextUtils.isEmpty(order.getName())) {
            return getResources().getString(StringIds.order_title, order.getName());
        }

        return getResources().getString(StringIds.order_title, takeLastChars(Long.toString(orderId), 6));
    }

    /**
     * Returns the whole string when it is at most length characters long: "42" with length 6 stays
     * "42", while "1234567" gives "234567".
     */
    private String takeLastChars(String str, int length) {
        if (str.length() <= length) {
            return str;
        }
        return str.substring(str.length() - length);
    }

    /**
     * Opens the compose screen in clone mode with the order currently held.
     */
    private void openComposeOrder() {
        ComposeOrderActivity.start(requireContext(), ComposeOrderOrigin.CLONE, order);
    }

    /**
     * Tags the panel with the promotion fragment's simple class name so onPromotionEvent can find
     * it and collapse it.
     */
    private void showWhiteLabelPromotion() {
        TrivialBottomPanelFlowFragment.Companion.newInstance(
                this::buildPromotionScreen,
                OrderDetailFragment::onPromotionDismissed,
                TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                false
        ).show(getChildFragmentManager(), WhiteLabelPromotionFragment.class.getSimpleName());
    }

    /**
     * The tick count is unused; each tick just requests the status again.
     */
    private void onPollTick(Long __) {
        reloadOrder();
    }

    /**
     * Skipped when the fragment is detached; the result is cast to File before it is opened.
     */
    private void onDocumentDownloaded(Object file) {
        if (getContext() != null) {
            DocumentHelper.INSTANCE.openDocument(getContext(), (File) file);
        }
    }

    /**
     * The error value is not inspected; any failure shows the same generic snackbar.
     */
    private void onDocumentDownloadError(Object error) {
        if (getActivity() != null) {
            SnackbarPlus.make(getActivity(), SnackbarPlus.Style.ERROR, resourceProvider.getString(StringIds.generic_error)).show();
        }
    }

    /**
     * Runs only for the first emission. Analytics fire for ACTIVE or COURIER_IS_ON_HIS_WAY orders,
     * and the permission prompt is considered for any order that is neither cancelled nor
     * completed.
     */
    private void onOrderLoaded(Order order) {
        this.order = order;
        if (order.getStatus() == Order.Status.ACTIVE || order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY) {
            trackOrderDetailsView();
        }
        if (order.getStatus() != Order.Status.CANCELED && order.getStatus() != Order.Status.COMPLETED) {
            showNotificationPermissionDialog();
        }
    }

    /**
     * Runs for every emission, including the first. An update received while the fragment is not
     * resumed is only stored, and onStart renders that stored order later.
     */
    private void onOrderUpdated(Order updatedOrder) {
        this.order = updatedOrder;
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setToolbarTitle(getOrderTitle());
        }

        if (isResumed()) {
            showContent();
            renderOrder(order);
        }
    }

    /**
     * Does nothing unless the host is a BaseActivity; the notifications screen replaces this one
     * with fade animations.
     */
    private void openOrderNotifications(View v) {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        Fragment orderNotifications = TrivialFlowFragment.Companion.newInstance(new OrderNotificationScreenBuilder(orderId));
        ((BaseActivity) getActivity()).showFragment(orderNotifications, false, false, AnimIds.fade_in, AnimIds.fade_out, false, null, BaseActivity.TransactionType.REPLACE);
    }

    /**
     * Collapses the promotion panel for every event, and only the primary action then opens the
     * signature panel.
     */
    private Unit onPromotionEvent(Object event) {
        TrivialBottomPanelFlowFragment flowFragment = (TrivialBottomPanelFlowFragment) getChildFragmentManager().findFragmentByTag(WhiteLabelPromotionFragment.class.getSimpleName());
        if (flowFragment != null) {
            flowFragment.collapse();
        }

        if (event instanceof WhiteLabelPromotionEvent.PrimaryAction) {
            showWhiteLabelSignature();
        }
        return Unit.INSTANCE;
    }

    private Fragment createPromotionFragment(FragmentFactory __) {
        return WhiteLabelPromotionFragment.createInstance(this::onPromotionEvent);
    }

    private FragmentScreen buildPromotionScreen() {
        return FragmentScreen.Companion.invoke(null, true, this::createPromotionFragment);
    }

    /**
     * Closes the signature panel whatever the result was.
     */
    private Unit onSignatureEvent(WhiteLabelSignatureResult __) {
        TrivialBottomPanelFlowFragment flowFragment = (TrivialBottomPanelFlowFragment) getChildFragmentManager().findFragmentByTag(WhiteLabelSignatureFragment.class.getSimpleName());
        if (flowFragment != null) {
            flowFragment.collapse();
        }
        return Unit.INSTANCE;
    }

    /**
     * The signature screen is scoped to this order through its id.
     */
    private Fragment createSignatureFragment(FragmentFactory __) {
        return WhiteLabelSignatureFragment.newInstance(new WhiteLabelSignatureView.ShowContext.Order(orderId), null, this::onSignatureEvent);
    }

    private FragmentScreen buildSignatureScreen() {
        return FragmentScreen.Companion.invoke(null, true, this::createSignatureFragment);
    }

    /**
     * Injection comes first so the injected fields are set before anything else in onCreate runs.
     * The arguments must exist, as newInstance guarantees. The first poll tick fires 30 seconds
     * after creation, not at once, and polling continues until onDestroy.
     */
    @Override
    public void onCreate(Bundle arguments) {
        AndroidSupportInjection.inject(this);
        super.onCreate(arguments);
        orderId = getArguments().getLong(ARGUMENT_KEY_ORDER_ID, 0);

        disposables.add(io.reactivex.Observable
                .interval(REQUEST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .subscribe(this::onPollTick, OrderDetailFragment::ignoreTimerError));
    }

    /**
     * Builds this hierarchy: root, then contentFrame holding swipeRefresh and emptyView;
     * swipeRefresh wraps a vertical layout of listContainer and loadingView, and listContainer
     * holds the scrolling content from createContentView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getResources().getColor(ColorIds.screen_background));

        // contentFrame must exist before the loading and empty views are inflated, because they
        // use it as the parent for their layout params.
        contentFrame = new FrameLayout(requireActivity());
        contentFrame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // create swipe refresh layout
        swipeRefresh = new SwipeRefreshLayout(requireActivity(), null);

        loadingView = inflateLoadingView(inflater);
        loadingView.setVisibility(View.GONE);
        emptyView = inflateEmptyView(inflater);
        emptyView.setVisibility(View.GONE);

        listContainer = new FrameLayout(requireActivity());
        listContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Also creates the map and status holders, which onViewCreated, onResume and renderOrder
        // use straight afterwards.
        listContainer.addView(createContentView(inflater, swipeRefresh, savedInstanceState));

        LinearLayout scrollContentsLayout = new LinearLayout(getContext());
        scrollContentsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollContentsLayout.addView(listContainer);
        scrollContentsLayout.addView(loadingView);
        // SwipeRefreshLayout takes a single child, so the list and the loading view are first
        // wrapped in one vertical layout.
        swipeRefresh.addView(scrollContentsLayout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setVisibility(View.VISIBLE);

        contentFrame.addView(swipeRefresh);
        // Added after swipeRefresh so it lies on top in the FrameLayout; it stays GONE.
        contentFrame.addView(emptyView);
        root.addView(contentFrame);
        return root;
    }

    /**
     * Subscribes twice to the same stream: once for the first element only, which runs
     * onOrderLoaded, and once for every element, which runs onOrderUpdated. Both subscriptions are
     * tied to this view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        io.reactivex.Observable<Order> orderStream = orderRepository
                .observeOrderChanges(orderId)
                .observeOn(Schedulers.ui());

        viewDisposables.add(orderStream.firstElement()
                .observeOn(Schedulers.ui())
                .subscribe(this::onOrderLoaded, OrderDetailFragment::reportOrderUpdateError));

        viewDisposables.add(orderStream
                .observeOn(Schedulers.ui())
                .subscribe(this::onOrderUpdated, OrderDetailFragment::reportOrderLoadError));

        // A new toolbar view is made for each view creation and installed only when the host is a
        // BaseActivity; clicks open the order notifications.
        rightToolbarView = new RightToolbarView(getActivity());
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setRightToolbarView(rightToolbarView);
        }

        rightToolbarView.setOnClickListener(this::openOrderNotifications);
        mapViewHolder.onShow();
    }

    /**
     * Stops delivery of order updates before the views they would touch are torn down.
     */
    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Disposes the poll and any pending loads or clone preparation, so no callback reaches a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposables != null) {
            disposables.dispose();
        }
    }

    View inflateLoadingView(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.screen_progress, contentFrame, false);
    }

    View inflateEmptyView(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.screen_progress, contentFrame, false);
    }

    /**
     * Stacks the status header above the courier map, then the list, inside a NestedScrollView.
     * The map starts hidden until renderOrder chooses its visibility. If inflating or building the
     * holders throws, the error is logged and the list is still added.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        ordersList = (RecyclerView)inflater.inflate(LayoutIds.orders_list, mainLayout, false);
        ordersList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        try {
            ViewType viewType = ViewType.MAP;
            final View mapItem = inflater.inflate(viewType.getLayout(), mainLayout, false);
            mapItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            mapViewHolder = new CourierMapViewHolder(getContext(), viewType, mapItem);
            mapViewHolder.setOrderProvider(orderRepository);
            mapViewHolder.itemView.setVisibility(View.GONE);

            final ViewType statusViewType = ViewType.ORDER_STATUS;
            final View statusItem = inflater.inflate(statusViewType.getLayout(), mainLayout, false);
            statusItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Whether the verify-rider text is enabled is read from client config once, when the
            // holder is built.
            statusViewHolder = new OrderStatusViewHolder(getContext(),
                    statusViewType,
                    statusItem,
                    appConfig.getClientConfigDao().isDisplayVerifyRiderTextEnabled(),
                    apiTemplateFormatter
            );

            mainLayout.addView(statusItem);
            mainLayout.addView(mapItem);
        } catch (Exception e) {
            LogKt.logError(e.getCause(), null, () -> mapErrorMessage());
        }

        mainLayout.addView(ordersList);
        NestedScrollView nestedScrollView = new NestedScrollView(requireContext());
        mainLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        nestedScrollView.addView(mainLayout);
        nestedScrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        return nestedScrollView;
    }

    /**
     * Hides the loading view and shows the list; requestLayout lets the refresh layout measure
     * again with the new visibility.
     */
    void showContent() {
        loadingView.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        swipeRefresh.requestLayout();
    }

    /**
     * Optional result hooks for loadOrder; pull-to-refresh uses them to stop its spinner.
     */
    interface OrderCallback {
        void onOrder(Order order);

        void onError(Throwable error);
    }

    /**
     * Opens the photo viewer for the clicked link, but only inside a BaseActivity host.
     */
    @Override
    public void onLinkClick(String link) {
        if (getActivity() instanceof BaseActivity) {
            Fragment fragment = PhotoViewFragment.Companion.newInstance(link);
            ((BaseActivity) getActivity()).showFragment(fragment, true, false, AnimIds.fade_in, AnimIds.fade_out, false, null, BaseActivity.TransactionType.REPLACE);
        }
    }


    /**
     * A click is ignored while another download is pending. The transformer shows and hides the
     * row's progress view using Joda durations of 500 ms and 1000 ms, and doFinally clears the
     * guard on success, error or disposal.
     */
    @Override
    public void onRowClick(View v, String documentPath) {
        if (downloadDisposable != null) {
            return;
        }
        downloadDisposable = documentRepository
                .downloadDocument(documentPath)
                .observeOn(Schedulers.ui())
                .compose(new DelayedProgressSingleTransformer<>(
                        () -> showProgress(v),
                        () -> hideProgress(v),
                        new Duration(500),
                        new Duration(1000)
                ))
                .doFinally(this::clearDownloadDisposable)
                .subscribe(
                        this::onDocumentDownloaded,
                        this::onDocumentDownloadError
                );
    }

    private void clearDownloadDisposable() {
        downloadDisposable = null;
    }

    /**
     * Requests the status without a callback, so only the repository and the change stream can
     * show the outcome.
     */
    void reloadOrder() {
        loadOrder(null);
    }

    /**
     * Goes into the fragment-level container, so a load started before the view is destroyed can
     * still finish and call its callback.
     */
    void loadOrder(final OrderCallback callback) {
        disposables.add(orderRepository.getOrderStatus(orderId)
                .observeOn(Schedulers.ui())
                .subscribe(
                        order -> notifyOrder(callback, order),
                        error -> notifyLoadError(callback, error)
                )
        );
    }

    /**
     * Runs on every stream update while resumed and on every onStart with a stored order. The map
     * is shown only for ACTIVE or COURIER_IS_ON_HIS_WAY. The adapter and layout manager are
     * attached only when missing, since a recreated view brings a new RecyclerView while the
     * adapter is reused.
     */
    protected void renderOrder(Order order) {
        if (adapter == null) {
            adapter = new OrderDetailsAdapter(this, this, this, this, appConfig, composeOrderInteractor, apiTemplateFormatter);
        }

        adapter.updateOrder(order);
        mapViewHolder.setOrder(order);
        statusViewHolder.setOrder(order);

        if (order.getStatus() == Order.Status.ACTIVE || order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY) {
            mapViewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            mapViewHolder.itemView.setVisibility(View.GONE);
        }

        if (ordersList.getAdapter() == null) {
            ordersList.setAdapter(adapter);
        }

        if (ordersList.getLayoutManager() == null) {
            ordersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        // The unread badge is on when the order has at least one unread message: a count of 0
        // clears it, and 3 sets it.
        rightToolbarView.setHasUnread(order.getUnreadMessagesCount() > 0);

        // Casts the host to BaseActivity whenever an activity is attached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setToolbarTitle(getOrderTitle());
        }

        mapViewHolder.onShow();

        // Called on each render; the once-only flags keep the survey and the promotion from
        // repeating.
        showPopupsIfAllowed();
    }

    /**
     * Needs order to be non-null; it is called from onOrderLoaded just after the field is set.
     */
    private void trackOrderDetailsView() {
        Analytics.track(new ActiveOpened(
                String.valueOf(orderId),
                order.getOrderSourceApplicationType(),
                OrderFormEvents.FormType.Companion.fromOrderFormType(order.getFormType())));
    }

    /**
     * Shows the survey only when server config provides one, says it is due, client config enables
     * it, and it has not yet been shown here. The order id is read again from the arguments with
     * the same key and default as in onCreate.
     */
    private Boolean showNpsSurveyIfNeeded() {
        NpsSurvey npsSurvey = appConfig.getServerConfigDao().getNpsSurvey();
        if (npsSurvey != null &&
                npsSurvey.isTimeToShowNpsSurvey() &&
                appConfig.getClientConfigDao().isNpsSurveyEnabled() &&
                !npsSurveyShown) {
            long orderId = getArguments().getLong(ARGUMENT_KEY_ORDER_ID, 0);
            NpsSurveyFragment.Companion.show(this, NpsSurveyFragment.class.getSimpleName(), orderId, npsSurvey.getPreviousNpsSurveyScore());
            // Assigning and returning true tells showPopupsIfAllowed to skip the promotion on this
            // render.
            return npsSurveyShown = true;
        }
        return false;
    }

    /**
     * The survey takes priority over the promotion. On a render where the survey is shown, the
     * promotion waits; on the next render the survey check returns false and the promotion is
     * considered.
     */
    private void showPopupsIfAllowed() {
        if (getArguments() == null ||
                !getArguments().getBoolean(popupsAllowed_KEY, false)) {
            return;
        }

        if (showNpsSurveyIfNeeded()) {
            return;
        }
        showWhiteLabelPromotionIfNeeded();
    }

    /**
     * Skips when config turns the promotion off, when no order is loaded yet, or when it was
     * already shown; the flag is set before showing so a quick second render cannot open it twice.
     */
    private void showWhiteLabelPromotionIfNeeded() {
        if (!whiteLabelConfig.shouldShowPromotion() || order == null || whiteLabelPromoShown) {
            return;
        }

        whiteLabelPromoShown = true;
        showWhiteLabelPromotion();
    }

    /**
     * FILL height, unlike the WRAP height used by the promotion and permission panels.
     */
    private void showWhiteLabelSignature() {
        TrivialBottomPanelFlowFragment.Companion.newInstance(
                this::buildSignatureScreen,
                OrderDetailFragment::onSignatureDismissed,
                TrivialBottomPanelFlowFragment.HeightMode.FILL,
                false
        ).show(getChildFragmentManager(), WhiteLabelSignatureFragment.class.getSimpleName());
    }

    /**
     * Refresh is ignored when the fragment is detached or the device is offline, and in that
     * case the spinner is not reset here.
     */
    @Override
    public void onRefresh() {
        if (getActivity() == null || !KeyboardUtils.isOnline(getActivity())) {
            return;
        }
        // The callback stops the spinner on success or failure only while the view still exists,
        // because the load can outlive the view.
        loadOrder(new OrderCallback() {

            @Override
            public void onOrder(Order order) {
                if (getView() != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    SnackbarPlus.makeFromResId(requireView(), SnackbarPlus.Style.ERROR, StringIds.order_refresh_error).show();
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    protected String getScreenName() {
        return "order_detail_screen";
    }

    /**
     * Builds the cancel screen for the current order and keeps its key as the tag, so
     * dismissCancelOrderDialog can find and collapse it.
     */
    @Override
    public void onSecondaryAction() {
        FragmentManager fm = getChildFragmentManager();
        CancelOrderScreen cancelOrderScreen = new CancelOrderScreen(order);
        cancelOrderDialogTag = cancelOrderScreen.getScreenKey();
        cancelOrderScreen.createRouter(fm.getFragmentFactory()).show(fm, cancelOrderDialogTag);
    }

    /**
     * Lists every address except the first; each is labelled with its sequence plus one, and the
     * matching Address objects are kept in the same order so a selected index maps straight
     * back. Assumes the order is loaded and has at least one address.
     */
    @Override
    public void onActionClicked() {
        shareableOrderAddresses = null;
        List<Pair<Integer, String>> addresses = new ArrayList<>();
        List<Address> addressesList = new ArrayList<>();
        for (Address address : order.getAddresses().subList(1, order.getAddresses().size())) {
            // With three addresses, the entries at positions 1 and 2 are listed, and a selected
            // index of 0 maps back to the address at position 1.
            addresses.add(new Pair<>(address.getSequence() + 1, address.getAddressString()));
            addressesList.add(address);
        }

        shareableOrderAddresses = addressesList;
        // Passes this fragment as the listener, so the choice comes back through onItemSelected.
        AddressesFragment.Companion.newInstance(this, AddressesFragment.class.getSimpleName(), addresses);
    }

    @Override
    public Integer getNavigationIconRes() {
        return ResourceIds.navigationIcon;
    }

    @Override
    public String getTitle() {
        return getOrderTitle();
    }

    /**
     * Does nothing when no cancel panel was ever opened, or when the tagged fragment is not a
     * bottom panel.
     */
    public void dismissCancelOrderDialog() {
        if (cancelOrderDialogTag != null) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(cancelOrderDialogTag);

            if (fragment instanceof TrivialBottomPanelFlowFragment) {
                ((TrivialBottomPanelFlowFragment) fragment).collapse();
            }
        }
    }

    /**
     * Looks the tag up in the child fragment manager, where onPrimaryAction shows the
     * maintenance screen.
     */
    @Override
    public void onRetry() {
        if (maintenanceDialogTag != null && getActivity() != null) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(maintenanceDialogTag);

            if (fragment instanceof TrivialBottomPanelFlowFragment) {
                ((TrivialBottomPanelFlowFragment) fragment).collapse();
            }
        }
    }

    /**
     * After a confirmed cancel the panel is collapsed; the order itself changes only through the
     * stream.
     */
    @Override
    public void onConfirm() {
        dismissCancelOrderDialog();
    }

    /**
     * Shows the generic error snackbar and then collapses the cancel panel.
     */
    @Override
    public void onDismiss() {
        if (getActivity() != null) {
            SnackbarPlus.make(getActivity(), SnackbarPlus.Style.ERROR, resourceProvider.getString(StringIds.generic_error)).show();
        }

        dismissCancelOrderDialog();
    }

    /**
     * The index refers to the stored sharing list and must be inside it. The list is cleared
     * afterwards even when it was already null, so each list serves one selection.
     */
    @Override
    public void onItemSelected(int index) {
        if (shareableOrderAddresses != null) {
            Address address = (Address) shareableOrderAddresses.get(index);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, address.getTrackingUrl());
            sendIntent.setType("text/plain");

            // Shares the address's tracking URL as plain text through the system chooser.
            startActivity(Intent.createChooser(sendIntent, null));

            // The logged index is the address's position in the full address list, so the first
            // shareable address is logged as 1.
            Analytics.track(new TrackingLinkSharingOpened(
                    Long.toString(order.getOrderIdValue()),
                    order.getStatus().name().toLowerCase(),
                    order.getOrderSourceApplicationType(),
                    Long.toString(address.getAddressIdentifier()),
                    order.getAddresses().indexOf(address)));
        }

        shareableOrderAddresses = null;
    }

    /**
     * During maintenance for order creation it shows the maintenance panel and stores its tag for
     * onRetry; otherwise it starts cloning the current order.
     */
    @Override
    public void onPrimaryAction() {
        if (maintenanceChecker.isInMaintenance(UseCase.ON_CREATE_ORDER)) {
            FragmentManager fm = getChildFragmentManager();
            MaintenanceScreen maintenanceScreen = new MaintenanceScreen(UseCase.ON_CREATE_ORDER);
            maintenanceDialogTag = maintenanceScreen.getScreenKey();
            maintenanceScreen.createRouter(fm.getFragmentFactory()).show(fm, maintenanceDialogTag);
        } else {
            cloneOrder();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 1 with RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            reloadOrder();
        }
    }

    /**
     * Disposing the download also triggers doFinally, which clears the guard so a new download can
     * start after resuming; the map and status holders are paused along with it.
     */
    @Override
    public void onPause() {
        super.onPause();
        setRefreshing(false);
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        mapViewHolder.onHide();
        statusViewHolder.onHide();
    }

    /**
     * Requests fresh status on each resume. Change animations are turned off so items updated by
     * repeated renders rebind in place. The permission prompt is considered only once an order is
     * known.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadOrder();
        swipeRefresh.setEnabled(true);
        RecyclerView.ItemAnimator animator = ordersList.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        if (order != null && order.getStatus() != Order.Status.CANCELED && order.getStatus() != Order.Status.COMPLETED) {
            showNotificationPermissionDialog();
        }

        mapViewHolder.onShow();
        statusViewHolder.onShow();
    }

    /**
     * Shows the popup alert while loading and a success snackbar once loading ends; the cancel
     * panel is collapsed in both cases.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            showPopupAlert();
        } else if (getActivity() != null) {
            SnackbarPlus.make(getActivity(), SnackbarPlus.Style.SUCCESS, resourceProvider.getString(StringIds.success_message)).show();
        }

        dismissCancelOrderDialog();
    }

    /**
     * Renders the stored order again when the fragment returns to view, covering updates that
     * arrived while it was not resumed.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (order != null) {
            renderOrder(order);
        }
    }

    /**
     * A popup-style alert with a title, a start-aligned message and one primary button, built from
     * string resources.
     */
    private void showPopupAlert() {
        FragmentUtilsKtKt.alert(
                this,
                AlertStyle.POPUP_DIALOG,
                null,
                resourceProvider.getString(StringIds.popup_title),
                resourceProvider.getString(StringIds.popup_message),
                Gravity.START,
                new AlertMessageOption(
                        resourceProvider.getString(StringIds.popup_confirm),
                        AlertMessageOption.Style.PRIMARY,
                        null
                ),
                null,
                false,
                OrderDetailFragment::onPopupPositive,
                OrderDetailFragment::onPopupNegative,
                false,
                false,
                null
        );
    }

    /**
     * Argument keys shared by newInstance, onCreate, showNpsSurveyIfNeeded and
     * showPopupsIfAllowed.
     */
    private static final String ARGUMENT_KEY_ORDER_ID = "ORDER_ID";
    private final static String popupsAllowed_KEY = "popupsAllowed";
}
