/*
 * Renders one address (stop) of an order: its formatted address, navigation instructions, phone
 * with a call button, contact person, photo link, note, client order id, visited state, timeline
 * dividers, arrival or ETA date and contactless badge. The holder needs both the order, through
 * the base setOrder, and the address, through setOrderItem. bindData returns early until the
 * address is set, and it reads the order's address list for the dividers, so setOrder has to come
 * before setOrderItem. The price text comes only from setPrice. Photo taps go to
 * OnLinkClickListener, and the call button dials the displayed phone.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import app.res.ColorIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringIds;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.utils.AddressFormattingKt;

import androidx.core.content.res.ResourcesCompat;

import phone.CountryPhoneFormatProvider;

import java.util.List;
import java.util.Objects;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.base.ui.alerts.AlertConfig;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;
import ru.mibetec.base.utils.CallUtilsKtKt;
import ru.mibetec.base.utils.LabeledText;
import ru.mibetec.base.utils.LabeledTextMulti;
import ru.mibetec.base.utils.PhraseColorizer;
import ru.mibetec.base.utils.RoundedBackgroundSpanFactory;
import ru.mibetec.model.order.local.Address;

import app.template.ApiTemplateFormatter;

import app.translations.StatusFormatter;
import strings.StringProvider;

public class OrderDetailsViewHolder extends BaseOrderViewHolder {

    private final StringProvider stringProvider;
    private final DateFormatterContract dateFormatter = DateFormatter.getInstance();
    private final PhraseColorizer rangeFormatter;
    private final ApiTemplateFormatter templateFormatter;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView subtitleLabel;
    private final TextView dateView;
    private final TextView dateLabelView;
    private final TextView addressView;
    private final ImageView copyButton;
    private final TextView noteLabel;
    private final TextView noteView;
    private final View addressContainer;
    /**
     * These four views are always hidden by bindData and never filled.
     */
    private final TextView hiddenLabelA;
    private final TextView hiddenLabelB;
    private final TextView hiddenLabelC;
    private final TextView hiddenLabelD;
    private final TextView descriptionView;
    private final TextView placeholderView;
    private final TextView contactView;
    private final TextView contactLabel;
    private final ImageView statusIcon;
    private final TextView priceView;
    private final TextView footerView;
    private final TextView linkView;
    private OnLinkClickListener linkListener;
    private final LinearLayout badgeContainer;

    private final View topDivider;
    private final View bottomDivider;

    /**
     * The single address this row shows, kept apart from the whole order in the base class.
     */
    private Address orderItem;

    public OrderDetailsViewHolder(final Context context, ViewType viewType, View view, ApiTemplateFormatter templateFormatter) {
        super(context, viewType, view);

        // Status strings are resolved through the translations provider in the current country's
        // system locale.
        stringProvider = new StatusFormatter(
            TranslationsProvider.getProvider(),
            context,
            CountryProvider.getInstance().getCurrentCountry().getSystemLocale()
        );

        // Colors marked parts of the date text with the highlight color and the rest with the
        // regular color.
        rangeFormatter = new PhraseColorizer(
            ResourcesCompat.getColor(context.getResources(), ColorIds.highlight_text, null),
            ResourcesCompat.getColor(context.getResources(), ColorIds.regular_text, null)
        );

        this.templateFormatter = templateFormatter;

        titleView = (TextView) view.findViewById(ResourceIds2.title_text);
        subtitleView = (TextView) view.findViewById(ResourceIds2.subtitle_text);
        subtitleLabel = (TextView) view.findViewById(ResourceIds2.subtitle_label);
        dateView = (TextView) view.findViewById(ResourceIds2.date_text);
        dateLabelView = (TextView) view.findViewById(ResourceIds2.date_label);
        addressView = (TextView) view.findViewById(ResourceIds2.phone_text);
        copyButton = (ImageView) view.findViewById(ResourceIds2.call_button);
        noteLabel = (TextView) view.findViewById(ResourceIds2.note_label);
        noteView = (TextView) view.findViewById(ResourceIds2.note_text);
        addressContainer = view.findViewById(ResourceIds2.phone_container);
        hiddenLabelA = (TextView) view.findViewById(ResourceIds2.extra_info_title);
        hiddenLabelB = (TextView) view.findViewById(ResourceIds2.extra_info_text);
        hiddenLabelC = (TextView) view.findViewById(ResourceIds2.additional_info_title);
        hiddenLabelD = (TextView) view.findViewById(ResourceIds2.additional_info_text);
        descriptionView = (TextView) view.findViewById(ResourceIds2.contact_person_text);
        placeholderView = (TextView) view.findViewById(ResourceIds2.placeholder_text);
        contactView = (TextView) view.findViewById(ResourceIds2.client_order_id_text);
        contactLabel = (TextView) view.findViewById(ResourceIds2.client_order_id_label);
        linkView = (TextView) view.findViewById(ResourceIds2.photo_link);
        statusIcon = (ImageView) view.findViewById(ResourceIds2.status_icon);
        priceView = (TextView) view.findViewById(ResourceIds2.price_text);
        badgeContainer = (LinearLayout) view.findViewById(ResourceIds2.contactless_badge);
        footerView = (TextView) view.findViewById(ResourceIds2.contactless_badge_text);
        topDivider = view.findViewById(ResourceIds2.top_divider);
        bottomDivider = view.findViewById(ResourceIds2.bottom_divider);

        copyButton.setOnClickListener(
            view13 -> {
                showCopyAlert(context, view13);
            }
        );
    }

    /**
     * Reads the formatted number back from the phone view and normalizes it for dialing, so it
     * depends on bindData having filled that view. requireNonNull throws if normalizing gives
     * null. If callPhone reports failure, an error alert titled call_failed is shown.
     */
    private void showCopyAlert(Context context, View view13)
    {
        BaseActivity activity = BaseActivity.getCurrentActivity();
        String clientPhone = new CountryPhoneFormatProvider(CountryProvider.getInstance()).getFormatter().normalize(
            addressView.getText().toString()
        );
        Objects.requireNonNull(clientPhone);

        if (!CallUtilsKtKt.callPhone(activity, clientPhone)) {
            new AlertMessageBuilder(context)
                .setAlertType(AlertConfig.Error.INSTANCE)
                .setTitleRes(StringIds.call_failed)
                .build()
                .show(context);
        }
    }

    private void onLinkClicked(View view) {
        // The place photo is preferred over the signature photo. Nothing happens without a
        // listener.
        if (linkListener != null) {
            if (orderItem.getPlacePhotoUrl() != null) {
                linkListener.onLinkClick(orderItem.getPlacePhotoUrl());
            } else if (orderItem.getSignPhotoUrl() != null) {
                linkListener.onLinkClick(orderItem.getSignPhotoUrl());
            }
        }
    }

    private void updateDates() {
        RoundedBackgroundSpanFactory rangeStyle = new RoundedBackgroundSpanFactory(
            dateView.getContext(),
            ColorIds.label_background,
            ColorIds.regular_text,
            6,
            6,
            2,
            6,
            2
        );

        // A visited address with an arrival template shows the smart-format date with every
        // labeled part colored. Otherwise an ETA template shows the medium-format date with one
        // label colored. With neither, the date and its title are hidden.
        if (orderItem.isVisited() && orderItem.getCourierArrivalTimeTemplate() != null) {
            LabeledTextMulti template = templateFormatter.formatToSpannable(
                orderItem.getCourierArrivalTimeTemplate(),
                DateFormatter.Format.DATE_SMART,
                DateFormatter.IntervalFormat.FULL,
                rangeStyle
            );

            dateView.setText(
                rangeFormatter.colorizeParts(
                    template.getText(), (List) template.getLabels()
                )
            );

            dateLabelView.setText(stringProvider.getString(StringIds.date_title));

            dateView.setVisibility(View.VISIBLE);
            dateLabelView.setVisibility(View.VISIBLE);
        }
        else if (orderItem.getEtaTemplate() != null) {
            LabeledText template = templateFormatter.formatToRanges(
                orderItem.getEtaTemplate(),
                DateFormatter.Format.DATE_MEDIUM,
                DateFormatter.IntervalFormat.FULL,
                rangeStyle
            );

            dateView.setText(
                rangeFormatter.colorizeSubstring(
                    template.getText().toString(),
                    template.getLabel().toString()
                )
            );

            dateLabelView.setText(stringProvider.getString(StringIds.date_title));

            dateView.setVisibility(View.VISIBLE);
            dateLabelView.setVisibility(View.VISIBLE);
        }
        else {
            dateView.setVisibility(View.GONE);
            dateLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData() {
        // Until setOrderItem supplies an address, a bind through setOrder does nothing.
        if (orderItem == null) {
            return;
        }

        titleView.setText(AddressFormattingKt.formatAddress(orderItem, stringProvider));

        if (!TextUtils.isEmpty(orderItem.getInvisibleMileNavigationInstructions())) {
            subtitleView.setText(orderItem.getInvisibleMileNavigationInstructions());
            subtitleLabel.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);
        }
        else {
            subtitleLabel.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
        }

        // A missing phone object is treated like an empty raw number and hides the phone row.
        final String phoneNumber = orderItem.getPhone() != null
            ? orderItem.getPhone().getRaw()
            : null;

        if (TextUtils.isEmpty(phoneNumber)) {
            addressContainer.setVisibility(View.GONE);
        }
        else {
            addressContainer.setVisibility(View.VISIBLE);
            // The display uses the country formatter; showCopyAlert reverses this with normalize
            // before dialing.
            addressView.setText(
                new CountryPhoneFormatProvider(CountryProvider.getInstance()).getFormatter().format(orderItem.getPhone().getRaw())
            );
        }

        if(!TextUtils.isEmpty(orderItem.getContactPerson())) {
            descriptionView.setText(orderItem.getContactPerson());
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(orderItem.getPlacePhotoUrl()) || !TextUtils.isEmpty(orderItem.getSignPhotoUrl())) {
            linkView.setVisibility(View.VISIBLE);
            // OR-ing the underline flag keeps any paint flags already set on the view.
            linkView.setPaintFlags(linkView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The listener is set again on every bind that shows the link.
            linkView.setOnClickListener(
                view -> {
                    onLinkClicked(view);
                }
            );
        } else {
            linkView.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(orderItem.getNote())) {
            noteLabel.setVisibility(View.VISIBLE);
            noteView.setVisibility(View.VISIBLE);
            noteView.setText(orderItem.getNote());

        } else {
            noteLabel.setVisibility(View.GONE);
            noteView.setVisibility(View.GONE);
        }

        hiddenLabelB.setVisibility(View.GONE);
        hiddenLabelA.setVisibility(View.GONE);
        hiddenLabelD.setVisibility(View.GONE);
        hiddenLabelC.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(orderItem.getClientOrderId())) {
            contactView.setText(orderItem.getClientOrderId());
            contactLabel.setVisibility(View.VISIBLE);
            contactView.setVisibility(View.VISIBLE);
        } else {
            contactLabel.setVisibility(View.GONE);
            contactView.setVisibility(View.GONE);
        }

        // The status icon and the price color both follow the visited flag.
        if(orderItem.isVisited()) {
            statusIcon.setImageDrawable(context.getResources().getDrawable(ResourceIds.ic_point_visited));
            priceView.setTextColor(context.getResources().getColor(ColorIds.point_visited));
        } else {
            statusIcon.setImageDrawable(context.getResources().getDrawable(ResourceIds.ic_point_not_visited));
            priceView.setTextColor(context.getResources().getColor(ColorIds.point_not_visited));
        }

        // The bottom segment is colored by this address's own visited state.
        if(orderItem.isVisited()) {
            bottomDivider.setBackgroundColor(context.getResources().getColor(ColorIds.divider_visited));
        } else {
            bottomDivider.setBackgroundColor(context.getResources().getColor(ColorIds.point_not_visited));
        }


        // The top divider takes the visited state of the previous address.
        boolean previousAddressVisited = false;

        // Finds this address in the order by identifier and reads the visited state of the entry
        // before it. For addresses [A visited, B, C], B sits at index 1 and A is visited, so B's
        // top divider gets the visited color. A is at index 0 and keeps false. An address not
        // found in the list also keeps false, and with duplicate identifiers the last match wins.
        for(int i = 0; i < order.getAddresses().size(); i++) {
            if(order.getAddresses().get(i).getAddressIdentifier() == orderItem.getAddressIdentifier()) {
                if (i != 0) {
                    previousAddressVisited = order.getAddresses().get(i-1).isVisited();
                }
            }
        }

        if(previousAddressVisited) {
            topDivider.setBackgroundColor(context.getResources().getColor(ColorIds.divider_visited));
        } else {
            topDivider.setBackgroundColor(context.getResources().getColor(ColorIds.point_not_visited));
        }

        // The first address has no bottom segment and the last has no top segment. INVISIBLE keeps
        // the space so the row layout does not shift.
        if(order.getFirstAddress() != null && (order.getFirstAddress().getAddressIdentifier() == orderItem.getAddressIdentifier())) {
            bottomDivider.setVisibility(View.INVISIBLE);
        }
        else {
            bottomDivider.setVisibility(View.VISIBLE);
        }

        if(order.getLastAddress() != null && (order.getLastAddress().getAddressIdentifier() == orderItem.getAddressIdentifier())) {
            topDivider.setVisibility(View.INVISIBLE);
        }
        else {
            topDivider.setVisibility(View.VISIBLE);
        }

        updateDates();

        // Always shown; the number itself comes only from setPrice.
        priceView.setVisibility(View.VISIBLE);
        footerView.setText(stringProvider.getString(StringIds.contactless_delivery));

        badgeContainer.setVisibility(orderItem.isContactlessDelivery() ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds right away, so the base order should already be set.
     */
    public void setOrderItem(Address orderItem) {
        this.orderItem = orderItem;
        bindData();
    }

    /**
     * Shown as a plain decimal integer with no currency or grouping.
     */
    public void setPrice(int price) {
        priceView.setText(String.valueOf(price));
    }

    public interface OnLinkClickListener {
        public void onLinkClick(String url);
    }

    public void setLinkListener(OnLinkClickListener linkListener) {
        this.linkListener = linkListener;
    }
}
