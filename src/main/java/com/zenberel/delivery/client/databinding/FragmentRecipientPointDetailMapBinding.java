/*
 * Binds the fragment_recipient_point_detail_map layout under a FrameLayout root. The binding holds
 * a back button, a popup with text and tail, a menu button, a refresh notice, a courier-route
 * button, the details BottomPanel and a ShadowView. inflate builds the tree and the private
 * constructor resolves each child once. The fields are final and fixed afterwards.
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
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ShadowView;

/** Binding for the recipient point map: the map, its popup and buttons, and the details panel. */
public final class FragmentRecipientPointDetailMapBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout fragmentContainer;
    public final ImageButton backButton;
    public final LinearLayout helloPopup;
    public final TextView titleText;
    public final View popupTail;
    public final ImageButton menuButton;
    public final Button mapRefreshedInfoButton;
    public final ImageButton routeCourierButton;
    public final BottomPanel detailsBottomPanel;
    public final ShadowView shadow;

    private FragmentRecipientPointDetailMapBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // fragmentContainer aliases the root rather than a child. Views added to it become
        // siblings of the controls looked up below, and getRoot returns the same object.
        fragmentContainer = rootView;
        backButton = rootView.findViewById(R.id.recipient_point_map_back);
        helloPopup = rootView.findViewById(R.id.recipient_point_map_popup);
        titleText = rootView.findViewById(R.id.recipient_point_map_popup_text);
        popupTail = rootView.findViewById(R.id.recipient_point_map_popup_tail);
        menuButton = rootView.findViewById(R.id.recipient_point_map_menu);
        mapRefreshedInfoButton = rootView.findViewById(R.id.recipient_point_map_refreshed);
        routeCourierButton = rootView.findViewById(R.id.recipient_point_map_route_courier);
        // BottomPanel and ShadowView come from the ru.mibetec base library. The implicit generic
        // cast throws ClassCastException if the view under the ID is of another class; an absent
        // ID leaves null.
        detailsBottomPanel = rootView.findViewById(R.id.recipient_point_map_panel);
        shadow = rootView.findViewById(R.id.recipient_point_map_shadow);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRecipientPointDetailMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recipient_point_detail_map, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout root is not a FrameLayout, before any
        // child is looked up.
        return new FragmentRecipientPointDetailMapBinding((FrameLayout) root);
    }
}
