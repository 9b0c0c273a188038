/*
 * Shows a summary of one order and lets the user send a complaint text about it. The order id
 * travels through fragment arguments: newInstance writes it and onCreate reads it into orderId.
 * onCreateView then looks the order up through OrderProvider and has showOrder fill the text views
 * on the main thread. Pressing send checks that the message is not empty and starts a
 * ReportProblemTask. The task's outcome reaches sendCallback, which shows either a success alert
 * whose button navigates back or a generic error alert.
 */
package delivery.screens;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringIds;
import app.res.ViewIds;

import app.usecase.UseCase;

import app.problem.ReportProblemListener;
import app.problem.ReportProblemTask;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.BaseFragment;

import app.logging.LogKt;

import rx.Schedulers;

import currency.input.CountryCurrencyFormatProvider;

import org.joda.time.DateTime;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.ui.alerts.AlertConfig;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;
import ru.mibetec.model.order.OrderProvider;
import ru.mibetec.model.order.local.Order;

/**
 * Экран отправки сообщения в поддержку с жалобой на заказ
 */
public class ReportProblemFragment extends BaseFragment {
    /**
     * Stays 0 when the arguments carry no "ORDER_ID", and that value is what both findOrder and
     * ReportProblemTask then receive.
     */
    private long orderId;
    private TextView titleVew;
    private TextView statusView;
    private TextView priceView;
    private TextView detailsView;
    private EditText messageField;
    private Button sendButton;
     /* Результат отправки жалобы */
    ReportProblemListener sendCallback = new ReportProblemListener() {
        @Override
        public void onSuccess(UseCase useCase) {
            AlertMessageBuilder alert = new AlertMessageBuilder(getContext());
            alert.setAlertType(AlertConfig.Success.INSTANCE);
            alert.setTitleRes(StringIds.reportSentTitle);
            alert.setMessageRes(StringIds.reportSentMessage);
            // The only way out of the success alert shown here is its primary button, which leaves
            // the screen through goBack.
            alert.setPrimaryButtonRes(StringIds.reportSentButton, (dialog,i) -> goBack(dialog,i));
            alert.build().show(getContext());
        }

        @Override
        public void onError(UseCase useCase) {
            new AlertMessageBuilder(getContext())
                .setAlertType(AlertConfig.Error.INSTANCE)
                .setTitleRes(StringIds.commonError)
                .build()
                .show(getContext());
        }

        // The signature fits a dialog button handler; dialog and which are ignored, and back
        // navigation runs on whatever activity BaseActivity reports as current, doing nothing when
        // there is none.
        private static void goBack(DialogInterface dialog,int which) {
            if(BaseActivity.getCurrentActivity() != null) {
                BaseActivity.getCurrentActivity().onBackPressed();
            }
        }

    };

    /**
     * The id is stored under "ORDER_ID", the same key onCreate reads, so it comes back from the
     * arguments bundle rather than a constructor parameter.
     */
    public static ReportProblemFragment newInstance(Long orderId) {
        ReportProblemFragment result = new ReportProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ORDER_ID", orderId);
        result.setArguments(bundle);
        return result;
    }

    @Override
    protected String getScreenName() {
        return "report_problem_screen";
    }

    @Override
    public Integer getNavigationIconRes() {
        return ResourceIds.navigationIcon;
    }

    @Override
    public String getTitle() {
        return getAppContext().getString(StringIds.reportProblemTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without the key, orderId keeps its field default of 0.
        if (bundle != null && bundle.containsKey("ORDER_ID")) {
            orderId = bundle.getLong("ORDER_ID", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(LayoutIds.reportProblem, container, false);
        titleVew = root.findViewById(ViewIds.orderTitle);
        statusView = root.findViewById(ViewIds.orderStatus);
        priceView = root.findViewById(ViewIds.orderPrice);
        detailsView = root.findViewById(ViewIds.orderDetails);
        messageField = root.findViewById(ViewIds.problemMessage);
        sendButton = root.findViewById(ViewIds.sendButton);
        sendButton.setOnClickListener(v -> submitReport(v));

        // A fresh lookup starts on each view creation. Results are observed on the main thread
        // because onOrderLoaded writes to views. A failure is only logged, so the views keep their
        // layout contents.
        OrderProvider.getInstance()
            .findOrder(orderId)
            .observeOn(Schedulers.mainThread())
            .subscribe(order -> {
                    onOrderLoaded(order);
                }, error -> {
                    logOrderError(error);
                });
        return root;
    }

    private void onOrderLoaded(Order order) {
        showOrder(order);
    }

    private static void logOrderError(Throwable throwable) {
        // The message is passed as a lambda, so the text is built only when logError asks for it.
        LogKt.logError(throwable, null, () -> getOrderErrorMessage());
    }

    private static String getOrderErrorMessage() {
        return "Failed to get order";
    }

    private void submitReport(View view) {
        String message = messageField.getText().toString();
        // Only an empty string is rejected; a message of spaces such as "  " is not empty and goes
        // on to be sent.
        if (TextUtils.isEmpty(message)) {
            new AlertMessageBuilder(getContext())
                .setAlertType(AlertConfig.Error.INSTANCE)
                .setTitleRes(StringIds.emptyMessageError)
                .build()
                .show(getContext());
        } else {
            // Each tap with non-empty text creates, wires and runs its own task, all sharing the
            // same sendCallback.
            ReportProblemTask sendProblemUC = new ReportProblemTask(orderId, message, getContext());
            sendProblemUC.setListener(sendCallback);
            sendProblemUC.execute();
        }
    }

    private void showOrder(Order order) {
        // A null order leaves every view as it was.
        if(order == null)
            return;
        titleVew.setText(order.getName());
        statusView.setText(getStatusText(order));
        // The payment goes through the formatter of the country currency provider instead of being
        // printed raw.
        priceView.setText(CountryCurrencyFormatProvider.requireInstance().getFormatter().format(order.getPayment()));
        // The address is optional; without it detailsView keeps its previous text.
        if(order.getLastAddress() != null) {
            detailsView.setText(order.getLastAddress().getAddressString());
        }
    }

    private String getStatusText(Order order) {
        Order.Status status = order.getStatus();
        String statusText = getResources().getString(getStatusStringId(status));

        // A COMPLETED order with a finish time gets the date and short time appended, giving
        // "<completed text> <smart date> <time>". Any other status, or a missing finish time,
        // yields the status text alone.
        if (status.equals(Order.Status.COMPLETED) && order.getFinishedAt() != null) {
            DateTime finishedAt = order.getFinishedAt();
            String finishedDate = DateFormatter.getInstance().formatDateTime(DateFormatter.Format.DATE_SMART, finishedAt, null);
            String finishedTime = DateFormatter.getInstance().formatShortTimeIn(finishedAt, null);
            statusText += " " + finishedDate + " " + finishedTime;
        }

        return statusText;
    }

    /**
     * Maps each listed status to its string resource; any status not listed falls through to 0.
     */
    private Integer getStatusStringId(Order.Status status) {
        switch (status) {
            case NEW:
                return StringIds.orderStatusNew;
            case PLANNED:
                return StringIds.orderStatusPlanned;
            case AVAILABLE:
                return StringIds.orderStatusAvailable;
            case ACTIVE:
                return StringIds.orderStatusActive;
            case DELAYED:
                return StringIds.orderStatusDelayed;
            case COMPLETED:
                return StringIds.orderStatusCompleted;
            case CANCELED:
                return StringIds.orderStatusCanceled;
            case REACTIVATED:
                return StringIds.orderStatusReactivated;
            case COURIER_IS_ON_HIS_WAY:
                return StringIds.orderStatusCourierOnWay;
            case SUSPENDED_ORDER_PLANNED:
                return StringIds.orderStatusSuspendedPlanned;
            default:
                return 0;
        }
    }
}
