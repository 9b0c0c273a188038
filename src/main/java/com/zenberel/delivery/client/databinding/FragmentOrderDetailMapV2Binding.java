/*
 * Binds the fragment_order_detail_map_v2 layout under a FrameLayout root. The binding holds a
 * dimming overlay, a back button, a popup with text, close control and tail, a messages block, a
 * refresh notice, a courier-route button, the details BottomPanel and a ShadowView. inflate builds
 * the tree and the private constructor resolves each child once. The fields are final and fixed
 * from then on.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.orders.detailv2.views.MessagesViewV2;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ShadowView;

/** Binding for the order map screen of the details v2 flow. */
public final class FragmentOrderDetailMapV2Binding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout fragmentContainer;
    public final View mapDimmingOverlay;
    public final ImageButton backButton;
    public final LinearLayout helloPopup;
    public final TextView titleText;
    public final ImageButton moreButton;
    public final View popupTail;
    public final FrameLayout messagesContainer;
    public final MessagesViewV2 messagesView;
    public final Button mapRefreshedInfoButton;
    public final ImageButton routeCourierButton;
    public final BottomPanel detailsBottomPanel;
    public final ShadowView shadowView;

    private FragmentOrderDetailMapV2Binding(FrameLayout rootView) {
        this.rootView = rootView;
        // fragmentContainer is the root itself, not a looked-up child, so anything placed into it
        // shares the FrameLayout with the overlay, buttons and panel found below.
        fragmentContainer = rootView;
        mapDimmingOverlay = rootView.findViewById(R.id.order_detail_map_v2_dimming);
        backButton = rootView.findViewById(R.id.order_detail_map_v2_back);
        helloPopup = rootView.findViewById(R.id.order_detail_map_v2_popup);
        titleText = rootView.findViewById(R.id.order_detail_map_v2_popup_text);
        moreButton = rootView.findViewById(R.id.order_detail_map_v2_popup_close);
        popupTail = rootView.findViewById(R.id.order_detail_map_v2_popup_tail);
        messagesContainer = rootView.findViewById(R.id.order_detail_map_v2_messages);
        // findViewById's generic result is cast to MessagesViewV2 on assignment. A view of another
        // class under this ID throws ClassCastException while the binding is built; an absent ID
        // just leaves null.
        messagesView = rootView.findViewById(R.id.order_detail_map_v2_messages_count);
        mapRefreshedInfoButton = rootView.findViewById(R.id.order_detail_map_v2_refreshed);
        routeCourierButton = rootView.findViewById(R.id.order_detail_map_v2_route_courier);
        detailsBottomPanel = rootView.findViewById(R.id.order_detail_map_v2_panel);
        shadowView = rootView.findViewById(R.id.order_detail_map_v2_shadow);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderDetailMapV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_detail_map_v2, parent, false);
        if (attachToParent) parent.addView(root);
        // Throws ClassCastException if the layout root is not a FrameLayout, before any child is
        // looked up.
        return new FragmentOrderDetailMapV2Binding((FrameLayout) root);
    }
}
