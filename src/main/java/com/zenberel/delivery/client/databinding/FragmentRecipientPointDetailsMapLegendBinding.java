package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the recipient point map legend. */
public final class FragmentRecipientPointDetailsMapLegendBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton backButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView itemsView;
    public final TextView footerView;

    private FragmentRecipientPointDetailsMapLegendBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.recipient_point_legend_back);
        titleView = rootView.findViewById(R.id.recipient_point_legend_title);
        subtitleView = rootView.findViewById(R.id.recipient_point_legend_subtitle);
        itemsView = rootView.findViewById(R.id.recipient_point_legend_items);
        footerView = rootView.findViewById(R.id.recipient_point_legend_footer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRecipientPointDetailsMapLegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recipient_point_details_map_legend, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentRecipientPointDetailsMapLegendBinding((LinearLayout) root);
    }
}
