/*
 * A use case whose run step makes one synchronous REPORT_PROBLEM API call and returns its success
 * as the result.
 */
package app.problem;

import android.content.Context;

import com.zenberel.delivery.client.api.Api;
import com.zenberel.delivery.client.api.ApiRequest;
import com.zenberel.delivery.client.api.Method;

import app.usecase.UseCase;

/** Sends the text of a problem with one of the person's orders to the service. */
public class ReportProblemTask extends UseCase {
    private final long orderId;
    private final String message;

    public ReportProblemTask(long orderId, String message, Context context) {
        this.orderId = orderId;
        this.message = message;
    }

    @Override
    protected boolean run() {
        // The order id and message go out as request headers, the id as its decimal string; run
        // returns true only when the response is successful.
        ApiRequest request = new ApiRequest(Method.REPORT_PROBLEM);
        request.addHeaders("order_id", String.valueOf(orderId), "message", message);
        return Api.execute(request).isSuccessful();
    }
}
