/*
 * Builds a collapsible list of document rows for an order. bindData checks four optional order
 * fields: the itinerary document URL, the waybill document URL, the receipt URL list and the
 * backpayment photo URL. It rebuilds one row per present item, or hides the whole container when
 * there are none. Tapping the header rotates the arrow and toggles the expandable area. Tapping a
 * row passes its URL to the listener for link rows, or opens PhotoActivity for the backpayment
 * photo row.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import res.AnimationIds;
import app.res.LayoutIds;
import app.res.ResourceIds2;
import app.res.StringIds;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

import animation.InterpolatorFactory;

public class ExpandableDetailsViewHolder extends BaseOrderViewHolder {

    private final LinearLayout rowsContainer;
    private final LinearLayout toggleHeader;
    private final ExpandableLayout expandableContent;
    private final ImageView arrowIcon;

    private boolean hasComment;
    private boolean hasDescription;
    private boolean hasPhotos;
    private boolean hasAddress;

    private OnRowClickListener listener;

    public ExpandableDetailsViewHolder(final Context context, ViewType viewType, View view) {
        super(context, viewType, view);

        rowsContainer = (LinearLayout) view.findViewById(ResourceIds2.details_container);
        toggleHeader = (LinearLayout) view.findViewById(ResourceIds2.details_header);
        expandableContent = (ExpandableLayout) view.findViewById(ResourceIds2.details_expandable);
        arrowIcon = (ImageView) view.findViewById(ResourceIds2.details_arrow);

        toggleHeader.setOnClickListener(
            view1 -> onHeaderClick(view1)
        );
    }

    /**
     * The rotation is worked out from the state before the toggle, so this must run before
     * setExpanded: when collapsed it turns from 0 to 180 degrees, and when expanded from 180 back
     * to 0.
     */
    private void animateArrow() {
        float startRotation = expandableContent.isExpanded() ? 180 : 0;
        float endRotation = !expandableContent.isExpanded() ? 180 : 0;
        int duration = arrowIcon.getContext().getResources().getInteger(AnimationIds.arrow_rotation_duration);

        ObjectAnimator slideAnimator = ObjectAnimator
            .ofFloat(arrowIcon, "rotation", startRotation, endRotation)
            .setDuration(duration);

        slideAnimator.setInterpolator(
            InterpolatorFactory.create(0)
        );

        slideAnimator.start();
    }

    private View createRow(String key, String value, boolean link) {
        // The row is inflated against expandableContent for layout parameters but not attached;
        // bindData adds it. Only the key is shown, and the value is kept just for the click.
        LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(
            LayoutIds.item_order_detail_row, expandableContent, false
        );

        row.setOnClickListener(
            view -> onRowClicked(link, row, value, view)
        );

        TextView titleView = (TextView) row.findViewById(ResourceIds2.row_title);
        titleView.setText(key);

        return row;
    }

    private void onRowClicked(boolean link, LinearLayout row, String value, View view) {
        // Link rows need setListener to have been called; with no listener this throws
        // NullPointerException.
        if (link) {
            listener.onRowClick(row, value);
        }
        else {
            PhotoActivity.start(this.context, value);
        }
    }

    private void onHeaderClick(View view) {
        animateArrow();
        expandableContent.setExpanded(!expandableContent.isExpanded());
    }

    @Override
    public void bindData() {
        // An empty or null URL counts as absent. The receipt list must be non-null, since isEmpty
        // is called on it.
        hasComment = !TextUtils.isEmpty(order.getItineraryDocumentUrl());
        hasDescription = !TextUtils.isEmpty(order.getWaybillDocumentUrl());
        hasPhotos = !order.getSelfEmployedReceiptList().isEmpty();
        hasAddress = !TextUtils.isEmpty(order.getBackpaymentPhotoUrl());

        // With nothing to show, rows from an earlier bind are left in place but hidden with their
        // container.
        if (!hasComment && !hasDescription && !hasPhotos && !hasAddress) {
            rowsContainer.setVisibility(View.GONE);

        } else {
            // Clearing first stops a rebind from adding the rows a second time.
            expandableContent.removeAllViews();

            if (hasComment) {
                expandableContent.addView(
                    createRow(context.getResources().getString(StringIds.itinerary_document), order.getItineraryDocumentUrl(), true)
                );
            }

            if (hasDescription) {
                expandableContent.addView(
                    createRow(context.getResources().getString(StringIds.waybill_document), order.getWaybillDocumentUrl(), true)
                );
            }

            if (hasPhotos) {
                // Each receipt URL gets its own row with the same title; for example, three
                // receipts give three receipt rows.
                for (String url : order.getSelfEmployedReceiptList()) {
                    expandableContent.addView(
                        createRow(context.getResources().getString(StringIds.receipt), url, true)
                    );
                }
            }

            if (hasAddress) {
                // The only non-link row, so tapping it opens the photo screen instead of calling
                // the listener.
                expandableContent.addView(
                    createRow(context.getResources().getString(StringIds.backpayment_photo), order.getBackpaymentPhotoUrl(), false)
                );
            }

            rowsContainer.setVisibility(View.VISIBLE);
        }
    }

    public interface OnRowClickListener {
        void onRowClick(View view, String url);
    }

    public void setListener(OnRowClickListener listener) {
        this.listener = listener;
    }
}
