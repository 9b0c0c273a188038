package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the order form's block that opens the rearranging of addresses. */
public final class ComposeOrderRearrangeAddressFragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout contentLayout;
    public final TextView titleText;

    private ComposeOrderRearrangeAddressFragmentBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        contentLayout = rootView.findViewById(R.id.compose_order_rearrange_address_content);
        titleText = rootView.findViewById(R.id.compose_order_rearrange_address_title);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ComposeOrderRearrangeAddressFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_rearrange_address_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return new ComposeOrderRearrangeAddressFragmentBinding((RelativeLayout) root);
    }

    public static ComposeOrderRearrangeAddressFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
