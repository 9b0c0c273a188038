/*
 * Fills one order's detail card. The constructor looks up the views once and wires the clicks.
 * bindData then reads the inherited order, sets text and visibility section by section, and calls
 * renderOrder for the courier block. The secondary action (shown for cancelable orders) and the
 * primary action (shown for completed, non-editable orders) go out through an ActionListener set
 * by the host. Report, rating, edit, call and chat start activities or helpers directly. When the
 * order carries a courier assignment, the main content is swapped for a bonus layout with a row of
 * overlapping circular courier photos.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import app.res.ColorIds;
import app.res.ResourceIds;
import app.res.StringIds;
import app.res.ViewIds;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zenberel.delivery.client.App;
import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.WhatsAppHelperKtKt;
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity;
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity;
import com.zenberel.delivery.client.ui.service.ServiceActivity;
import com.squareup.picasso.Callback;

import phone.CountryPhoneFormatProvider;

import app.template.ApiTemplateFormatter;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import rx.Schedulers;

import currency.input.CountryCurrencyFormatProvider;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.base.model.phone.PhoneNumber;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.base.ui.alerts.AlertConfig;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;
import ru.mibetec.base.ui.views.RateSelectView;
import ru.mibetec.base.utils.CallUtilsKtKt;
import ru.mibetec.base.utils.LabeledText;
import ru.mibetec.base.utils.ImageLoader;
import ru.mibetec.base.utils.RoundedBackgroundSpanFactory;
import ru.mibetec.base.utils.AppUtils;
import ru.mibetec.base.utils.PhraseColorizer;
import ru.mibetec.base.utils.DisplayDensity;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.CallCourierTapped;
import ru.mibetec.model.analytics.events.WhatsAppTapped;
import ru.mibetec.model.analytics.events.OrderFormEvents;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin;
import ru.mibetec.model.brivavan.ComposeOrderRepository;
import ru.mibetec.model.order.local.Address;
import ru.mibetec.model.order.local.Courier;
import ru.mibetec.model.order.local.CourierAssignment;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.vehicle_type.VehicleTypesProvider;
import ru.mibetec.model.vehicle_type.local.VehicleType;

import app.translations.StatusFormatter;

public class DetailsViewHolder extends BaseOrderViewHolder {

    /**
     * Built once when the class loads, from the app's date-time pattern resource, and shared by
     * all instances. It formats the order creation time in bindData.
     */
    private static final DateTimeFormatter dateFormatter;
    /**
     * Sent as the size query parameter when photo minification is enabled; see getPhotoUrl.
     */
    private final static Integer imageSize = 128;

    private final TextView titleView;
    private final TextView statusView;
    private final TextView phoneView;
    private final View phoneRow;
    private final TextView maskedPhoneView;
    private final ImageButton callButton;
    private final ImageButton chatButton;
    private final Group addressGroup;
    private TextView addressView;
    private final LinearLayout detailsContainer;
    private final TextView headerView;

    private final TextView courierNoteView;
    private final TextView intervalView;
    private final TextView intervalTitleView;
    private final TextView availableHintView;

    private final Button primaryActionButton;
    private final Button secondaryActionButton;
    private final Button reportButton;
    private final Button editButton;

    private final TextView deadlineView;
    private final TextView deadlineHintView;
    private final TextView priceView;
    private final TextView priceHintView;
    private final TextView vehicleView;
    private final TextView vehicleHintView;
    private final TextView discountView;
    private final TextView paymentView;
    private final TextView commentView;
    private final TextView commentLabelView;
    private final TextView destinationView;
    private final TextView destinationHintView;
    private final TextView noteLabelView;
    private final TextView noteView;
    private final View dividerView;
    private final TextView pickupNoteHintView;
    private final TextView pickupNoteView;
    private final TextView paymentMethodView;
    private final TextView paymentMethodLabelView;
    private final TextView ratingLabelView;

    private final View ratingContainer;
    private final RateSelectView rateSelectView;
    private final ConstraintLayout contentLayout;
    private final ConstraintLayout bonusLayout;
    private final LinearLayout photosContainer;
    private final TextView bonusTextView;
    private final TextView bonusTitleView;

    private ImageView photoView;
    /**
     * Resolves translated strings, including named-placeholder messages, with the current
     * country's system locale captured at construction.
     */
    private final StatusFormatter stringResolver;
    /**
     * May be null. The primary and secondary clicks then do nothing.
     */
    private ActionListener listener;
    private final AppConfigRepository appConfig;
    /**
     * Span factory that formats the ETA ranges and the assignment time text with the rounded
     * background built in the constructor.
     */
    private final AppUtils textFormatter;
    /**
     * URL of the last courier photo that loaded successfully. A rebind with the same URL skips the
     * reload. It is only set in the success callback, so a failed load is tried again on the next
     * bind.
     */
    private String lastImageUrl;

    /**
     * Turns an address ETA template into a labeled text whose label part is colored in bindData.
     */
    private final ApiTemplateFormatter intervalFormatter;

    static {
        // The pattern is read through App.getInstance at class load, so the application instance
        // must exist before this class is first used.
        String pattern = App.getInstance().getString(StringIds.dateTimeFormatPattern);
        dateFormatter = DateTimeFormat.forPattern(pattern);
    }

    /**
     * Handlers registered here read the inherited order field at click time, so they act on
     * whatever order was bound last. composeOrderRepository is kept only inside the edit lambda.
     */
    public DetailsViewHolder(Context context, ViewType type, View itemView, AppConfigRepository appConfig, ComposeOrderRepository composeOrderRepository, ApiTemplateFormatter intervalFormatter) {
        super(context, type, itemView);
        this.appConfig = appConfig;
        // The locale is taken from the country that is current when the holder is created, not on
        // each bind.
        this.stringResolver = new StatusFormatter(TranslationsProvider.getProvider(), context, CountryProvider.getInstance().getCurrentCountry().getSystemLocale());
        this.textFormatter = new RoundedBackgroundSpanFactory(context, ColorIds.spanColor,
                null, 4, 6, 4, 6, 4);

        photoView = itemView.findViewById(ViewIds.courierPhoto);
        titleView = itemView.findViewById(ViewIds.courierTitle);
        statusView = itemView.findViewById(ViewIds.courierStatus);
        phoneView = itemView.findViewById(ViewIds.courierPhone);
        phoneRow = itemView.findViewById(ViewIds.phoneRow);
        maskedPhoneView = itemView.findViewById(ViewIds.courierMaskedPhone);
        callButton = itemView.findViewById(ViewIds.callButton);
        chatButton = itemView.findViewById(ViewIds.chatButton);
        addressGroup = itemView.findViewById(ViewIds.addressGroup);
        addressView = itemView.findViewById(ViewIds.courierAddress);
        detailsContainer = itemView.findViewById(ViewIds.detailsContainer);
        headerView = itemView.findViewById(ViewIds.header);

        courierNoteView = itemView.findViewById(ViewIds.courierNote);
        intervalView = itemView.findViewById(ViewIds.interval);
        intervalTitleView = itemView.findViewById(ViewIds.intervalTitle);
        availableHintView = itemView.findViewById(ViewIds.availableHint);

        primaryActionButton = itemView.findViewById(ViewIds.primaryActionButton);
        secondaryActionButton = itemView.findViewById(ViewIds.secondaryActionButton);
        reportButton = itemView.findViewById(ViewIds.reportButton);
        editButton = itemView.findViewById(ViewIds.editButton);

        photoView = itemView.findViewById(ViewIds.courierPhoto);
        addressView = itemView.findViewById(ViewIds.courierAddress);
        deadlineView = itemView.findViewById(ViewIds.deadline);
        deadlineHintView = itemView.findViewById(ViewIds.deadlineHint);
        priceView = itemView.findViewById(ViewIds.price);
        priceHintView = itemView.findViewById(ViewIds.priceHint);
        vehicleView = itemView.findViewById(ViewIds.vehicle);
        vehicleHintView = itemView.findViewById(ViewIds.vehicleHint);
        discountView = itemView.findViewById(ViewIds.discount);
        paymentView = itemView.findViewById(ViewIds.payment);
        commentView = itemView.findViewById(ViewIds.comment);
        commentLabelView = itemView.findViewById(ViewIds.commentLabel);
        destinationView = itemView.findViewById(ViewIds.destination);
        destinationHintView = itemView.findViewById(ViewIds.destinationHint);
        noteLabelView = itemView.findViewById(ViewIds.noteLabel);
        noteView = itemView.findViewById(ViewIds.note);
        dividerView = itemView.findViewById(ViewIds.divider);
        pickupNoteHintView = itemView.findViewById(ViewIds.pickupNoteHint);
        pickupNoteView = itemView.findViewById(ViewIds.pickupNote);
        paymentMethodView = itemView.findViewById(ViewIds.paymentMethod);
        paymentMethodLabelView = itemView.findViewById(ViewIds.paymentMethodLabel);
        ratingLabelView = itemView.findViewById(ViewIds.ratingLabel);

        ratingContainer = itemView.findViewById(ViewIds.ratingContainer);
        rateSelectView = itemView.findViewById(ViewIds.rateSelect);
        contentLayout = itemView.findViewById(ViewIds.contentLayout);
        bonusLayout = itemView.findViewById(ViewIds.bonusLayout);
        photosContainer = itemView.findViewById(ViewIds.photosContainer);
        bonusTextView = itemView.findViewById(ViewIds.bonusText);
        bonusTitleView = itemView.findViewById(ViewIds.bonusTitle);

        this.intervalFormatter = intervalFormatter;

        reportButton.setOnClickListener(this::onReportClick);
        secondaryActionButton.setOnClickListener(this::onSecondaryClick);
        // Edit does not open the composer at once. It first prepares the order form; see
        // requestEdit.
        editButton.setOnClickListener(v -> requestEdit(composeOrderRepository, v));
        primaryActionButton.setOnClickListener(this::onPrimaryClick);
        // Despite the handler's name, it places a call to the courier's number.
        callButton.setOnClickListener(v -> onCopyPhoneClick(context, v));
        chatButton.setOnClickListener(this::onChatClick);
        // Choosing a star opens the rating screen with that value, while tapping the container
        // opens it with 0.
        rateSelectView.setListener(rating -> onRatingChanged(context, rating));
        ratingContainer.setOnClickListener(v -> onRateClick(context, v));
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The service type travels as an enum ordinal, so ServiceActivity must decode it against the
     * same ServiceType order. Reordering that enum would change which screen opens.
     */
    private void onReportClick(View view) {
        Intent intent = new Intent(view.getContext(), ServiceActivity.class);
        intent.putExtra("ORDER_ID", order.getOrderIdValue());
        intent.putExtra("SERVICE_TYPE", ServiceActivity.ServiceType.REPORT_PROBLEM.ordinal());
        view.getContext().startActivity(intent);
    }

    private void onSecondaryClick(View view) {
        if (listener != null) {
            listener.onSecondaryAction();
        }
    }

    private void onEditClick(View view) {
        ComposeOrderActivity.start(view.getContext(), ComposeOrderOrigin.EDIT, order);
    }

    /**
     * ComposeOrderActivity starts only after prepareOrderFormById completes. observeOn moves that
     * step to the main thread, because it starts an activity from a view context.
     */
    private void requestEdit(
            ComposeOrderRepository composeOrderRepository,
            View view
    ) {
        // A failed preparation is ignored; the Disposable is not kept, so leaving the screen does
        // not cancel the preparation.
        composeOrderRepository.prepareOrderFormById(ComposeOrderOrigin.EDIT, order.getOrderIdValue())
                .observeOn(Schedulers.main())
                .subscribe(() -> onEditClick(view), throwable -> { })
                .isDisposed();
    }

    private void onPrimaryClick(View view) {
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }

    /**
     * Normalizes the courier's raw number with the current country's phone formatter, then asks
     * CallUtils to call it from the foreground activity. A false result shows an error alert. The
     * call event is tracked whether the call started or not. The call button is made visible only
     * when the courier has a phone, which is why courier and phone are not null-checked here.
     */
    private void onCopyPhoneClick(Context context, View v) {
        Activity activity = BaseActivity.getCurrentActivity();
        String formattedPhone = new CountryPhoneFormatProvider(CountryProvider.getInstance()).getFormatter().normalize(order.getCourier().getPhone().getRaw());
        // Fails with NullPointerException before any call attempt if normalization yields null.
        Objects.requireNonNull(formattedPhone);
        boolean phoneCall = CallUtilsKtKt.callPhone(activity, formattedPhone);
        if (!phoneCall) {
            new AlertMessageBuilder(context)
                    .setAlertType(AlertConfig.Error.INSTANCE)
                    .setTitleRes(StringIds.callPhoneErrorTitle)
                    .build()
                    .show(context);
        }
        trackPhoneCallEvent();
    }

    /**
     * WhatsApp opens for any order. The analytics event is sent only when the order is an Order in
     * ACTIVE or COURIER_IS_ON_HIS_WAY status.
     */
    private void onChatClick(View v) {
        openWhatsApp(order.getCourier().getPhone().getRaw());
        if (order instanceof Order) {
            if (order.getStatus() == Order.Status.ACTIVE ||
                    order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY) {
                trackChatEvent();
            }
        }
    }

    /**
     * An order counts as already rated only when its stored rating is above 0; null and 0 both
     * mean not rated. Example: a stored rating of 4 and a tap on star 2 send RATING 2 with
     * IS_ALREADY_RATED true.
     */
    private void onRatingChanged(Context context, int rating) {
        Integer orderRating = order != null ? order.getRating() : null;
        boolean isAlreadyRated = (orderRating != null ? orderRating : 0) > 0;
        openRateService(context, rating, isAlreadyRated);
    }

    /**
     * Same rated check as onRatingChanged, but the screen opens with rating 0, so no star is
     * preselected.
     */
    private void onRateClick(Context context, View v) {
        Integer orderRating = order != null ? order.getRating() : null;
        boolean isAlreadyRated = (orderRating != null ? orderRating : 0) > 0;
        openRateService(context, 0, isAlreadyRated);
    }

    /**
     * index must be within photoUrls. It is called from a posted runnable with the loop index
     * captured at creation time.
     */
    private void loadPhotoAt(ImageView photo, List<String> photoUrls, int index) {
        loadImage(photo, photoUrls.get(index));
    }

    /**
     * Loads a circle-cropped image and shows the generic photo placeholder until it arrives.
     */
    private void loadImage(ImageView imageView, String url) {
        ImageLoader.createPicasso(context)
                .load(url)
                .transform(new CropCircleTransformation())
                .placeholder(ResourceIds.photoPlaceholder)
                .into(imageView);
    }

    /**
     * Order and courier ids are sent as decimal strings, and the order form type is mapped to the
     * analytics form type. The courier must be set.
     */
    private void trackPhoneCallEvent() {
        Analytics.track(new CallCourierTapped(
                Long.toString(order.getOrderIdValue()),
                order.getOrderSourceApplicationType(),
                Long.toString(order.getCourier().getCourierIdNumber()),
                OrderFormEvents.FormType.Companion.fromOrderFormType(order.getFormType())
        ));
    }

    /**
     * Same payload as the call event. Only onChatClick calls it, for active or on-the-way orders.
     */
    private void trackChatEvent() {
        Analytics.track(new WhatsAppTapped(
                Long.toString(order.getOrderIdValue()),
                order.getOrderSourceApplicationType(),
                Long.toString(order.getCourier().getCourierIdNumber()),
                OrderFormEvents.FormType.Companion.fromOrderFormType(order.getFormType())
        ));
    }

    /**
     * These extra keys and values are what ServiceActivity receives. RATING is the preselected
     * star (0 for none) and IS_ALREADY_RATED tells whether a rating exists.
     */
    private void openRateService(Context context, int rating, boolean isAlreadyRated) {
        Intent intent = new Intent(context, ServiceActivity.class);
        intent.putExtra("SERVICE_TYPE", ServiceActivity.ServiceType.RATE_SERVICE.ordinal());
        intent.putExtra("ORDER_ID", order.getOrderIdValue());
        intent.putExtra("RATING", rating);
        intent.putExtra("IS_ALREADY_RATED", isAlreadyRated);
        context.startActivity(intent);
    }

    private void openWhatsApp(String number) {
        WhatsAppHelperKtKt.openWhatsApp(context, number);
    }

    /**
     * Fills the header block in one of three exclusive modes, checked in order: a courier is
     * assigned; the order is suspended by guarantee (suspendedUntil set and status
     * SUSPENDED_ORDER_PLANNED); or a default status text. The suspended and default branches hide
     * the phone, call, chat and address views and clear the address text, so a reused holder does
     * not show the previous courier.
     */
    private void renderOrder(Order order) {
        boolean hasCourierAssigned = order.getCourier() != null;
        boolean isSuspendedByGuarantee = order.getSuspendedUntil() != null && order.getStatus().equals(Order.Status.SUSPENDED_ORDER_PLANNED);
        if (hasCourierAssigned) {
            titleView.setMaxLines(1);
            // The title shows the courier's name, limited to one line.
            String currentStatusText = order.getCourier().getName();
            boolean isDeafMute = order.getCourier().isDeafMute();
            final String photoUrl = getPhotoUrl(order);
            // Vehicle number and region, joined by buildFullName. They are shown in addressView,
            // and the group is hidden when both are empty.
            String vehicleInfo = buildFullName(order.getCourier());
            boolean isChatEnabled = appConfig.getClientConfigDao().isChatSupportEnabled();

            titleView.setText(currentStatusText);
            if (isDeafMute) {
                statusView.setText(context.getString(StringIds.deafMuteLabel));
                statusView.setVisibility(VISIBLE);
            } else {
                statusView.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(vehicleInfo)) {
                addressView.setText(vehicleInfo);
                addressGroup.setVisibility(VISIBLE);
            } else {
                addressGroup.setVisibility(GONE);
            }
            PhoneNumber phoneNumber = order.getCourier().getPhone();
            boolean phoneAvailable = phoneNumber != null;
            // Chat needs three things: chat support enabled in the client config, a phone present,
            // and a number that is not masked.
            if (isChatEnabled && phoneAvailable && !(phoneNumber instanceof PhoneNumber.Masked)) {
                chatButton.setVisibility(VISIBLE);
            } else {
                chatButton.setVisibility(GONE);
            }
            if (phoneAvailable) {
                callButton.setVisibility(VISIBLE);
                // Only an unmasked number is formatted and shown. A masked number still shows the
                // call button.
                if (!(phoneNumber instanceof PhoneNumber.Masked)) {
                    phoneView.setText(new CountryPhoneFormatProvider(CountryProvider.getInstance()).getFormatter().format(order.getCourier().getPhone().getRaw()));
                    phoneView.setVisibility(VISIBLE);
                    phoneView.setBackground(null);

                    maskedPhoneView.setVisibility(GONE);
                }
            } else {
                phoneView.setVisibility(GONE);
                maskedPhoneView.setVisibility(VISIBLE);
                maskedPhoneView.setText(stringResolver.getString(StringIds.maskedPhoneText));
                callButton.setVisibility(GONE);
                phoneRow.setVisibility(View.GONE);
            }
            // Objects.equals also treats two null URLs as equal, so a courier without a photo is
            // not requested twice.
            if (!Objects.equals(photoUrl, lastImageUrl)) {
                ImageLoader.createPicasso(context)
                        .load(photoUrl)
                        .transform(new CropCircleTransformation())
                        .placeholder(ResourceIds.courierPhotoPlaceholder)
                        .into(photoView, new Callback() {
                            @Override
                            public void onSuccess() {
                                // The URL is recorded and the tap-to-enlarge handler attached only
                                // after a successful load, so a photo that fails to load cannot be
                                // opened.
                                lastImageUrl = photoUrl;
                                photoView.setOnClickListener(v -> openPhoto(photoUrl, v));
                            }

                            @Override
                            public void onError(Exception e) {
                            }

                            private void openPhoto(String photoUrl, View v) {
                                PhotoActivity.start(context, photoUrl);
                            }
                        });
            }
        } else if (isSuspendedByGuarantee) {
            titleView.setMaxLines(Integer.MAX_VALUE);
            // Up to four lines so the suspension message can wrap.
            titleView.setMaxLines(4);
            // The named placeholder time is filled with the short time form of suspendedUntil.
            String text = stringResolver.getFormattedNamed(StringIds.suspendedUntilMessage, new HashMap<String, String>() {{
                put("time", DateFormatter.getInstance().formatShortTimeIn(order.getSuspendedUntil(), null));
            }});
            titleView.setText(text);
            phoneView.setVisibility(GONE);
            callButton.setVisibility(GONE);
            chatButton.setVisibility(GONE);
            addressGroup.setVisibility(GONE);
            addressView.setText(null);
        } else {
            titleView.setMaxLines(Integer.MAX_VALUE);
            titleView.setText(context.getString(StringIds.defaultStatusText));
            phoneView.setVisibility(GONE);
            callButton.setVisibility(GONE);
            chatButton.setVisibility(GONE);
            addressGroup.setVisibility(GONE);
            addressView.setText(null);
        }
    }

    /**
     * Joins vehicle number and region with one space and skips empty parts. Examples: number
     * A123BC with region 77 gives A123BC 77; region 77 alone gives 77; both empty give an empty
     * string, which hides the address group.
     */
    private String buildFullName(Courier currentCourier) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(currentCourier.getVehicleNumber())) {
            builder.append(currentCourier.getVehicleNumber());
        }
        if (!TextUtils.isEmpty(currentCourier.getVehicleRegion())) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(currentCourier.getVehicleRegion());
        }
        return builder.toString();
    }

    /**
     * Only forwards to renderOrder.
     */
    private void renderOrderDetails(Order order) {
        renderOrder(order);
    }

    /**
     * Makes a 32dp square thumbnail with a fresh view id and only a left margin. A negative margin
     * pulls it over the previous thumbnail.
     */
    private ImageView createPhotoView(int horizontalMargin) {
        ImageView imageView = new ImageView(context);
        imageView.setId(View.generateViewId());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayDensity.dpToPx(32), DisplayDensity.dpToPx(32));
        layoutParams.setMargins(horizontalMargin, 0, 0, 0);
        imageView.setLayoutParams(layoutParams);

        return imageView;
    }

    /**
     * Makes the trailing tile after the thumbnails: same 32dp size, placeholder background,
     * centered label, overlapping the last photo by 8dp through a negative left margin.
     */
    private TextView createMoreView() {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setBackgroundResource(ResourceIds.photoPlaceholder);
        textView.setText(stringResolver.getString(StringIds.moreLabel));
        textView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayDensity.dpToPx(32), DisplayDensity.dpToPx(32));
        layoutParams.setMargins(-DisplayDensity.dpToPx(8), 0, 0, 0);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * When photo minification is enabled and the URL is non-empty, it appends size=128 and keeps
     * any existing query. Example: a URL ending p.jpg becomes p.jpg?size=128, and one ending
     * p.jpg?a=1 becomes p.jpg?a=1&size=128. Null or empty URLs are returned unchanged.
     */
    private String getPhotoUrl(Order order) {
        boolean resize = appConfig.getClientConfigDao().isPhotoMinificationEnabled();
        String photoUrl = order.getCourier().getPhotoUrl();
        if (resize && photoUrl != null && !photoUrl.isEmpty()) {
            Uri uri = Uri.parse(photoUrl);
            return uri.buildUpon()
                    .appendQueryParameter("size", imageSize.toString())
                    .build().toString();
        }
        return photoUrl;
    }

    @Override
    public void bindData() {
        // The header shows the order's payment, formatted with the country currency formatter.
        headerView.setText(CountryCurrencyFormatProvider.requireInstance().getFormatter().format(order.getPayment()));
        headerView.setVisibility(VISIBLE);
        if (this.order != null) {
            discountView.setText(null);
            discountView.setVisibility(GONE);
            // A non-zero back payment is shown as prefix, colon, space, amount. start is taken
            // after the separator, so only the amount gets the highlight color. Example: prefix X
            // makes X: three characters, and the span covers index 3 to the end.
            if (!this.order.getBackpaymentAmount().isZero()) {
                String backpayment = CountryCurrencyFormatProvider.requireInstance().getFormatter().format(order.getBackpaymentAmount());
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(stringResolver.getString(StringIds.paymentPrefix));
                builder.append(": ");
                int start = builder.length();
                builder.append(backpayment);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.highlightColor)), start, builder.length(), 0);

                paymentView.setText(builder);
                paymentView.setVisibility(VISIBLE);
            } else {
                paymentView.setText(null);
                paymentView.setVisibility(GONE);
            }
        }

        // The hint appears only for orders that are still AVAILABLE and were placed as ASAP.
        if (this.order != null && this.order.getStatus() == Order.Status.AVAILABLE && this.order.getFormType() == OrderFormType.ASAP) {
            availableHintView.setVisibility(VISIBLE);
            availableHintView.setText(stringResolver.getString(StringIds.availableAsapHint));
        } else {
            availableHintView.setVisibility(GONE);
        }

        // The address in progress wins, otherwise the unvisited one with the lowest sequence
        List<Address> addresses = order.getAddresses();
        // The list size serves as the starting bound, so an unvisited address is picked only if
        // its sequence is below it, unless it is already in progress. Example: sequences 0
        // (visited), 1 (unvisited) and 2 (started) → 1 is picked first, then 2 replaces it and the
        // loop stops.
        int addressIndex = addresses.size();
        Address currentAddress = null;
        for (Address address : addresses) {
            boolean isVisited = address.isVisited();
            boolean isOnTheWay = address.isExecutionStarted();
            if (!isVisited && isOnTheWay) {
                currentAddress = address;
                break;
            } else if (!isVisited && address.getSequence() < addressIndex) {
                addressIndex = address.getSequence();
                currentAddress = address;
            }
        }

        // While the order is active or on the way, the note shows the current address and is
        // hidden without one. In other statuses it shows the order's last address when there is
        // one.
        if (order.getStatus() == Order.Status.ACTIVE || order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY) {
            if (currentAddress != null && !TextUtils.isEmpty(currentAddress.getAddressString())) {
                courierNoteView.setText(currentAddress.getAddressString());
                courierNoteView.setVisibility(VISIBLE);
            } else {
                courierNoteView.setVisibility(GONE);
            }
        } else {
            if (order.getLastAddress() != null) {
                courierNoteView.setVisibility(VISIBLE);
                courierNoteView.setText(order.getLastAddress().getAddressString());
            }
        }

        // The ETA appears only when the current address has a template. Its label substring is
        // colored in the highlight color within the primary-colored range text, and the separate
        // interval title stays hidden in both branches.
        if (currentAddress != null && currentAddress.getEtaTemplate() != null) {
            LabeledText result = intervalFormatter.formatToRanges(
                    currentAddress.getEtaTemplate(),
                    DateFormatter.Format.DATE_MEDIUM,
                    DateFormatter.IntervalFormat.FULL,
                    textFormatter
            );

            Resources resources = intervalView.getResources();
            int primaryColor = ResourcesCompat.getColor(resources, ColorIds.primaryColor, null);
            int highlightColor = ResourcesCompat.getColor(resources, ColorIds.highlightColor, null);

            PhraseColorizer phraseColorizer = new PhraseColorizer(primaryColor, highlightColor);

            String interval = result.getText().toString();
            String phrase = result.getLabel().toString();

            intervalView.setText(phraseColorizer.colorizeSubstring(interval, phrase));
            intervalTitleView.setVisibility(GONE);
            intervalView.setVisibility(View.VISIBLE);
        } else {
            intervalTitleView.setVisibility(GONE);
            intervalView.setVisibility(GONE);
        }

        // The courier block is filled after the address and ETA sections.
        renderOrderDetails(order);

        secondaryActionButton.setVisibility(order.isCancelable() ? VISIBLE : GONE);
        boolean isEditable = order.isEditable();
        boolean isCompleted = order.getStatus() == Order.Status.COMPLETED;
        editButton.setVisibility(isEditable ? VISIBLE : GONE);
        // Edit and primary never show together: primary needs a completed order that is not
        // editable.
        primaryActionButton.setVisibility(!isEditable && isCompleted ? VISIBLE : GONE);

        deadlineView.setText(dateFormatter.print(order.getCreatedAt()));
        // The creation date and its hint are hidden when createdAt is null.
        deadlineView.setVisibility(order.getCreatedAt() != null ? VISIBLE : GONE);
        deadlineHintView.setVisibility(order.getCreatedAt() != null ? VISIBLE : GONE);
        // The comment is hidden for SAME_DAY forms even when matter has text.
        boolean isVisibleComment = !TextUtils.isEmpty(order.getMatter())
                && order.getFormType() != OrderFormType.SAME_DAY;
        commentView.setText(order.getMatter());
        commentView.setVisibility(isVisibleComment ? VISIBLE : GONE);
        commentLabelView.setVisibility(isVisibleComment ? VISIBLE : GONE);
        // The destination views show the insured amount. A zero insurance hides them and clears
        // the text.
        boolean isZeroInsurance = order.getInsurance().isZero();
        destinationView.setText(isZeroInsurance ? null : CountryCurrencyFormatProvider.requireInstance().getFormatter().format(order.getInsurance()));
        destinationView.setVisibility(isZeroInsurance ? GONE : VISIBLE);
        destinationHintView.setVisibility(isZeroInsurance ? GONE : VISIBLE);
        // The note views show the cargo dimensions and are hidden when they are empty.
        noteView.setText(order.getCargoDimensions());
        noteLabelView.setVisibility(!TextUtils.isEmpty(order.getCargoDimensions()) ? VISIBLE : GONE);
        noteView.setVisibility(!TextUtils.isEmpty(order.getCargoDimensions()) ? VISIBLE : GONE);
        pickupNoteView.setText(order.getBackpaymentDetails());
        // The back payment details need both non-empty text and a non-zero amount.
        boolean showBackpayment = !TextUtils.isEmpty(order.getBackpaymentDetails())
                && !order.getBackpaymentAmount().isZero();
        pickupNoteView.setVisibility(showBackpayment ? VISIBLE : GONE);
        pickupNoteHintView.setVisibility(showBackpayment ? VISIBLE : GONE);

        // The price views show the total weight. The server label wins; otherwise the number goes
        // through priceFormat, so an empty label with weight 12 formats 12. Both views are hidden
        // when the label is empty and the weight is 0.
        boolean showTotalWeight = !TextUtils.isEmpty(order.getTotalWeightLabel()) || order.getTotalWeight() != 0;
        priceView.setVisibility(showTotalWeight ? VISIBLE : GONE);
        priceHintView.setVisibility(showTotalWeight ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(order.getTotalWeightLabel())) {
            priceView.setText(order.getTotalWeightLabel());
        } else {
            priceView.setText(String.format(context.getString(StringIds.priceFormat), String.valueOf(order.getTotalWeight())));
        }

        VehicleType vehicleType = VehicleTypesProvider.getInstance().getVehicleType(order.getVehicleTypeId());
        // Vehicle views are hidden when the provider has no vehicle types or does not know the
        // order's type id.
        boolean hideVehicle = VehicleTypesProvider.getInstance().getVehicleTypes().isEmpty() || vehicleType == null;
        vehicleView.setVisibility(hideVehicle ? GONE : VISIBLE);
        vehicleHintView.setVisibility(hideVehicle ? GONE : VISIBLE);
        if (vehicleType != null) {
            vehicleView.setText(vehicleType.getName());
        }

        // A rateable order gets active stars and the label, with any stored rating preset on a
        // scale of 5. A non-rateable order shows read-only stars, and only when its rating is
        // above 0.
        if (order.isRateable()) {
            ratingContainer.setVisibility(VISIBLE);
            ratingLabelView.setVisibility(VISIBLE);
            rateSelectView.setSelectionEnabled(true);
            if (order.getRating() != null) {
                rateSelectView.setRate(order.getRating(), 5);
            }
        } else {
            ratingLabelView.setVisibility(GONE);
            rateSelectView.setSelectionEnabled(false);
            if (order.getRating() != null && order.getRating() > 0) {
                ratingContainer.setVisibility(VISIBLE);
                rateSelectView.setRate(order.getRating(), 5);
            } else {
                ratingContainer.setVisibility(GONE);
            }
        }

        // A null payment method skips the switch and the views are hidden below; values not
        // listed keep the previous text.
        if (order.getPaymentMethod() != null) switch (order.getPaymentMethod()) {
            case CASH:
                paymentMethodView.setText(StringIds.paymentCash);
                break;
            case BANK_CARD:
                paymentMethodView.setText(StringIds.paymentBankCard);
                break;
            case LEGAL_ENTITY:
                paymentMethodView.setText(StringIds.paymentLegalEntity);
                break;
            case PAYMENT_SYSTEM:
                paymentMethodView.setText(StringIds.paymentSystem);
                break;
        }
        paymentMethodView.setVisibility(order.getPaymentMethod() != null ? VISIBLE : GONE);
        paymentMethodLabelView.setVisibility(order.getPaymentMethod() != null ? VISIBLE : GONE);

        reportButton.setVisibility(GONE);

        // Despite the variable name, this is true when none of these views is visible, and the
        // divider is then hidden. It must run after all of their visibilities are set above,
        // including the report button.
        boolean isDividerVisible = editButton.getVisibility() != VISIBLE
                && primaryActionButton.getVisibility() != VISIBLE
                && reportButton.getVisibility() != VISIBLE
                && secondaryActionButton.getVisibility() != VISIBLE
                && ratingContainer.getVisibility() != VISIBLE;
        dividerView.setVisibility(isDividerVisible ? GONE : VISIBLE);
        detailsContainer.setVisibility(GONE);

        // An assignment replaces the main content with the bonus layout. Without one, the main
        // content comes back.
        CourierAssignment courierAssignment = order.getCourierAssigment();
        if (courierAssignment != null) {
            contentLayout.setVisibility(GONE);
            bonusLayout.setVisibility(VISIBLE);

            bonusTitleView.setText(stringResolver.getString(StringIds.photosLabel));

            List<String> photoUrls = courierAssignment.getCourierPhotoUrls();
            // With photos, the container is cleared and rebuilt on each bind. The first thumbnail
            // is inset 16dp and each next one is pulled 8dp left to overlap, then the more tile is
            // appended.
            if (photoUrls.size() > 0) {
                photosContainer.removeAllViews();
                for (int i = 0; i < photoUrls.size(); i++) {
                    final ImageView photo = createPhotoView((i == 0) ? DisplayDensity.dpToPx(16) : -DisplayDensity.dpToPx(8));
                    photosContainer.addView(photo);
                    // A copy of the loop variable, so the lambda can capture it.
                    int index = i;
                    // Posting defers the load until the freshly added view has been processed by
                    // its parent.
                    photo.post(() -> loadPhotoAt(photo, photoUrls, index));
                }
                TextView moreTextView = createMoreView();
                photosContainer.addView(moreTextView);
            }

            // With both texts, the card shows two lines: the assignment text, then the time text
            // styled by textFormatter, at a 21dp line height. With only the assignment text, it
            // shows that text plain.
            if (courierAssignment.getAssignmentText() != null
                    && courierAssignment.getAssignmentTimeText() != null) {
                String text = courierAssignment.getAssignmentTimeText();

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(courierAssignment.getAssignmentText());
                builder.append('\n');
                builder.append(textFormatter.format(text));

                TextViewCompat.setLineHeight(bonusTextView, DisplayDensity.dpToPx(21));
                bonusTextView.setText(builder);
            } else if (courierAssignment.getAssignmentText() != null) {
                bonusTextView.setText(courierAssignment.getAssignmentText());
            }
        } else {
            contentLayout.setVisibility(VISIBLE);
            bonusLayout.setVisibility(GONE);
        }
    }

    /**
     * Implemented by the host screen. onSecondaryAction serves the button shown for cancelable
     * orders, and onPrimaryAction serves the one shown for completed orders that are not editable.
     */
    public interface ActionListener {
        void onSecondaryAction();

        void onPrimaryAction();
    }
}
