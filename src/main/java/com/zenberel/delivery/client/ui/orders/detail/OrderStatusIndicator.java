/*
 * Inflates a one-line status view into itself. Each setOrder call fills the line from the order's
 * status API template and sets the background colour by status group. The line shows text only if
 * setApiTemplateFormatter was called before setOrder and the order has a template. Otherwise it is
 * cleared to an empty string. The StatusFormatter is created once, at inflation, with the current
 * country's system locale.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ResourceIds2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.template.ApiTemplateFormatter;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.model.order.local.Order;

import app.translations.StatusFormatter;

public class OrderStatusIndicator extends FrameLayout {

    /**
     * Shared instance from DateFormatter.getInstance(), fetched once per view.
     */
    private final DateFormatterContract dateFormatter;
    private TextView statusText;
    private ApiTemplateFormatter templateFormatter;
    private Order order;
    private boolean displayVerifyRiderDetailText;

    private StatusFormatter statusFormatter;

    public OrderStatusIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        dateFormatter = DateFormatter.getInstance();
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.order_status_indicator, this, true);
        // The inflated layout must contain status_line, or statusText is null and refresh fails.
        statusText = (TextView) findViewById(ResourceIds2.status_line);

        // The locale is read once here and not again when the order changes.
        statusFormatter = new StatusFormatter(TranslationsProvider.getProvider(), context, CountryProvider.getInstance().getCurrentCountry().getSystemLocale());

    }

    private void refresh() {
        // Only setOrder calls refresh, so the order is the one just set. A null order throws here.
        Order.Status status = order.getStatus();

        CharSequence statusString;
        // Either a missing formatter or a missing template gives blank text. For example, calling
        // setOrder before setApiTemplateFormatter clears the line.
        if (templateFormatter == null || order.getStatusApiTemplate() == null) {
            statusString = "";
        } else {
            statusString = templateFormatter.format(order.getStatusApiTemplate(),
                    DateFormatter.Format.DATE_TIME_MEDIUM,
                    DateFormatter.IntervalFormat.SHORT,
                    null);
        }
        statusText.setText(statusString);

        int statusColor = this.getStatusColor(status);
        // getStatusColor returns a colour resource id, which is resolved to an actual colour value
        // here.
        int resBackgroundColor = this.getResources().getColor(statusColor);
        setBackgroundColor(resBackgroundColor);
    }

    /**
     * Maps statuses to three colours. For example, NEW and PLANNED give colorPending, ACTIVE gives
     * colorActive, and both DELAYED and COMPLETED give colorFinished.
     */
    int getStatusColor(Order.Status status) {
        switch (status) {
            case AVAILABLE:
            case NEW:
            case PLANNED:
            case SUSPENDED_ORDER_PLANNED:
                return ColorIds.colorPending;
            case COURIER_IS_ON_HIS_WAY:
            case ACTIVE:
            case REACTIVATED:
                return ColorIds.colorActive;
            case CANCELED:
            case DELAYED:
            case COMPLETED:
                return ColorIds.colorFinished;
        }

        // Reached only by a status not listed above. A null status throws earlier, at the switch.
        throw new IncompatibleClassChangeError();
    }

    /**
     * Does not redraw. The formatter is used from the next setOrder call on.
     */
    public void setApiTemplateFormatter(ApiTemplateFormatter templateFormatter) {
        this.templateFormatter = templateFormatter;
    }

    public void setDisplayVerifyRiderDetailTextEnabled(boolean enabled) {
        this.displayVerifyRiderDetailText = enabled;
    }

    public void setOrder(Order order) {
        // The new order is drawn at once, replacing any earlier text and colour.
        this.order = order;
        refresh();
    }
}
